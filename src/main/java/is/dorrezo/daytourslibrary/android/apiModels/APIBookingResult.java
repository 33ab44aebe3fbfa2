/*
 * Public-field booking response model. questions starts as an empty list, while every other field
 * stays null unless the JSON sets it.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

public class APIBookingResult {
    public List<BookingQuestionDto> questions = new ArrayList<>();
    public ActivityBookingResult activityBooking;
    public Integer totalPrice;
    public Long expiresIn;
    public Integer id;
    public String message;
    public String token;
    public Integer status;

}
