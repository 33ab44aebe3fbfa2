package is.dorrezo.beiceland.android.menu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Serves the menu rows and also acts as section indexer, scroll listener and pinned-header source.
 * All three hand their section lookups to one MenuSectionIndexer.
 */
public class ListAdapterMenu extends ArrayAdapter<MenuItem> implements SectionIndexer, AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

	private Context context;
	private ArrayList<MenuItem> items;
	private SectionIndexer sectionIndexer;
	private int mPinnedHeaderBackgroundColor;
	private int mPinnedHeaderTextColor;
	private Typeface tfBold;
	private Typeface tfRegular;

	public ListAdapterMenu(Context context, int textViewResourceId, ArrayList<MenuItem> objects, Collection<MenuSection> sections) {
		super(context, textViewResourceId, objects);
		// Keeps the caller's list rather than a copy, so items the fragment adds after
		// construction appear once notifyDataSetChanged is called.
		this.items = objects;
		this.context = context;
		// The indexer holds the same section and item collections, so it sees later additions too.
		this.sectionIndexer = new MenuSectionIndexer(sections, objects);

		mPinnedHeaderBackgroundColor = context.getResources().getColor(R.color.pinned_header_background);
		mPinnedHeaderTextColor = context.getResources().getColor(R.color.pinned_header_text);

		// Both fonts are loaded once per adapter and reused by every row and by the pinned header.
		tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.otf");
		tfRegular = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Regular.otf");

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// first check to see if the view is null. if so, we have to inflate it.
		// to inflate it basically means to render, or show, the view.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.menu_item, null);
		}

		/*
		 * Recall that the variable position is sent in as an argument to this method. The variable simply refers to the position of the current object in the list. (The
		 * ArrayAdapter iterates through the list we sent it)
		 */
		bindSectionHeader(v, position);

		// the view must be returned to our activity
		return v;

	}
	
	private void bindSectionHeader(View itemView, final int position) {

		final MenuItem item = items.get(position);

		ViewHolder holder = new ViewHolder();

		holder.imgRow = (ImageView) itemView.findViewById(R.id.img_row);
		holder.imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
		// The row image's tag carries the item's category id.
		holder.imgRow.setTag(item.getCategoryId());

		holder.txtMenu = (TextView) itemView.findViewById(R.id.txt_menu);
		holder.txtMenu.setTypeface(tfBold);

		final View section_view = itemView.findViewById(R.id.section_view);

		final TextView headerView = (TextView) itemView.findViewById(R.id.txt_section);
		headerView.setTypeface(tfRegular);
		final int section = getSectionForPosition(position);

		// Section 0 never shows an inline header, and configurePinnedHeader hides it the same way.
		if (section == 0) {
			section_view.setVisibility(View.GONE);
		} else {
			// Only the first row of a section shows the title. With Top at 0–3 and categories at
			// 4–10, row 4 shows it and rows 5–10 hide it.
			if (getPositionForSection(section) == position) {
				final MenuSection menuSection = (MenuSection) sectionIndexer.getSections()[section];
				headerView.setText(menuSection.getSection());
				section_view.setVisibility(View.VISIBLE);
			} else {
				section_view.setVisibility(View.GONE);
			}
		}

		holder.txtMenu.setText(item.getMenu());
		holder.imgIcon.setImageDrawable(context.getResources().getDrawable(item.getImage()));
		// A new holder is built on every bind and stored on the row.
		itemView.setTag(holder);

	}
	
	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Re-checks the pinned header against the top visible row on every scroll callback.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public int getPinnedHeaderState(int position) {

		// 0 = gone, 1 = visible, 2 = pushed up
		if (sectionIndexer == null || this.getCount() == 0) {
			return 0;
		}

		if (position < 0) {
			return 0;
		}

		// The header should get pushed up if the top item shown
		// is the last item in a section.
		int section = getSectionForPosition(position);
		// Example: a section at positions 4–10 with the next starting at 11 returns 2 for position
		// 10, so the incoming header pushes this one up.
		if (section != 0) {
			int nextSectionPosition = getPositionForSection(section + 1);
			if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
				return 2;
			}
		} else {
			return 0;
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View v, int position, int alpha) {

		// Set the pinned header view's text to the given section's title.
		TextView header = (TextView) v.findViewById(R.id.txt_section);

		// Uses the same rule as the inline header: section 0 has none, the others show their
		// title.
		final int section = getSectionForPosition(position);
		if (section == 0) {
			v.findViewById(R.id.section_view).setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.section_view).setVisibility(View.VISIBLE);
			MenuSection sec = (MenuSection) this.getSections()[section];
			String title = sec.getSection();

			header.setText(title);

			header.setTypeface(tfRegular);
		}
	}

	public Object[] getSections() {
		return sectionIndexer.getSections();
	}

	public int getPositionForSection(int sectionIndex) {
		return sectionIndexer.getPositionForSection(sectionIndex);
	}

	public int getSectionForPosition(int position) {
		return sectionIndexer.getSectionForPosition(position);
	}
	
	public static class ViewHolder {
		public TextView txtMenu;
		public ImageView imgIcon;
		public ImageView imgRow;
	}

}
