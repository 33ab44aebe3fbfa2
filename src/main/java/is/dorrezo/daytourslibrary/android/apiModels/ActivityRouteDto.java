/*
 * Describes a route as map points: center, start and end GeoPoint values, an ordered waypoint
 * list, a zoom level and a sameStartEnd flag, each bound to its JSON key by @SerializedName. Only
 * waypoints starts non-null, and nothing here checks that the points agree with one another.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivityRouteDto {
  @SerializedName("center")
  private GeoPoint center = null;

  @SerializedName("end")
  private GeoPoint end = null;

  @SerializedName("mapZoomLevel")
  private Integer mapZoomLevel = null;

  /**
   * Stored independently of start and end; the class never compares them, so the flag can be true
   * while the two points differ.
   */
  @SerializedName("sameStartEnd")
  private Boolean sameStartEnd = null;

  @SerializedName("start")
  private GeoPoint start = null;

  /**
   * Gson fills this list in JSON array order, so the sequence of waypoints stays as received.
   */
  @SerializedName("waypoints")
  private List<GeoPoint> waypoints = new ArrayList<GeoPoint>();

  /**
   * Get center
   * @return center
   **/
  public GeoPoint getCenter() {
    return center;
  }

  public void setCenter(GeoPoint center) {
    this.center = center;
  }


  /**
   * Get end
   * @return end
   **/
  public GeoPoint getEnd() {
    return end;
  }

  public void setEnd(GeoPoint end) {
    this.end = end;
  }


  /**
   * Get mapZoomLevel
   * @return mapZoomLevel
   **/
  public Integer getMapZoomLevel() {
    return mapZoomLevel;
  }

  public void setMapZoomLevel(Integer mapZoomLevel) {
    this.mapZoomLevel = mapZoomLevel;
  }


  /**
   * Get sameStartEnd
   * @return sameStartEnd
   **/
  public Boolean getSameStartEnd() {
    return sameStartEnd;
  }

  public void setSameStartEnd(Boolean sameStartEnd) {
    this.sameStartEnd = sameStartEnd;
  }


  /**
   * Get start
   * @return start
   **/
  public GeoPoint getStart() {
    return start;
  }

  public void setStart(GeoPoint start) {
    this.start = start;
  }


  /**
   * Get waypoints
   * @return waypoints
   **/
  public List<GeoPoint> getWaypoints() {
    return waypoints;
  }

  public void setWaypoints(List<GeoPoint> waypoints) {
    this.waypoints = waypoints;
  }

}
