/*
 * Shows the live feed as a paged list with pinned date headers, and reloads it when a filter is
 * chosen. The items and sections lists are owned here and shared by reference with ListAdapterLive
 * and with each LoadLive task, which appends a parsed page to both and refreshes the adapter. Each
 * task reports back through loadFinished, which hides the progress bar, tells the adapter whether
 * another page may follow and shows an empty-state image when nothing is listed. loadData fetches
 * any later page, and a filter result from FilterActivity clears both lists and starts again at
 * offset 0.
 */
package is.dorrezo.beiceland.android.live;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import is.dorrezo.beiceland.android.FilterActivity;
import is.dorrezo.beiceland.android.LiveDetailActivity;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.filter.Filter;
import is.dorrezo.beiceland.android.utils.PinnedHeaderListView;

import java.util.ArrayList;

public class LiveFragment extends ListFragment implements LoadLive.OnLoadFinished {

	private ArrayList<EventLocation> items = new ArrayList<EventLocation>();
	private ArrayList<EventSection> sections = new ArrayList<EventSection>();
	private ListAdapterLive listAdapterLive;
	/** The page load running last, dropped when a new filter resets the lists. */
	private LoadLive load;

	/**
	 * Request code matched in onActivityResult to pick out the filter screen's result.
	 */
	private final int REQUEST_CODE_FILTER = 0;
	/**
	 * Null until FilterActivity returns one; while null, initFilterData adds no filter parameters.
	 */
	private Filter filter;

