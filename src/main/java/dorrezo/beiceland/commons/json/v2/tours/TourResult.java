/*
 * Summary of one tour, used as an entry in ToursResult: id, image path, name and operator. The
 * no-argument constructor leaves the id at zero and the strings null.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;

public class TourResult implements Serializable {
    public long tourId;
    public String imgPath;
    public String name;
    public String operator;

    public TourResult() {
    }

    public TourResult( long tourId, String imgPath, String name, String operator ) {
        this.tourId = tourId;
        this.imgPath = imgPath;
        this.name = name;
        this.operator = operator;
    }
}
