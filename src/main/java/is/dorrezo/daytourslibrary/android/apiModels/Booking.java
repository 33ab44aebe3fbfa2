/*
 * Holds the two fields of a confirmed booking that the app reads; both are boxed and null until
 * set, so creationDate needs a null check before it is used, e.g. in new Date(creationDate).
 */
package is.dorrezo.daytourslibrary.android.apiModels;

/**
 * The booking a payment confirms; creationDate is in epoch milliseconds.
 */
public class Booking {
    private String confirmationCode;
    private Long creationDate;

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }
}
