/*
 * Holds one named detail of a place: an id, a name, a type id, the value as text and an int value
 * type, with plain getters and setters. It is Serializable, so it can be put in a bundle or
 * intent.
 */
package is.dorrezo.beiceland.android.location;

import java.io.Serializable;

/**
 * A detail of a place, such as a price or a number of rooms.
 */
public class LocDetail implements Serializable {
    private long id;
    private String name;
    private long typeId;
    /**
     * Kept as text whatever valueType holds.
     */
    private String value;
    private int valueType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }
}
