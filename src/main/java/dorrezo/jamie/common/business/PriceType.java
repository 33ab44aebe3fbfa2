/*
 * Traveller age bands; JsonBlAvailability renames adult, teenager and child product names to these
 * exact spellings.
 */
package dorrezo.jamie.common.business;

public enum PriceType {
    Adults, Teenagers, Children
}
