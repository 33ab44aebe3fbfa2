/*
 * Shows the featured list and sends taps on its images to other screens. onCreateView inflates the
 * layout and sets a bundled font on the heading. onViewCreated builds a ListAdapterFeatured over
 * itemList, attaches it to the list view, and then starts LoadFeatured. LoadFeatured fills that
 * same itemList, notifies the adapter, and calls loadFinished to hide the progress bar. Each image
 * tap carries its FeaturedItem as the view tag, and its clickType picks the activity to open.
 */
package is.dorrezo.beiceland.android.featured;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import is.dorrezo.beiceland.android.DiscoverDetailActivity;
import is.dorrezo.beiceland.android.LiveActivity;
import is.dorrezo.beiceland.android.LiveDetailActivity;
import is.dorrezo.beiceland.android.MainActivity;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.daytours.DayToursActivity;

import java.util.ArrayList;

public class FeaturedFragment extends ListFragment implements LoadFeatured.OnLoadFinished {

    /**
     * These values arrive as each item's clickType in the JSON. The list types other than
     * CLICKTYPE_EVENT_LIST have no case in the click switch below, so tapping them starts nothing.
     * The adapter also checks CLICKTYPE_BOOK_TOURS and CLICKTYPE_TOUR_DETAIL to pick the JPG image
     * suffix.
     */
    public static final int CLICKTYPE_EAT_DETAIL = 1;
    public static final int CLICKTYPE_EAT_LIST = 2;
    public static final int CLICKTYPE_SLEEP_DETAIL = 3;
    public static final int CLICKTYPE_SLEEP_LIST = 4;
    public static final int CLICKTYPE_DISCOVER_DETAIL = 5;
    public static final int CLICKTYPE_DISCOVER_LIST = 6;
    public static final int CLICKTYPE_ENJOY_DETAIL = 7;
    public static final int CLICKTYPE_ENJOY_LIST = 8;
    public static final int CLICKTYPE_EVENT_DETAIL = 9;
    public static final int CLICKTYPE_EVENT_LIST = 10;
    public static final int CLICKTYPE_SHOP_DETAIL = 11;
    public static final int CLICKTYPE_SHOP_LIST = 12;
    public static final int CLICKTYPE_BOOK_TOURS = 13;
    public static final int CLICKTYPE_TOUR_DETAIL = 14;
	
	/**
	 * The fragment, the adapter and LoadFeatured all share this one list instance: the loader
	 * appends rows to it and then notifies the adapter.
	 */
	private ArrayList<Featured> itemList = new ArrayList<Featured>();
	private ListAdapterFeatured listAdapterFeatured;

    private ProgressBar loadProgress;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main, null);
		
		  // The font is read from the app's assets on every onCreateView call.
		  Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINPro-Bold.otf");
		  TextView txtFeed = (TextView) view.findViewById(R.id.txt_feed);
		  txtFeed.setTypeface(tf);
		
		return view;
	}

	@Override
	public void onViewCreated (View view, Bundle savedInstanceState) {
		
		// The screen metrics go to the adapter, which sizes row images to a share of widthPixels.
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		
		// LoadFeatured passes this bundle as the request parameters to Utils.openUrl for the GET
		// request; the values are stored as strings.
		Bundle params = new Bundle();
		params.putString("offset", "0");
        params.putString("limit", "10");

        // The bar stays visible until loadFinished runs, which happens after a successful parse
        // and also after a JSON error.
        loadProgress = (ProgressBar) view.findViewById(R.id.load_progressbar);
        loadProgress.setVisibility(View.VISIBLE);
		
		listAdapterFeatured = new ListAdapterFeatured(getActivity(), R.id.empty, itemList, 
				new ListAdapterFeatured.FeaturedDetailImageClick() {
					@Override
					public void onClick(View v) {
						// The adapter sets this tag to the row's FeaturedItem before it attaches
						// the listener, so the cast holds for every image it binds.
						FeaturedItem featuredItem = (FeaturedItem)v.getTag();
						
						switch (featuredItem.getClickType()) {
							// This case sends the category as the heading, while the other detail
							// cases below send the subcategory.
							case CLICKTYPE_EAT_DETAIL :
								Intent i1 = new Intent(getActivity(), DiscoverDetailActivity.class);
								i1.putExtra("id",  featuredItem.getId());
								i1.putExtra("heading", featuredItem.getCategory());
								startActivity(i1);
								break;
							case CLICKTYPE_ENJOY_DETAIL :
								Intent i3 = new Intent(getActivity(), DiscoverDetailActivity.class);
								i3.putExtra("id",  featuredItem.getId());
								i3.putExtra("heading", featuredItem.getSubcategory());
								startActivity(i3);
								break;
							case CLICKTYPE_DISCOVER_DETAIL :
								Intent i2 = new Intent(getActivity(), DiscoverDetailActivity.class);
								i2.putExtra("id",  featuredItem.getId());
								i2.putExtra("heading", featuredItem.getSubcategory());
								startActivity(i2);
								break;
							case CLICKTYPE_SLEEP_DETAIL :
								Intent i4 = new Intent(getActivity(), DiscoverDetailActivity.class);
								i4.putExtra("id",  featuredItem.getId());
								i4.putExtra("heading", featuredItem.getSubcategory());
								startActivity(i4);
								break;
							case CLICKTYPE_SHOP_DETAIL :
								Intent i5 = new Intent(getActivity(), DiscoverDetailActivity.class);
								i5.putExtra("id",  featuredItem.getId());
								i5.putExtra("heading", featuredItem.getSubcategory());
								startActivity(i5);
								break;
							// Event details need only the id; no heading is sent.
							case CLICKTYPE_EVENT_DETAIL :
								Intent i6 = new Intent(getActivity(), LiveDetailActivity.class);
								i6.putExtra("id",  featuredItem.getId());
								startActivity(i6);
								break;
							case CLICKTYPE_EVENT_LIST :
								Intent i7 = new Intent(getActivity(), LiveActivity.class);
								// tagId is added only when present, because LoadFeatured leaves it
								// unset for JSON null. eventList is always set to true.
								if (featuredItem.getTagId() != null) {
									i7.putExtra("tagId", featuredItem.getTagId());
								}
								i7.putExtra("eventList", true);
								startActivity(i7);
								break;
                            case CLICKTYPE_BOOK_TOURS:
                                ((MainActivity)getActivity()).onClickMenuItem(76L, 0);
                                break;
                            case CLICKTYPE_TOUR_DETAIL:
                                Intent intent = new Intent(getActivity(),
                                        DayToursActivity.class);
                                // Unlike the other cases, the tour id is passed as a string.
                                intent.putExtra("DAYTOURS_TOUR_ID", featuredItem.getId().toString());
                                startActivity(intent);
                                break;
						}
					}
				}, metrics);
		
		
		
		// getView() already returns the view from onCreateView here, because onViewCreated runs
		// after that view is returned.
		ListView listView = (ListView) getView().findViewById(android.R.id.list);
		listView.setAdapter(listAdapterFeatured);
		
		// The adapter is attached before the load starts, so the notifyDataSetChanged call in
		// onPostExecute redraws this list. The path is appended to the server URL, and this
		// fragment receives the loadFinished callback.
		LoadFeatured load = new LoadFeatured(itemList, listAdapterFeatured, getActivity(), this);
		load.execute("featured.json", params);
	}

    @Override
    public void loadFinished() {
        // Runs from onPostExecute on the UI thread.
        loadProgress.setVisibility(View.GONE);
    }
}
