/*
 * Adds no fields, so an enjoy entry carries exactly the data of a SleepLocation.
 */
package dorrezo.beiceland.commons.json.v2;

public class EnjoyLocation extends SleepLocation {

    public EnjoyLocation() {
    }

    /**
     * Passes all ten values unchanged, in the same order, to the SleepLocation constructor.
     */
    public EnjoyLocation( Long id, String name, double latitude, double longitude, boolean availability, String imagePath, Long subCategoryId, String subCategoryName, String addressCity, String distanceString ) {
        super( id, name, latitude, longitude, availability, imagePath, subCategoryId, subCategoryName, addressCity, distanceString );
    }
}
