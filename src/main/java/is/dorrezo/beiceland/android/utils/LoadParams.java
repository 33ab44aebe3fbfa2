/*
 * Carries one immutable offset and limit pair for paging; neither is checked, so zero or negative
 * values pass through as given.
 */
package is.dorrezo.beiceland.android.utils;

/**
 * Which page of a list to load.
 */
public class LoadParams {
    private final int offset;
    private final int limit;

    public LoadParams(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
