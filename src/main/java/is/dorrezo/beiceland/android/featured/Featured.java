/*
 * Holds one row of the featured list: its position index, one of three display types and the items
 * shown in that row, which ListAdapterFeatured reads to choose a layout and fill it.
 */
package is.dorrezo.beiceland.android.featured;

import java.util.ArrayList;
import java.util.Collection;

public class Featured {
	
	/**
	 * DISPLAY_TYPE_SINGLE and DISPLAY_TYPE_IMAGE rows show only the first item, while
	 * DISPLAY_TYPE_DOUBLE rows read the first two, so a double row needs at least two items.
	 */
	public static final int DISPLAY_TYPE_SINGLE = 1;
	public static final int DISPLAY_TYPE_DOUBLE = 2;
	public static final int DISPLAY_TYPE_IMAGE = 3;
	
	private int index;
	private int displayType;
	/**
	 * The no-argument and two-argument constructors keep this empty list; the three-argument
	 * constructor and setItems store the caller's collection itself in its place.
	 */
	private Collection<FeaturedItem> items = new ArrayList<FeaturedItem>();
	
	public Featured() {
		
	}
	
	public Featured(final int index, final int displayType) {
		this.index = index;
		this.displayType = displayType;
	}
	
	public Featured(final int index, final int displayType, final Collection<FeaturedItem> items) {
		this.index = index;
		this.displayType = displayType;
		this.items = items;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public Collection<FeaturedItem> getItems() {
		return items;
	}

	public void setItems(Collection<FeaturedItem> items) {
		this.items = items;
	}
	
}
