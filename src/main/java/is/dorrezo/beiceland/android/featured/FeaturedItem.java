package is.dorrezo.beiceland.android.featured;

/**
 * A featured, favourite or search row.
 */
public class FeaturedItem extends dorrezo.beiceland.commons.json.FeaturedItem {
}
