package dorrezo.jamie.clients.re;

/**
 * The traveller type a price is for.
 */
public enum PriceListItemType {
    Adults, Teenagers, Children;

    public String getValue() {
        return name();
    }
}
