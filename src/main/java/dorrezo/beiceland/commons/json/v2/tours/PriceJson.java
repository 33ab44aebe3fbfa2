/*
 * One price option for a tour: id, name, description, numeric amount with display text, an integer
 * type and a minimum value.
 */
package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;

public class PriceJson implements Serializable {

    public long id;
    public String name;
    public String description;
    public int priceType;
    public double price;
    public String priceText;
    public int minValue;

}