	/**
	 * True when the host activity was opened with the "eventList" extra; a back button then
	 * replaces the menu button.
	 */
	private boolean eventList;
	/**
	 * Page size, set to 10 in onViewCreated; it is also used to judge whether a page came back
	 * full.
	 */
	private int limit;
	/**
	 * Read from the "tagId" intent extra, defaulting to 0; only values above 0 are sent to the
	 * server.
	 */
	private Long tagId;
	private ProgressBar loadProgress;
	private ImageButton btnFilter;
	private ImageView noPhoto;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		filter = null;
		eventList = false;
	}

	/**
	 * Needs listAdapterLive to exist, so it runs only after the adapter is built in onViewCreated.
	 * The adapter also serves as the scroll listener, and the inflated header layout is the view
	 * the list pins at the top.
	 */
	private void initListView() {
		PinnedHeaderListView listView = (PinnedHeaderListView) getView().findViewById(android.R.id.list);
		listView.setAdapter(listAdapterLive);
		listView.setPinnedHeaderView(LayoutInflater.from(getActivity()).inflate(
				R.layout.live_item_header, listView, false));
		listView.setOnScrollListener(listAdapterLive);
		listView.setDividerHeight(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.live, null);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINPro-Bold.otf");
		TextView txtFeed = (TextView)view.findViewById(R.id.txt_feed);
		txtFeed.setTypeface(tf);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Create view
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The adapter gets the same items and sections lists that LoadLive fills, so appended
		// pages show after notifyDataSetChanged without any hand-over. A tap on a detail image
		// opens LiveDetailActivity with the id of the EventLocation stored as that view's tag.
		listAdapterLive = new ListAdapterLive(getActivity(), R.id.empty, items, sections, new ListAdapterLive.LiveDetailImageClick() {
			@Override
			public void onClick(View v) {
				EventLocation item = (EventLocation)v.getTag();
				Intent intent = new Intent(getActivity(), LiveDetailActivity.class);
				intent.putExtra("id", item.getId());
				startActivity(intent);
			}
		}, this, displayMetrics);
		initListView();
		limit = 10;
		noPhoto = (ImageView) view.findViewById(R.id.no_photo);
		// Filter
		btnFilter = (ImageButton) view.findViewById(R.id.btn_filter);
		btnFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), FilterActivity.class);
				intent.putExtra("categoryId", new Long(4));
				startActivityForResult(intent, REQUEST_CODE_FILTER);
			}
		});
		// Back or menu button
		eventList = getActivity().getIntent().getBooleanExtra("eventList", false);
		if (eventList) {
			ImageButton btnBack = (ImageButton) view.findViewById(R.id.btn_back);
			btnBack.setVisibility(View.VISIBLE);
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().onBackPressed();
				}
			});
			view.findViewById(R.id.btn_menu).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.btn_back).setVisibility(View.GONE);
			view.findViewById(R.id.btn_menu).setVisibility(View.VISIBLE);
		}
		// Load params
		Bundle params = new Bundle();
		params.putString("offset", "0");
		params.putString("limit", Integer.toString(limit));
		// The first page carries no filter parameters, since filter is still null at this point.
		tagId = getActivity().getIntent().getLongExtra("tagId", 0L);
		if (tagId > 0) {
			params.putString("tagId", tagId.toString());
		}
		// Load data
		loadProgress = (ProgressBar) view.findViewById(R.id.load_progressbar);
		loadProgress.setVisibility(View.VISIBLE);
		// Kept in a field so a later filter change can cancel this task.
		load = new LoadLive(items, sections, listAdapterLive, getActivity(), this);
		load.execute("live.json", params);
	}

	@Override
	public void loadFinished(int count) {
		loadProgress.setVisibility(View.GONE);
		// Only a full page may have a successor: with limit 10, a count of 10 leaves further
		// loading possible, while 7 ends it. A failed parse reports 0, which also ends it.
		listAdapterLive.setLoadState(false, count == limit);
		if(items.size() == 0){
			noPhoto.setVisibility(View.VISIBLE);
		} else{
			noPhoto.setVisibility(View.GONE);
		}
	}

	/**
	 * Fetches the page that starts at offset, marking the adapter as loading first. Filter
	 * parameters go in before the intent's tagId, so a tagId above 0 replaces the filter's element
	 * id under the same key.
	 */
	public void loadData(int offset) {
		listAdapterLive.setLoadState(true, true);
		loadProgress.setVisibility(View.VISIBLE);
		Bundle params = new Bundle();
		params.putString("offset", Integer.toString(offset));
		params.putString("limit", Integer.toString(limit));
		initFilterData(params);
		if (tagId > 0) {
			params.putString("tagId", tagId.toString());
		}
		load = new LoadLive(items, sections, listAdapterLive, getActivity(), this);
		load.execute("live.json", params);
	}

	/**
	 * Copies only the filter values that are set; null ids and dates and an empty countryParts
	 * list are left out of the request.
	 */
	private void initFilterData(Bundle params) {
		if (filter != null) {
			if(filter.getCategoryId() != null){
				params.putString("categoryId", Long.toString(filter.getCategoryId()));
			}
			if (filter.getElementId() != null) {
				params.putString("tagId", Long.toString(filter.getElementId()));
			}
			if (filter.getCountryParts().size() > 0) {
				params.putSerializable("countryParts", filter.getCountryParts());
			}
			if (filter.getDateFrom() != null) {
				params.putString("fromDate", filter.getDateFrom());
			}
			if (filter.getDateTo() != null) {
				params.putString("toDate", filter.getDateTo());
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Hidden on any result, even one without data; loadFinished shows it again if the reload
		// lists nothing.
		noPhoto.setVisibility(View.GONE);
		if (intent != null) {
			if (requestCode == REQUEST_CODE_FILTER) {
				filter = (Filter) intent.getSerializableExtra("filter");
				if (filter != null) {
					// Reset data; a page still loading for the old filter is dropped.
					load.cancel(true);
					// Both shared lists are emptied before the reload, so the new first page is
					// not appended after the old rows.
					items.clear();
					sections.clear();
					listAdapterLive.notifyDataSetChanged();
					// load First page with new param...
					loadData(0);
				}
			}
		}
	}

	/**
	 * Contract for reporting whether a page is loading and whether more may follow; loadFinished
	 * and loadData pass these two flags to the adapter's setLoadState.
	 */
	public interface LoadStateListener {
		void setLoadState(boolean loading, boolean hasMore);
	}
	
}
