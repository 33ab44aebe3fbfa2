/*
 * Shows the locations of one category as a paged list that can be flipped to a map of markers.
 * LoadLocation fetches each list page into itemList, starting at offset 0 and asking for the next
 * offset when the list is scrolled to its end. LoadMap fetches map positions once into mapList,
 * and they are drawn as markers. A filter, coming from onActivityResult or from Utils.filter after
 * the filter screen returns, clears both lists and reloads them with extra query values. The
 * toggle button's tag records the view shown, 1 for list and 2 for map, and decides whether the
 * map is reloaded at once.
 */
package is.dorrezo.beiceland.android.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import is.dorrezo.beiceland.android.DiscoverDetailActivity;
import is.dorrezo.beiceland.android.FilterActivity;
import is.dorrezo.beiceland.android.MainActivity;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.filter.Filter;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

public class LocationActivity extends FragmentActivity implements LoadLocation.OnLoadFinished, LoadMap.OnMapLoadFinished, GoogleMap.OnMarkerClickListener {
	private String TAG = getClass().getName();
	private TextView heading;
	private ListView list;
	private String url;
	/**
	 * Page size sent with each list request and compared with the returned count to decide whether
	 * another page may exist.
	 */
	private int limit;
	private ProgressBar progress, progressMap;
	/**
	 * True while a list request is in flight, so scrolling cannot start a second one.
	 */
	private boolean loading;
	/**
	 * Becomes false when a page returns a count other than limit, and true again only when a later
	 * load returns exactly limit.
	 */
	private boolean loadMore;
	private ArrayList<LocationDetail> itemList = new ArrayList<LocationDetail>();
	private LocationListAdapter listAdapter;
	private ImageButton btnToggle, btnFilter;
	private LocationManager locationManager;
	private LocationListener myLocationListener;
	private GoogleMap map;
	private ArrayList<LocationPosition> mapList = new ArrayList<LocationPosition>();
	private ViewFlipper flipper;
	private Long categoryId;
	/**
	 * Set when the filter screen is opened; onResume then applies Utils.filter once and clears the
	 * flag.
	 */
	private boolean filtering;
	private boolean doubleBackToExitPressedOnce;
	private ImageView noPhoto;
	private Filter filter;

