package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;

/**
 * One tour detail, given as a name and value pair tagged with an integer type.
 */
public class DetailJson implements Serializable {

    public int type;
    public String name;
    public String value;
}
