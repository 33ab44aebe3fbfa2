/*
 * Enumerates three booking line states: Issued, REN and Canceled.
 */
package dorrezo.jamie.common.json.crm;

public enum JsonBookingLineStatus {
	Issued,
	REN,
	Canceled;
}
