package dorrezo.jamie.common.internal;

/**
 * A type the JSON classes name; none of its members is read here.
 */
public class Booking {
}
