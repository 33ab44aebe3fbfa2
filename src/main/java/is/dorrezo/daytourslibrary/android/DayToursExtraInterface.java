/*
 * Callbacks for a screen that receives the list of bookable extras and updates an extra's quantity
 * by id.
 */
package is.dorrezo.daytourslibrary.android;

import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;

import java.util.List;

public interface DayToursExtraInterface extends DayToursUIInterFace<List<BookableExtraDto>> {

    void updateBookableExtraQtyAndTotalPrice(long extraId, int qty);

}
