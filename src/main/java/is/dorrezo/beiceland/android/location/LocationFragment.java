/*
 * Shows a category of locations either as a paged list or as map markers, switching between them
 * with a toggle button inside a ViewFlipper. resetLocationView reads the url, heading and category
 * id from the arguments and starts the first list page. LoadLocation fills the shared itemList and
 * calls back loadFinished, which decides whether scrolling may fetch another page. The map is
 * filled by LoadMap into mapList the first time it is shown, and mapLoadFinished draws the markers
 * and starts location updates that recentre the camera once a fix is accurate enough. A filter
 * returned from FilterActivity is added to both kinds of request and forces a reload.
 */
package is.dorrezo.beiceland.android.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.filter.Filter;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

public class LocationFragment  extends Fragment implements LoadLocation.OnLoadFinished, LoadMap.OnMapLoadFinished, GoogleMap.OnMarkerClickListener {

    private String TAG = getClass().getName();

    private ImageButton btnToggle;

    private ImageButton btnFilter;

    private ViewFlipper flipper;

    private TextView heading;

    private String url;

    private Long categoryId;

    private LocationListAdapter listAdapter;

    /**
     * Page size for list requests, set to 50 in onCreate; a page that returns fewer rows than this
     * ends paging.
     */
    private int limit;

    /**
     * True while a list page is in flight, so the scroll listener does not start a second request
     * for the same offset.
     */
    private boolean loading;

    /**
     * Cleared by loadFinished when the last page came back short; onScroll only fetches while it
     * is true.
     */
    private boolean loadMore;

    private ProgressBar progress;
    private ProgressBar progressMap;
    private ImageView noPhoto;
    private GoogleMap map;

    /**
     * Request code matched in onActivityResult to recognise the result of FilterActivity.
     */
    private final int REQUEST_CODE_FILTER = 0;

    /**
     * Filter chosen in FilterActivity, or null for none; initFilterData adds its fields to every
     * list and map request.
     */
    private Filter filter;

    /**
     * Rows shown in the list; shared with the adapter and with LoadLocation, which appends each
     * page to it.
     */
    private ArrayList<LocationDetail> itemList = new ArrayList<LocationDetail>();

    /**
     * Marker data filled by LoadMap; while it is empty, showing the map triggers a fresh load.
     */
    private ArrayList<LocationPosition> mapList = new ArrayList<LocationPosition>();

