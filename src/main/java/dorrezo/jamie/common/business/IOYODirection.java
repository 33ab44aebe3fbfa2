/*
 * Which way a leg runs, arrival or departure.
 */
package dorrezo.jamie.common.business;

public enum IOYODirection {
    ARRIVAL, DEPARTURE
}