	/**
	 * Passed with startActivityForResult and matched in onActivityResult.
	 */
	private final int REQUEST_CODE_FILTER = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);
		limit = 50;
		loading = false;
		loadMore = true;
		filter = null;
		filtering = false;

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/DINPro-Bold.otf");
		TextView txtFeed = (TextView) findViewById(R.id.txt_feed);
		txtFeed.setTypeface(tf);

		progress = (ProgressBar) findViewById(R.id.load_progressbar);
		progressMap = (ProgressBar) findViewById(R.id.load_progressbar_map);
		noPhoto = (ImageView) findViewById(R.id.no_photo);
		startView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (filtering) {
			// Runs before map setup; setFilter reloads the list and, if the map is showing, the
			// markers.
			setFilter(Utils.filter);
		}
		filtering = false;
		// The map is looked up again on each resume and may be null, which every map use below
		// checks.
		map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		if (map != null) {
			map.setOnMarkerClickListener(this);
			// The my-location layer is turned on only when both location permissions are granted.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				map.setMyLocationEnabled(true);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data is ignored, as is a null filter, so cancelling leaves the current
		// lists as they are.
		if (data != null) {
			switch (requestCode) {
				case REQUEST_CODE_FILTER:
					filter = (Filter)data.getSerializableExtra("filter");
					if (filter != null) {
						itemList.clear();
						mapList.clear();
						loadListData(0);
						// The map is reloaded now only when it is showing; otherwise toggleToMap
						// reloads it later because mapList is empty.
						if ((Integer)btnToggle.getTag() == 2) {
							loadMapData(categoryId);
						}
					}
					break;
			}
		}
	}

	/**
	 * Performs the same reload as a filter result; a null filter is stored but triggers no reload.
	 */
	public void setFilter(Filter filter) {
		this.filter = filter;
		if (filter != null) {
			itemList.clear();
			mapList.clear();
			loadListData(0);
			if ((Integer)btnToggle.getTag() == 2) {
				loadMapData(categoryId);
			}
		}
	}

	private void startView() {
		heading = (TextView) findViewById(R.id.txt_feed);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The image click reads the LocationDetail that the adapter stored in the view's tag.
		listAdapter = new LocationListAdapter(this, R.id.empty, itemList, metrics, new LocationListAdapter.LocationDetailImageClick() {
			@Override
			public void onClick(View v) {
				LocationDetail item = (LocationDetail)v.getTag();
				Intent i = new Intent(LocationActivity.this, DiscoverDetailActivity.class);
				i.putExtra("id", item.getId());
				i.putExtra("heading", item.getSubCategoryName());
				startActivity(i);
			}
		});
		list = (ListView) findViewById(R.id.location_list);
		list.setAdapter(listAdapter);

		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView absListView, int i) {
			}
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Load the next page once the end of the list is reached.
				if (totalItemCount > 0) {
					final int lastItem = firstVisibleItem + visibleItemCount;

					// Example: with 50 items, the first visible at 45 and 5 visible, lastItem is
					// 50, so the next page is asked for at offset 50.
					if (lastItem == totalItemCount) {
						if (!loading && loadMore) {
							loadListData(totalItemCount);
						}
					}
				}
				Log.d(TAG, "firstVisibleItem: " + firstVisibleItem + ", visibleItemCount: " + visibleItemCount + ", totalItemCount: " + totalItemCount);
			}
		});
		btnToggle = (ImageButton) findViewById(R.id.btn_toggle);
		// Tag 1 marks the list view; toggleToMap sets 2.
		btnToggle.setTag(1);
		btnToggle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if ((Integer)view.getTag() == 1) {
					Utils.SendTrackerBeIceland("LocationActivity", LocationActivity.this,
							"button", "map", "mapview");

					toggleToMap();
				}
				else {
					Utils.SendTrackerBeIceland("LocationActivity", LocationActivity.this,
							"button", "list", "listview");

					toggleToList();
				}
			}
		});

		btnFilter = (ImageButton) findViewById(R.id.btn_filter);

		flipper = (ViewFlipper) findViewById(R.id.location_flipper);

		// Needs an "arguments" Bundle in the starting Intent; resetLocationView reads url, heading
		// and id from it.
		resetLocationView(getIntent().getBundleExtra("arguments"));
	}

	private void toggleToList() {
		Log.d(TAG, "Toggle to list");
		btnToggle.setImageResource(R.drawable.btnset_map);
		btnToggle.setTag(1);
		flipper.setDisplayedChild(0);
	}

	private void toggleToMap() {
		Log.d(TAG, "Toggle to map");
		btnToggle.setImageResource(R.drawable.btnset_list);
		// Markers are loaded only once per list reset or filter; later toggles reuse mapList.
		if (mapList.size() == 0) {
			loadMapData(categoryId);
		}
		btnToggle.setTag(2);
		flipper.setDisplayedChild(1);
	}

	public void resetLocationView(Bundle b) {
		itemList.clear();
		mapList.clear();

		toggleToList();

		url = b.getString("url");
		heading.setText(b.getString("heading"));
		// Bundle.getLong gives 0 when id is absent, so categoryId is never null after this.
		categoryId = b.getLong("id");
		
		loadListData(0);
	}

	private void loadListData(int offset) {
		loading = true;
		progress.setVisibility(View.VISIBLE);
		// Without a last known location, "0" is sent for both lat and lon.
		Location location = Utils.getLastKnownLocations(this);
		Bundle b = new Bundle();
		b.putString("offset", Integer.toString(offset));
		b.putString("limit", Integer.toString(limit));
		if (location != null) {
			b.putString("lat", Double.toString(location.getLatitude()));
			b.putString("lon", Double.toString(location.getLongitude()));
		} else {
			b.putString("lat", "0");
			b.putString("lon", "0");
		}
		initFilterData(b);
		// The task writes straight into itemList and calls loadFinished on this activity.
		LoadLocation load = new LoadLocation(itemList, listAdapter, this, limit, this);
		load.execute(url, b);
	}

	private void loadMapData(Long id) {
		progressMap.setVisibility(View.VISIBLE);
		Bundle b = new Bundle();
		// Map requests go to the fixed path "map.json" and carry only the category and filter
		// values, not offset, limit or position.
		b.putString("categoryId", id.toString());
		initFilterData(b);
		LoadMap load = new LoadMap(mapList, this, this);
		load.execute("map.json", b);
	}

	/**
	 * Adds only the filter fields that are set; country parts are sent as one serializable value
	 * when that list is not empty.
	 */
	private void initFilterData(Bundle b) {
		if (filter != null) {
			if (filter.getCategoryId() != null) {
				b.putString("subCategoryId", Long.toString(filter.getCategoryId()));
			}
			if (filter.getElementId() != null) {
				b.putString("elementId", Long.toString(filter.getElementId()));
			}
			if (filter.getCountryParts().size() > 0) {
				b.putSerializable("countryParts", filter.getCountryParts());
			}
		}
	}

	private void filterMap(Long categoryId) {
		if (map != null) {
			// Clears all markers before redrawing from mapList, so markers from an earlier load
			// are dropped.
			map.clear();
			for (LocationPosition item : mapList) {
				int img = Utils.getMapIcon(categoryId, item.getSubCategoryId(), item.isOffer());
				// The marker title holds the location id as text; onMarkerClick parses it back to
				// open the detail screen.
				map.addMarker(new MarkerOptions().position(new LatLng(item.getLat(), item.getLon())).title(item.getId().toString()).icon(BitmapDescriptorFactory.fromResource(img)));
			}
		}
	}
	
	@Override
	public void loadFinished(int count) {
		loading = false;
		// Example: with limit 50, a reply of 50 items keeps paging on, and a reply of 30 turns it
		// off.
		loadMore = count == limit;
		progress.setVisibility(View.GONE);
		if (itemList.size() == 0) {
			noPhoto.setVisibility(View.VISIBLE);
		} else {
			noPhoto.setVisibility(View.GONE);
		}
	}

	@Override
	public void mapLoadFinished(int count) {
		Log.d(TAG, "mapLoadFinished count: " + count);
		if (map != null) {
			// Starts from a fixed wide view at zoom 5; the location listener may later zoom in on
			// the user.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(64.848937, -18.380127), 5.0f));
		}
		filterMap(categoryId);
		initLocationManager();
		progressMap.setVisibility(View.GONE);
	}

	private void initLocationManager() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// One listener for every map load, so a new request replaces the last one.
		if (myLocationListener == null) {
			myLocationListener = new MyLocationListener();
		}
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// Both providers report every 3 seconds, with no minimum distance, to the same
			// listener.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, myLocationListener);
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0, myLocationListener);
		}
	}
	
	private class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location argLocation) {
			// Location accuracy is in metres, so the first fix within 100 m stops updates and
			// zooms the map to 14 on it.
			if (argLocation.getAccuracy() < 101) {
				if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					locationManager.removeUpdates(myLocationListener);
				}
				if (map != null) {
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(argLocation.getLatitude(), argLocation.getLongitude()), 14.0f));
				}
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	public void tap(Long id) {
		Intent i = new Intent(this, DiscoverDetailActivity.class);
		String name = "";
		// Category ids 1, 2, 3, 5 and 6 have a heading; any other id sends an empty one.
		switch(categoryId.intValue()) {
			case 1: name = "Sleep";break;
			case 2: name = "Restaurant";break;
			case 3: name = "Discover";break;
			case 5: name = "Enjoy";break;
			case 6: name = "Shop";break;
		}
		i.putExtra("id", id);
		i.putExtra("heading", name);
		startActivity(i);
	}

	@Override
	public boolean onMarkerClick(Marker marker)
	{
		// Throws if the title is not a number; markers added in filterMap carry the id there.
		Long id = Long.parseLong(marker.getTitle());
		Intent i = new Intent(this, DiscoverDetailActivity.class);
		String name = "";
		switch(categoryId.intValue()) {
			case 1: name = "Sleep";break;
			case 2: name = "Restaurant";break;
			case 3: name = "Discover";break;
			case 5: name = "Enjoy";break;
			case 6: name = "Shop";break;
		}
		i.putExtra("id", id);
		i.putExtra("heading", name);
		startActivity(i);
		// Returning true marks the click as handled, so the map's default marker behaviour does
		// not run.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();

		Log.d(TAG, "onPause");
		// Stops location updates while paused; they start again only after the next map load.
		if (locationManager != null && myLocationListener != null) {
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				locationManager.removeUpdates(myLocationListener);
			}
		}
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	public void onClickMenu(View v) {
		((MainActivity)getParent()).toggle();
	}

	public void onClickFilter(View v) {
		filtering = true;
		Intent filterIntent = new Intent(this, FilterActivity.class);
		filterIntent.putExtra("categoryId", categoryId);
		filterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Started from the parent activity, so the result is delivered to the parent; onResume
		// applies Utils.filter on return because filtering is set.
		getParent().startActivityForResult(filterIntent, REQUEST_CODE_FILTER);
	}

	@Override
	public void onBackPressed() {
		// A second back press within 2000 ms of the first lets the activity close.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
		} else {
			doubleBackToExitPressedOnce = true;
			Toast.makeText(this, "Click the back button again to quit the application.", Toast.LENGTH_SHORT).show();

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					doubleBackToExitPressedOnce = false;
				}
			}, 2000);
		}
	}
}
