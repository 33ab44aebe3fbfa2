/*
 * Holds an address with its id, name, two address lines, city, postal code and phone number, plus
 * boolean flags for which services use it and whether it is shown on the agent site. Every getter
 * returns what its setter stored; nothing validates the postal code or phone number.
 */
package dorrezo.jamie.clients.re;

/**
 * A place where a bus picks up or drops off.
 */
public class PickupAddress {
    private String addressId;
    private String name;
    /**
     * Underscored names carry into the bean properties, so getAddress_Line1 exposes address_Line1
     * and getAddress_Line2 exposes address_Line2.
     */
    private String address_Line1;
    private String address_Line2;
    private String city;
    private String postalCode;
    private String phonenumber;
    /**
     * The service flags are independent primitive booleans defaulting to false, so an address
     * starts tied to no service and can be marked for several at once.
     */
    private boolean pickup_Flybus;
    private boolean pickup_FlybusPlus;
    private boolean pickup_DayTours;
    private boolean pickup_BlueLine;
    /**
     * Like the others, this flag is only stored; nothing here makes it exclusive, so more than one
     * address can carry it.
     */
    private boolean pickup_FlybusDefault;
    /**
     * Also defaults to false, so an address not yet configured reads as not shown on the agent
     * site.
     */
    private boolean showOnAgentSite;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress_Line1() {
        return address_Line1;
    }

    public void setAddress_Line1(String address_Line1) {
        this.address_Line1 = address_Line1;
    }

    public String getAddress_Line2() {
        return address_Line2;
    }

    public void setAddress_Line2(String address_Line2) {
        this.address_Line2 = address_Line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public boolean isPickup_Flybus() {
        return pickup_Flybus;
    }

    public void setPickup_Flybus(boolean pickup_Flybus) {
        this.pickup_Flybus = pickup_Flybus;
    }

    public boolean isPickup_FlybusPlus() {
        return pickup_FlybusPlus;
    }

    public void setPickup_FlybusPlus(boolean pickup_FlybusPlus) {
        this.pickup_FlybusPlus = pickup_FlybusPlus;
    }

    public boolean isPickup_DayTours() {
        return pickup_DayTours;
    }

    public void setPickup_DayTours(boolean pickup_DayTours) {
        this.pickup_DayTours = pickup_DayTours;
    }

    public boolean isPickup_BlueLine() {
        return pickup_BlueLine;
    }

    public void setPickup_BlueLine(boolean pickup_BlueLine) {
        this.pickup_BlueLine = pickup_BlueLine;
    }

    public boolean isPickup_FlybusDefault() {
        return pickup_FlybusDefault;
    }

    public void setPickup_FlybusDefault(boolean pickup_FlybusDefault) {
        this.pickup_FlybusDefault = pickup_FlybusDefault;
    }

    public boolean isShowOnAgentSite() {
        return showOnAgentSite;
    }

    public void setShowOnAgentSite(boolean showOnAgentSite) {
        this.showOnAgentSite = showOnAgentSite;
    }
}
