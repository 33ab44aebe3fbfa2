/*
 * Data holder for one pickup location, with flags for the services that stop there, sortable by
 * name.
 */
package dorrezo.jamie.common.json.crm;

public class JsonPickupAddress implements Comparable<JsonPickupAddress> {

    public String addressId;
    public String name;
    public String address_Line1;
    public String address_Line2;
    public String city;
    public String postalCode;
    public String phonenumber;
    public boolean pickup_Flybus;
    public boolean pickup_FlybusPlus;
    public boolean pickup_DayTours;
    public boolean pickup_BlueLine;
    public boolean pickup_FlybusDefault;
    public boolean showOnAgentSite;

    /**
     * Sorts by name only, case-sensitively; a null name on either side throws
     * NullPointerException.
     */
    public int compareTo(JsonPickupAddress o) {
        return name.compareTo(o.name);
    }
}
