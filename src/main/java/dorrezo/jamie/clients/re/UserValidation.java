/*
 * Holds an account's identifying data, its billing, discount, posting and payment settings, the
 * price list and default pickup address it uses, and two flags. Every field is stored and returned
 * as given; this class decides nothing itself and does not look up the price list or pickup
 * address it names.
 */
package dorrezo.jamie.clients.re;

/**
 * An agent account as the CRM validates it.
 */
public class UserValidation {
    /**
     * Ids and names are plain strings; nothing checks their format or that accountID and
     * accountnumber refer to the same account.
     */
    private String accountID;
    private String accountnumber;
    private String billingCategory;
    private String country;
    /**
     * The currency is a code string and is not applied to any amount here.
     */
    private String currency;
    private String discountGroup;
    /**
     * The digit suffix stays in the bean property name, so getEmailaddress1 exposes emailaddress1.
     */
    private String emailaddress1;
    private String name;
    private String paymentTerms;
    /**
     * The id and name of the pickup address are stored separately, so changing one does not update
     * the other.
     */
    private String pickupAddressId;
    private String pickupAddressName;
    private String postingGroup;
    /**
     * pricelistId and pricelistname are likewise two independent strings.
     */
    private String pricelistId;
    private String pricelistname;
    /**
     * Primitive boolean defaulting to false, so an account read without this value set reports
     * that bookings are not allowed.
     */
    private boolean allowBookings;
    /**
     * The is prefix makes the accessors isIsAccountForAConference and setIsAccountForAConference,
     * and bean introspection names the property isAccountForAConference; it defaults to false.
     */
    private boolean isAccountForAConference;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getBillingCategory() {
        return billingCategory;
    }

    public void setBillingCategory(String billingCategory) {
        this.billingCategory = billingCategory;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDiscountGroup() {
        return discountGroup;
    }

    public void setDiscountGroup(String discountGroup) {
        this.discountGroup = discountGroup;
    }

    public String getEmailaddress1() {
        return emailaddress1;
    }

    public void setEmailaddress1(String emailaddress1) {
        this.emailaddress1 = emailaddress1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getPickupAddressId() {
        return pickupAddressId;
    }

    public void setPickupAddressId(String pickupAddressId) {
        this.pickupAddressId = pickupAddressId;
    }

    public String getPickupAddressName() {
        return pickupAddressName;
    }

    public void setPickupAddressName(String pickupAddressName) {
        this.pickupAddressName = pickupAddressName;
    }

    public String getPostingGroup() {
        return postingGroup;
    }

    public void setPostingGroup(String postingGroup) {
        this.postingGroup = postingGroup;
    }

    public String getPricelistId() {
        return pricelistId;
    }

    public void setPricelistId(String pricelistId) {
        this.pricelistId = pricelistId;
    }

    public String getPricelistname() {
        return pricelistname;
    }

    public void setPricelistname(String pricelistname) {
        this.pricelistname = pricelistname;
    }

    public boolean isAllowBookings() {
        return allowBookings;
    }

    public void setAllowBookings(boolean allowBookings) {
        this.allowBookings = allowBookings;
    }

    public boolean isIsAccountForAConference() {
        return isAccountForAConference;
    }

    public void setIsAccountForAConference(boolean isAccountForAConference) {
        this.isAccountForAConference = isAccountForAConference;
    }
}
