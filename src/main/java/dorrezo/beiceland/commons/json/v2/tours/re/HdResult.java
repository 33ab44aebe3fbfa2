/*
 * Returns hotels as HotelJson and times as DepartureJson together; both lists start empty, so a
 * result with no matches holds empty lists rather than null.
 */
package dorrezo.beiceland.commons.json.v2.tours.re;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import dorrezo.beiceland.commons.json.v2.tours.DepartureJson;
import dorrezo.beiceland.commons.json.v2.tours.HotelJson;

public class HdResult implements Serializable {
    public Collection<HotelJson> hotelResults = new ArrayList<>();
    public Collection<DepartureJson> timeResults = new ArrayList<>();
}
