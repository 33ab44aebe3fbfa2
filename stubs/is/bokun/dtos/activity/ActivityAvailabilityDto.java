/*
 * Stand-in for Bokun's is.bokun.dtos.activity.ActivityAvailabilityDto, a booking platform's class that no registry serves: the JSON
 * classes name the type and read none of its members.
 */
package is.bokun.dtos.activity;

public class ActivityAvailabilityDto {
}
