/*
 * Maps a validation error code to a status and a user-facing message, set once in the constructor
 * and read through getters. Each listed code gets status -1 and its own message. Any other code
 * gets status 1 and an empty message.
 */
package is.dorrezo.flybuslibrary.android.models;

public class FlybusPurchaseInputValidation {


    /**
     * The code strings equal their constant names, so a code can be compared or logged as plain
     * text. The constructor only recognizes these exact strings.
     */
    public static final String INVALID_DEPARTURE_PICKUP = "INVALID_DEPARTURE_PICKUP";
    public static final String INVALID_RETURN_PICKUP = "INVALID_RETURN_PICKUP";
    public static final String INVALID_DEPARTURE_DATE = "INVALID_DEPARTURE_DATE";
    public static final String INVALID_RETURN_DATE = "INVALID_RETURN_DATE";
    public static final String MISSING_ADULT_PASSENGER = "MISSING_ADULT_PASSENGER";
    public static final String MISSING_DEPARTURE_PICKUP = "MISSING_DEPARTURE_PICKUP";
    public static final String MISSING_DEPARTURE_DROPOFF = "MISSING_DEPARTURE_DROPOFF";
    public static final String MISSING_RETURN_PICKUP = "MISSING_RETURN_PICKUP";
    public static final String MISSING_RETURN_DROPOFF = "MISSING_RETURN_DROPOFF";

    public static final String MISSING_DEPARTURE_PICKUPTIME = "MISSING_DEPARTURE_PICKUPTIME";
    public static final String MISSING_RETURN_PICKUPTIME = "MISSING_RETURN_PICKUPTIME";
    public static final String ROUND_TRIP_ERROR = "ROUND_TRIP_ERROR";
    public static final String INVALID_DEPARTURE_DROPOFF = "INVALID_DEPARTURE_DROPOFF";
    public static final String INVALID_RETURN_DROPOFF = "INVALID_RETURN_DROPOFF";


    /**
     * -1 marks a recognized error and 1 marks an unrecognized code. No other value is set.
     */
    private int status;
    private String errorMsg;
    private final String errorCode;

    /**
     * Switching on a String calls hashCode on it, so a null code throws NullPointerException here
     * instead of reaching default.
     */
    public FlybusPurchaseInputValidation(String code) {
        this.errorCode = code;
        switch (code) {
            // INVALID_DEPARTURE_PICKUP and MISSING_DEPARTURE_PICKUP produce the same message, so
            // the user cannot tell them apart. Only getErrorCode distinguishes them.
            case INVALID_DEPARTURE_PICKUP:
                this.status = -1;
                this.errorMsg = "Select departure pickup.";
                break;
            case INVALID_RETURN_PICKUP:
                this.status = -1;
                this.errorMsg = "Select return pickup.";
                break;
            case INVALID_DEPARTURE_DATE:
                this.status = -1;
                this.errorMsg = "Departure date missing or invalid.";
                break;
            case INVALID_RETURN_DATE:
                this.status = -1;
                this.errorMsg = "Return date missing or invalid.";
                break;
            case MISSING_ADULT_PASSENGER:
                this.status = -1;
                this.errorMsg = "At least one adult passenger requred.";
                break;
            case MISSING_DEPARTURE_PICKUP:
                this.status = -1;
                this.errorMsg = "Select departure pickup.";
                break;
            case MISSING_DEPARTURE_DROPOFF:
                this.status = -1;
                this.errorMsg = "Select departure dropoff.";
                break;
            case MISSING_RETURN_PICKUP:
                this.status = -1;
                this.errorMsg = "Select return pickup.";
                break;
            case MISSING_RETURN_DROPOFF:
                this.status = -1;
                this.errorMsg = "Select return dropoff.";
                break;
            case MISSING_DEPARTURE_PICKUPTIME:
                this.status = -1;
                this.errorMsg = "Select departure time.";
                break;
            case MISSING_RETURN_PICKUPTIME:
                this.status = -1;
                this.errorMsg = "Select return time.";
                break;
            // The ROUND_TRIP_ERROR message speaks of the return pickup, the same area as the
            // return pickup codes.
            case ROUND_TRIP_ERROR:
                this.status = -1;
                this.errorMsg = "Invalid return pickup.";
                break;
            case INVALID_DEPARTURE_DROPOFF:
                this.status = -1;
                this.errorMsg = "The departure destination is invalid.";
                break;
            case INVALID_RETURN_DROPOFF:
                this.status = -1;
                this.errorMsg = "The return destination is invalid";
                break;
            // Any unlisted string, including an empty one, lands here. For example, new
            // FlybusPurchaseInputValidation("OK") gives status 1, errorMsg "" and errorCode "OK".
            default:
                this.status = 1;
                this.errorMsg = "";
        }

    }
     /**
      * Returns the exact string passed in, even when it matched no case.
      */
     public String getErrorCode() {
        return errorCode;
     }

    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
