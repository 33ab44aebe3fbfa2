/*
 * Account profile returned with a login: identity, pricing and billing settings, booking
 * permission, optional conference details and a default pickup address.
 */
package dorrezo.jamie.common.json.crm;

public class JsonUserValidation {
    public String username;
    public String accountID;
    public String accountnumber;
    public String name;
    public String country;
    public String currency;
    public String pricelistname;
    public String pricelistId;
    public String emailaddress1;
    /**
     * Left false unless set, as are the other boolean flags in this class.
     */
    public boolean allowBookings;
    public String billingCategory;
    public String paymentTerms;
    public String discountGroup;
    public String postingGroup;
    public boolean isAccountForAConference;
    public boolean displayExtraBoxes;

    public String conferenceName;

    public String conferenceDescription;

    public String pickupAddressId;
    public String pickupAddressName;

}