    private LocationManager locationManager;
    private LocationListener myLocationListener;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        limit = 50;
        loading = false;
        loadMore = true;
        filter = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }

    @Override
    public void onStart(){
        super.onStart();
        Log.d(TAG, "onStart");
    }

    @Override
    public void onResume(){
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
    }

    @Override
    public void onPause(){
        super.onPause();
        Log.d(TAG, "onPause");
        // Updates are removed only when both permissions are still granted; they are requested
        // again only by the next mapLoadFinished, not on resume.
        if(locationManager != null && myLocationListener != null
                && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)){
            locationManager.removeUpdates(myLocationListener);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.location, null);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINPro-Bold.otf");

        TextView txtFeed = (TextView) view.findViewById(R.id.txt_feed);
        txtFeed.setTypeface(tf);

        progress = (ProgressBar) view.findViewById(R.id.load_progressbar);
        progressMap = (ProgressBar) view.findViewById(R.id.load_progressbar_map);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        Log.d(TAG, "onViewCreated");

        // Same view styled in onCreateView; resetLocationView writes the category heading into it.
        heading = (TextView) view.findViewById(R.id.txt_feed);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The adapter sets each image's tag to its LocationDetail, so this handler can read the id
        // and subcategory name for the detail screen.
        listAdapter = new LocationListAdapter(getActivity(), R.id.empty, itemList, metrics, new LocationListAdapter.LocationDetailImageClick() {
            @Override
            public void onClick(View view) {
                LocationDetail item = (LocationDetail)view.getTag();
                Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("heading", item.getSubCategoryName());
                startActivity(intent);
            }
        });

        ListView list = (ListView) view.findViewById(R.id.location_list);
        list.setAdapter(listAdapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0){
                    // Fetches the next page when the last row is visible, using the current row
                    // count as the offset, so with 50 rows loaded the request asks for offset 50.
                    // The loading and loadMore flags stop repeated or useless requests while
                    // scroll events keep firing.
                    if(firstVisibleItem + visibleItemCount == totalItemCount && !loading && loadMore)
                    {
                        loadListData(totalItemCount);
                    }
                }
                Log.d(TAG, "firstVisibleItem: " + firstVisibleItem + ", visibleItemCount: " + visibleItemCount + ", totalItemCount: " + totalItemCount);
            }
        });

        btnToggle = (ImageButton) view.findViewById(R.id.btn_toggle);
        // The tag records which child is shown: 1 means the list is visible and a click switches
        // to the map, 2 means the map is visible.
        btnToggle.setTag(1);
        btnToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if((Integer)v.getTag() == 1){
                    toggleToMap();
                }
                else {
                    toggleToList();
                }
            }
        });
        
        btnFilter = (ImageButton) view.findViewById(R.id.btn_filter);
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent filterIntent = new Intent(v.getContext(), FilterActivity.class);
                filterIntent.putExtra("categoryId", categoryId);
                startActivityForResult(filterIntent, REQUEST_CODE_FILTER);
            }
        });

        /* Set up the flipper */
        flipper = (ViewFlipper) view.findViewById(R.id.location_flipper);
        noPhoto = (ImageView) view.findViewById(R.id.no_photo);

        // The map fragment sits in this fragment's layout; the map may be null, so every use checks it.
        map = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        if (map != null) {
            map.setOnMarkerClickListener(this);
        }

        // getArguments must return a bundle holding url, heading and id, since resetLocationView
        // reads them straight away.
        resetLocationView(getArguments());
    }

    private void toggleToList(){
        Log.d(TAG, "Toggle to list");

        btnToggle.setImageResource(R.drawable.btnset_map);
        btnToggle.setTag(1);
        flipper.setDisplayedChild(0);
    }

    private void toggleToMap(){
        Log.d(TAG, "Toggle to map");

        btnToggle.setImageResource(R.drawable.btnset_list);
        // Map data is loaded once and reused until resetLocationView or a new filter clears
        // mapList.
        if (mapList.size() == 0) {
            loadMapData(categoryId);
        }
        btnToggle.setTag(2);
        flipper.setDisplayedChild(1);
    }


    /* Public - Interface */
    /* *********************************************** */

    public void resetLocationView(Bundle args) {
        // Clearing both lists before reloading makes the next map toggle fetch fresh markers for
        // the new category.
        itemList.clear();
        mapList.clear();
        toggleToList();
        url = args.getString("url");
        heading.setText(args.getString("heading"));
        // getLong yields 0 when "id" is missing, so categoryId is never null after this call,
        // which loadMapData and tap rely on.
        categoryId = args.getLong("id");
        loadListData(0);
    }

    /* Private */
    /* *********************************************** */

    private void loadListData(int offset){
        loading = true;
        progress.setVisibility(View.VISIBLE);

        Location location = Utils.getLastKnownLocations(getActivity());
        Bundle args = new Bundle();
        args.putString("offset", Integer.toString(offset));
        args.putString("limit", Integer.toString(limit));

        // Without a last known location the request still sends coordinates, using "0" for both.
        if(location != null) {
            args.putString("lat", Double.toString(location.getLatitude()));
            args.putString("lon", Double.toString(location.getLongitude()));
        }
        else {
            args.putString("lat", "0");
            args.putString("lon", "0");
        }

        initFilterData(args);

        // LoadLocation receives this fragment as its callback, so loadFinished runs when the page
        // arrives.
        LoadLocation load = new LoadLocation(itemList, listAdapter, getActivity(), limit, this);
        load.execute(url, args);
    }

    private void loadMapData(Long categoryId){
        progressMap.setVisibility(View.VISIBLE);
        Bundle args = new Bundle();
        // The map request sends the category id and any filter fields to the fixed "map.json" path
        // instead of the list url.
        args.putString("categoryId", categoryId.toString());

        initFilterData(args);
        LoadMap loadMap = new LoadMap(mapList, getActivity(), this);
        loadMap.execute("map.json", args);
    }

    private void initFilterData(Bundle args){
        // Each field is added only when set, and country parts only when the list is non-empty, so
        // an unset filter leaves the request unchanged.
        if(filter != null){
            if(filter.getCategoryId() != null){
                args.putString("subCategoryId", Long.toString(filter.getCategoryId()));
            }
            if(filter.getElementId() != null){
                args.putString("elementId", Long.toString(filter.getElementId()));
            }
            if(filter.getCountryParts().size() > 0){
                args.putSerializable("countryParts", filter.getCountryParts());
            }
        }
    }

    private void filterMap(Long categoryId){
        if (map != null) {
            // Clearing first means each call redraws every marker from mapList instead of stacking
            // duplicates.
            map.clear();
            for (LocationPosition item : mapList) {
                int img = Utils.getMapIcon(categoryId, item.getSubCategoryId(), item.isOffer());
                // The marker title carries the location id as text so onMarkerClick can parse it
                // back; the icon depends on the category, subcategory and offer flag.
                map.addMarker(new MarkerOptions().position(new LatLng(item.getLat(), item.getLon())).title(item.getId().toString()).icon(BitmapDescriptorFactory.fromResource(img)));
            }
        }
    }

    @Override
    public void loadFinished(int count){
        loading = false;
        // A full page means more may follow: with limit 50, a page of 50 keeps paging on, while a
        // page of 37 ends it.
        loadMore = count == limit;
        progress.setVisibility(View.GONE);
        // The no-photo image appears only when the list is still empty after a load.
        noPhoto.setVisibility(itemList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void mapLoadFinished(int count){
        Log.d(TAG, "mapLoadFinished count: " + count);
        if (map != null) {
            // Starts from a fixed overview at zoom 5; MyLocationListener later zooms in on the
            // user.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(64.848937, -18.380127), 5.0f));
        }
        filterMap(categoryId);
        // Location updates start only here, after the markers are drawn.
        initLocationManager();
        progressMap.setVisibility(View.GONE);
    }

    private void initLocationManager(){
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // One listener for every map load, so a new request replaces the last one.
        if (myLocationListener == null) {
            myLocationListener = new MyLocationListener();
        }

        boolean permissionsGranted = (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if(permissionsGranted) {
            // GPS and network providers both feed the same listener every 3000 ms with no minimum
            // distance; nothing is requested unless both permissions are granted.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, myLocationListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0, myLocationListener);
        }
    }

    public void tap(Long locationId) {
        Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
        String heading = "";
        // Categories 1, 2 and 3 map to fixed headings; any other id sends an empty heading.
        switch(categoryId.intValue()) {
            case 1: heading = "Sleep";break;
            case 2: heading = "Restaurant";break;
            case 3: heading = "Discover";break;
        }
        intent.putExtra("id", locationId);
        intent.putExtra("heading", heading);
        startActivity(intent);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        tap(Long.parseLong(marker.getTitle()));
        // Returning true consumes the click, so the map's default marker behaviour does not run.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // resultCode is not checked; any returned intent with this request code is read.
        if ((null != data) && (requestCode == REQUEST_CODE_FILTER))
        {
            // A result without a filter extra still replaces the stored filter with null, so later
            // loads go unfiltered, yet nothing is reloaded now.
            filter = (Filter)data.getSerializableExtra("filter");

            if (null != filter) {
                itemList.clear();
                mapList.clear();
                loadListData(0);
                // The map is reloaded right away only when it is on screen; otherwise the cleared
                // mapList makes the next toggle load it.
                if((Integer)btnToggle.getTag() == 2){
                     loadMapData(categoryId);
                }
            }
        }
    }

    /* Location class to get user location */
    private class MyLocationListener implements LocationListener
    {
        @Override
        public void onLocationChanged(Location argLocation)
        {

            /* We stop the location updates if the accuracy is better than 101m */
            int accuracy = 101;
            if(argLocation.getAccuracy() < accuracy && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                locationManager.removeUpdates(myLocationListener);
            }
            // Only a fix under 101 m recentres the camera, at zoom 14; coarser fixes are ignored
            // and updates continue.
            if (argLocation.getAccuracy() < accuracy && map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(argLocation.getLatitude(), argLocation.getLongitude()), 14.0f));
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
}
