/*
 * Callback that a screen implements to receive a Locations result.
 */
package is.dorrezo.daytourslibrary.android;

import is.dorrezo.daytourslibrary.android.models.Locations;

public interface DayTourAddInfoInterface extends DayToursUIInterFace<Locations>{

    void updateUI(Locations addInfoDto);

}
