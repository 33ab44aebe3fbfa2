/*
 * Shows either the user's favorites or search results in a list, choosing the mode by whether the
 * "text" argument is present. onCreateView sets the heading; onViewCreated builds the request
 * parameters and the adapter, then starts LoadFavorites. The loader fills itemList and calls
 * loadFinished, which hides the progress bar and shows an empty-state image when nothing was
 * added. Tapping an item's image opens a detail screen picked by category, and the tapped item is
 * remembered so onActivityResult can drop it in favorites mode.
 */
package is.dorrezo.beiceland.android.favorites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import is.dorrezo.beiceland.android.DiscoverDetailActivity;
import is.dorrezo.beiceland.android.LiveDetailActivity;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.featured.FeaturedItem;

import java.util.ArrayList;

public class FavoritesFragment extends ListFragment implements LoadFavorites.OnLoadFinished {

    /**
     * Owned here and shared by reference with the adapter and the loader, which appends to it.
     */
    private ArrayList<FeaturedItem> itemList = new ArrayList<FeaturedItem>();
    private TextView heading;
    private String headingText;
    private ProgressBar loadProgress;
    private ImageView noPhoto;
    private ListAdapterFavorites listAdapterFavorites;
    private SharedPreferences mPrefs;
    /**
     * Last tapped item; onActivityResult removes this one, so it must be set by a tap before a
     * detail screen returns.
     */
    private FeaturedItem item;
    /**
     * Null means favorites mode; otherwise it holds the search text sent with the request.
     */
    private String search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.main, null);
        // getArguments() must be non-null here; either key may be missing, which leaves the field
        // null.
        headingText = getArguments().getString("heading");
        search = getArguments().getString("text");

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINPro-Bold.otf");

        heading = (TextView) view.findViewById(R.id.txt_feed);
        heading.setTypeface(tf);
        heading.setText( headingText );

        noPhoto = (ImageView) view.findViewById(R.id.no_photo);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The saved access token is sent with the request; if none is saved, an empty token is
        // sent.
        mPrefs = getActivity().getSharedPreferences("BeIceland", Context.MODE_PRIVATE);

        Bundle b = new Bundle();
        // Only the first ten results are requested, and nothing here asks for more.
        b.putString("offset", "0");
        b.putString("limit", "10");
        b.putString("token", mPrefs.getString("be_access_token", ""));

        loadProgress = (ProgressBar) view.findViewById(R.id.load_progressbar);
        loadProgress.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        listAdapterFavorites = new ListAdapterFavorites(getActivity(), R.id.empty, itemList,
                new ListAdapterFavorites.FeaturedDetailImageClick() {
                    @Override
                    public void onClick(View v) {
                        item = (FeaturedItem)v.getTag();
                        // 0 marks favorites mode and 1 search mode; onActivityResult acts only on
                        // 0.
                        int requestCode = search==null ? 0 : 1;

                        Intent i;
                        // Category 4 opens the live detail screen and category 2 uses the category
                        // name as the heading; categories 1, 3, 5, 6 and 7 use the subcategory,
                        // and any other id opens nothing.
                        switch(item.getCategoryId().intValue()){

                            case 1:
                                i = new Intent(getActivity(), DiscoverDetailActivity.class);
                                i.putExtra("id", item.getId());
                                i.putExtra("heading", item.getSubcategory());
                                startActivityForResult(i, requestCode);
                                break;
                            case 2:
                                i = new Intent(getActivity(), DiscoverDetailActivity.class);
                                i.putExtra("id", item.getId());
                                i.putExtra("heading", item.getCategory());
                                startActivityForResult(i, requestCode);
                                break;
                            case 3:
                                i = new Intent(getActivity(), DiscoverDetailActivity.class);
                                i.putExtra("id", item.getId());
                                i.putExtra("heading", item.getSubcategory());
                                startActivityForResult(i, requestCode);
                                break;
                            case 4:
                                i = new Intent(getActivity(), LiveDetailActivity.class);
                                i.putExtra("id", item.getId());
                                i.putExtra("heading", item.getSubcategory());
                                startActivityForResult(i, requestCode);
                                break;
                            case 5:
                                i = new Intent(getActivity(), DiscoverDetailActivity.class);
                                i.putExtra("id", item.getId());
                                i.putExtra("heading", item.getSubcategory());
                                startActivityForResult(i, requestCode);
                                break;
                            case 6:
                                i = new Intent(getActivity(), DiscoverDetailActivity.class);
                                i.putExtra("id", item.getId());
                                i.putExtra("heading", item.getSubcategory());
                                startActivityForResult(i, requestCode);
                                break;
                            case 7:
                                i = new Intent(getActivity(), DiscoverDetailActivity.class);
                                i.putExtra("id", item.getId());
                                i.putExtra("heading", item.getSubcategory());
                                startActivityForResult(i, requestCode);
                                break;
                        }

                    }
                }, metrics);

        // getView() returns the view built in onCreateView, so the list must be part of
        // R.layout.main.
        ListView listView = (ListView)getView().findViewById(android.R.id.list);
        listView.setAdapter(listAdapterFavorites);


        LoadFavorites load = new LoadFavorites(itemList, listAdapterFavorites, getActivity(), this);
        // Both modes share the loader and base parameters; search mode adds the text and calls a
        // different endpoint.
        if( search==null ) {
            load.execute("favorites.json", b);
        }else{
            b.putString("text", search);
            load.execute("search.json", b);
        }

    }

    @Override
    public void loadFinished(int count) {
        loadProgress.setVisibility(View.GONE);

        // Checks the list itself rather than count, so the empty image reflects what was actually
        // added.
        if( itemList.size()==0 ){
            if( search==null ) {
                noPhoto.setImageResource(R.drawable.no_favorite);
            }else{
                noPhoto.setImageResource(R.drawable.no_search);
            }
            noPhoto.setVisibility(View.VISIBLE);
        }else{
            noPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        // A detail screen that returns no data leaves the list untouched.
        if( data!=null ){

            if( requestCode==0 ){

                // The default is true, so only an explicit false removes the last tapped item;
                // search results, sent with request code 1, are never removed here.
                boolean isFavorite = data.getBooleanExtra("isFavorite", true);
                if( !isFavorite ){
                    itemList.remove(item);
                    listAdapterFavorites.notifyDataSetChanged();
                }

            }

        }

    }

}
