/*
 * Builds the sliding side menu for the hosting activity. When its view is created it wires a
 * search box that sends entered text to MainActivity, and creates ListAdapterMenu over the shared
 * items and sections lists. It installs that adapter on a PinnedHeaderListView along with a pinned
 * header view and a scroll listener, then fills both lists in initMenu. Items are grouped into
 * three titled sections and flattened into items in section order, so list positions and the
 * adapter's section lookups stay aligned. A click passes the item's category id and position to
 * the hosting BeSlidingFragmentActivity, which can later call back through LogoutListener to
 * relabel an item.
 */
package is.dorrezo.beiceland.android.menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import is.dorrezo.beiceland.android.MainActivity;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.BeSlidingFragmentActivity;
import is.dorrezo.beiceland.android.utils.PinnedHeaderListView;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

public class MenuFragment extends ListFragment implements BeSlidingFragmentActivity.LogoutListener {

	/**
	 * These are the same list objects that are handed to the adapter and its section indexer, so
	 * filling or editing them here and then calling notifyDataSetChanged updates the menu without
	 * building a new adapter.
	 */
	private ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	private ArrayList<MenuSection> sections = new ArrayList<MenuSection>();
	private EditText editSearch;
	private ListAdapterMenu listAdapterMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.menu, null);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		editSearch = (EditText) view.findViewById(R.id.edit_search);
		editSearch.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter fires on both key down and key up. The first event clears the field, so
				// the second sees an empty query and only consumes the key. Other keys return
				// false so the EditText handles them as usual.
				if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					String query = editSearch.getText().toString();
					if (query.length() > 0) {
						hideKeyboard();
						FragmentActivity activity = getActivity();
						// Only a MainActivity host runs the search; under any other host the field
						// is still cleared.
						if (activity instanceof MainActivity) {
							((MainActivity) activity).doSearch(query);
						}
						editSearch.setText("");
					}
					return true;
				} else
					return false;
			}
		});
		hideKeyboard();
		// The adapter is built while both lists are still empty, so initMenu must run after it and
		// call notifyDataSetChanged.
		listAdapterMenu = new ListAdapterMenu(getActivity(), R.id.empty, items, sections);
		setListAdapter(listAdapterMenu);
		PinnedHeaderListView listView = (PinnedHeaderListView) getView().findViewById(android.R.id.list);
		listView.setAdapter(listAdapterMenu);
		// The header is inflated against listView without being attached to it, so it gets the
		// list's layout params. The adapter's configurePinnedHeader later fills in its txt_section
		// text.
		listView.setPinnedHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.menu_item_header, listView, false));
		// With the adapter as scroll listener, every scroll makes the list reconfigure its pinned
		// header for the first visible item.
		listView.setOnScrollListener(listAdapterMenu);
		listView.setDividerHeight(0);
		initMenu();

		((BeSlidingFragmentActivity) getActivity()).setCustomEventListener(this);
		// The position indexes items directly because the adapter renders exactly one row per
		// item.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				((BeSlidingFragmentActivity) getActivity()).onClickMenuItem(items.get(position).getCategoryId(), position);

			}

		});

	}

	/**
	 * A non-empty stored Facebook token counts as connected. initMenu uses this to choose between
	 * the login entry and the logout entry.
	 */
	public boolean isConnectedFacebook() {
		final String token = Utils.getFacebookToken(getActivity());
		if (token.equals("")) {
			return false;
		} else
			return true;
	}

	/**
	 * This needs editSearch's window token, so it can only run after editSearch is assigned in
	 * onViewCreated.
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
	}

	/**
	 * The addAll order fixes the positions: Top at 0–3, categories at 4–10 and the last section at
	 * 11–13. The indexer matches items to sections by title, so the three titles must differ; the
	 * last one is " ", which shows a blank header.
	 */
	private void initMenu() {
		// add section info to section
		final MenuSection sectionInfo = new MenuSection();
		sectionInfo.setSection("Top");

		// add menu items
		sectionInfo.getItems().add(new MenuItem(sectionInfo.getSection(), getString(R.string.menu_featured), R.drawable.star_menu, (long) 1001));
		sectionInfo.getItems().add(new MenuItem(sectionInfo.getSection(), getString(R.string.menu_favorites), R.drawable.heart_menu, (long) 1002));
		sectionInfo.getItems().add(new MenuItem(sectionInfo.getSection(), getString(R.string.menu_bookatour), R.drawable.tours_menu, (long) 76));
		sectionInfo.getItems().add(new MenuItem(sectionInfo.getSection(), getString(R.string.menu_bookflybus), R.drawable.flybus_menu, (long) 77));
		
		// add section to array
		sections.add(sectionInfo);

		// do the same thing for the following sections
		final MenuSection sectionInfo1 = new MenuSection();
		sectionInfo1.setSection(getString(R.string.menu_section_categories));
		sectionInfo1.getItems().add(new MenuItem(sectionInfo1.getSection(), getString(R.string.menu_eat), R.drawable.eat_menu, (long) 2));
		sectionInfo1.getItems().add(new MenuItem(sectionInfo1.getSection(), getString(R.string.menu_sleep), R.drawable.sleep_menu, (long) 1));
		sectionInfo1.getItems().add(new MenuItem(sectionInfo1.getSection(), getString(R.string.menu_discover), R.drawable.discover_menu, (long) 3));
		sectionInfo1.getItems().add(new MenuItem(sectionInfo1.getSection(), getString(R.string.menu_live), R.drawable.live_menu, (long) 4));
		sectionInfo1.getItems().add(new MenuItem(sectionInfo1.getSection(), getString(R.string.menu_enjoy), R.drawable.enjoy_menu, (long) 5));
		sectionInfo1.getItems().add(new MenuItem(sectionInfo1.getSection(), getString(R.string.menu_shop), R.drawable.shop_menu, (long) 6));
		sectionInfo1.getItems().add(new MenuItem(sectionInfo1.getSection(), getString(R.string.menu_needs), R.drawable.needs, (long) 1337));
		sections.add(sectionInfo1);

		final MenuSection sectionInfo2 = new MenuSection();
		sectionInfo2.setSection(" ");
		// Either way the Facebook entry lands at position 11, with category 2000 for login or 2001
		// for logout.
		if(isConnectedFacebook())
			sectionInfo2.getItems().add(new MenuItem(sectionInfo2.getSection(), getString(R.string.menu_logout), R.drawable.facebook_menu, (long) 2001));
		else
			sectionInfo2.getItems().add(new MenuItem(sectionInfo2.getSection(), getString(R.string.menu_login), R.drawable.facebook_menu, (long) 2000));
		sectionInfo2.getItems().add(new MenuItem(sectionInfo2.getSection(), getString(R.string.menu_website), R.drawable.website_menu, (long) 2002));
		sectionInfo2.getItems().add(new MenuItem(sectionInfo2.getSection(), getString(R.string.daytours_terms_menu_header),R.drawable.terms_and_conditions_menu_icon ,(long)78));
		sections.add(sectionInfo2);

		// add items from the above sections to another array of items, which is
		// passed to our custom adapter
		items.addAll(sectionInfo.getItems());
		items.addAll(sectionInfo1.getItems());
		items.addAll(sectionInfo2.getItems());
		listAdapterMenu.notifyDataSetChanged();

	}

	/**
	 * Here id is a list position, not a category. The item is edited in place, so its section
	 * stays the same; an out-of-range id throws IndexOutOfBoundsException.
	 */
	public void editFacebookButton(int id, long category, String menu) {
		items.get(id).setMenu(menu);
		items.get(id).setCategoryId(category);
		listAdapterMenu.notifyDataSetChanged();
	}

	@Override
	public void callback(int id, long category, String menu) {
		editFacebookButton(id, category, menu);
	}

}
