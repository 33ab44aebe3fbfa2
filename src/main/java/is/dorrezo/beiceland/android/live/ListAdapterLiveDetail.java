/*
 * Builds rows for a LiveDetail screen: position 0 becomes a large detail card (live_detail_item)
 * and later positions compact featured rows (featured_item_single). initView inflates the matching
 * layout, sizes its parts from the screen width in metrics, and caches the found views in a
 * DetailViewHolder kept as the row's tag. getView reuses a recycled row only when that holder's
 * type fits the position, then fills it from the item. Images and the static map load through
 * UrlImageViewHelper; the map URL comes from a configured template filled with coordinates and the
 * map view's size.
 */
package is.dorrezo.beiceland.android.live;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ListAdapterLiveDetail extends ArrayAdapter<LiveDetail> {
  /**
   * Log tag taken from the runtime class name.
   */
  private final String TAG = getClass().getSimpleName();	
	
	/**
	 * The same list object given to the ArrayAdapter superclass; getView and initView read its
	 * size and items.
	 */
	private ArrayList<LiveDetail> items;
	private Context context;
    private DisplayMetrics metrics;
    private Typeface tfCondBold;
    private Typeface tfProBold;
    private Typeface tfJennaSue;
    private Typeface tfCondMedium;
	
	public ListAdapterLiveDetail(Context context, int textViewResourceId, ArrayList<LiveDetail> items, DisplayMetrics metrics) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.context = context;
        this.metrics = metrics;

        // Create our Typefaces here
        tfCondBold = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Bold.otf");
        // These typefaces are shared by every row initView builds.
        tfJennaSue = Typeface.createFromAsset(context.getAssets(), "fonts/JennaSue.ttf");
        tfCondMedium = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Medium.otf");
        tfProBold = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.otf");
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		// With an empty list nothing is built and the recycled view, possibly null, is returned
		// unchanged.
		if (items.size() != 0) {
			LiveDetail item = items.get(position);
		   	// Type 1 marks a detail card and type 2 a featured row, as set in initView.
		   	if (rowView == null) {
		   		rowView = initView(rowView, item, position);
		   	} else {
		   		DetailViewHolder viewHolder = (DetailViewHolder) rowView.getTag();
                // A recycled row of the wrong kind is replaced: a detail card offered for a
                // position past 0, or a featured row offered for position 0. Any other recycled
                // row is reused as is.
                if (viewHolder.type == 1 && position > 0) {
                    rowView = initView(rowView, item, position);
                } else if (viewHolder.type == 2 && position == 0) {
                    rowView = initView(rowView, item, position);
                } else {
                    Log.d(TAG, "reuse item");
                }
		   	}
		  
		    // By here rowView's tag is a DetailViewHolder whose kind fits the position, so the
		    // matching inner view set is non-null.
		    if (item != null) {
                if (position > 0) {
                    DetailViewHolder vh = (DetailViewHolder) rowView.getTag();
                    FeaturedView viewHolder = vh.featuredView;
                    viewHolder.imageFeatured1.setTag(item);
                    viewHolder.txtCategory.setText(item.getTags());
                    viewHolder.txtLocationName.setText(item.getName());
                    viewHolder.txtCity.setText(item.getCity());
                    // Up to three comma-separated subcategory names fill the element labels, and
                    // unused labels are hidden: "Music,Jazz" shows Music and Jazz and hides the
                    // third. String.split drops trailing empty strings, so an empty name still
                    // gives one element, the empty string, and only a string made of commas gives
                    // none.
                    String[] elements = item.getSubCategoryName().split(",");
                    if (elements.length > 0) {
                        viewHolder.txtElement1.setText(elements[0]);
                        viewHolder.txtElement1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.txtElement1.setVisibility(View.GONE);
                    }
                    if (elements.length > 1) {
                        viewHolder.txtElement2.setText(elements[1]);
                        viewHolder.txtElement2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.txtElement2.setVisibility(View.GONE);
                    }
                    if (elements.length > 2) {
                        viewHolder.txtElement3.setText(elements[2]);
                        viewHolder.txtElement3.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.txtElement3.setVisibility(View.GONE);
                    }
                    // Image URL is the item's path plus the Utils.getImageSuffix suffix, with a
                    // placeholder until it loads.
                    UrlImageViewHelper.setUrlDrawable(viewHolder.imageFeatured1,
                            item.getImagePath() + Utils.getImageSuffix(context), R.drawable.placeholder);
                } else { // position 0
                    DetailViewHolder vh = (DetailViewHolder) rowView.getTag();
                    DetailView detailView = vh.detailView;
                    UrlImageViewHelper.setUrlDrawable(detailView.imageFeatured1,
                            item.getImagePath() + Utils.getImageSuffix(context), R.drawable.placeholder);
                    detailView.txtDescription.setText(item.getDescription());
                    detailView.txtWhere.setText(item.getVenue() + ", " + item.getCity());
                    detailView.txtWhen.setText(item.getDate());
                    detailView.txtWhat.setText(item.getTags());
                    detailView.txtName.setText(item.getName());
                    // The map request size comes from the map view's layout params, which initView
                    // set to screenHalf wide and 0.72171 of that high: 490 by 353 on a 1080-pixel
                    // screen.
                    ViewGroup.LayoutParams lp = detailView.imageMap.getLayoutParams();
                    String url = AppConf.getMapUrl(context);
                    // MessageFormat arguments 0 to 4 are latitude, longitude, width, height and an
                    // empty string; the template from AppConf.getMapUrl decides which appear.
                    url = MessageFormat.format(url, Double.toString(item.getLat()), Double.toString(item.getLon()),
                            lp.width, lp.height, "");
                    Log.d(TAG, url);
                    UrlImageViewHelper.setUrlDrawable(detailView.imageMap, url, R.drawable.spacer);
                }
		     }
	    }
	    return rowView;
	}

    /**
     * Always inflates a new view and never reads rowView. position only picks the layout, and item
     * is used only as the tag on the detail card's boxes.
     */
    private View initView(View rowView, LiveDetail item, int position) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DetailViewHolder holder = new DetailViewHolder();
        View view;
        if (position > 0) {
            Log.d(TAG, "Create featured item");
            // Featured rows get type 2, which getView compares against the position on reuse.
            holder.type = 2;
            view  = vi.inflate(R.layout.featured_item_single, null);
            FeaturedView viewHolder = new FeaturedView();
            viewHolder.displayType = 1;
            viewHolder.imageFeatured1 = (ImageView) view.findViewById(R.id.img_featured1);
            ViewGroup.LayoutParams lp = viewHolder.imageFeatured1.getLayoutParams();
            // Full screen width, height 40% of it: 1080 wide gives 432 high.
            lp.width = metrics.widthPixels;
            lp.height = (int) (lp.width * 0.4);
            viewHolder.imageFeatured1.setLayoutParams(lp);

            viewHolder.txtCategory = (TextView) view.findViewById(R.id.txtCategory);
            viewHolder.txtCategory.setTypeface(tfProBold);
            viewHolder.txtElement1 = (TextView) view.findViewById(R.id.txtElement1);
            viewHolder.txtElement1.setTypeface(tfProBold);
            viewHolder.txtElement2 = (TextView) view.findViewById(R.id.txtElement2);
            viewHolder.txtElement2.setTypeface(tfProBold);
            viewHolder.txtElement3 = (TextView) view.findViewById(R.id.txtElement3);
            viewHolder.txtElement3.setTypeface(tfProBold);
            viewHolder.txtLocationName = (TextView) view.findViewById(R.id.txtLocationName);
            viewHolder.txtLocationName.setTypeface(tfProBold);
            viewHolder.txtCity = (TextView) view.findViewById(R.id.txtCity);
            viewHolder.txtCity.setTypeface(tfProBold);
            holder.featuredView = viewHolder;
        } else {
            Log.d(TAG, "Create detailed item");
            // Box sizes and spacing are fractions of the screen width
            int screenHalf = (int) (metrics.widthPixels * 0.45416);
            int space = (int) (metrics.widthPixels * 0.03055555555556);
            holder.type = 1;
            view = vi.inflate(R.layout.live_detail_item, null);
            DetailView detailView = new DetailView();
            detailView.imageFeatured1 = (ImageView) view.findViewById(R.id.img_featured1);
            ViewGroup.LayoutParams lp = detailView.imageFeatured1.getLayoutParams();
            lp.width = metrics.widthPixels;
            lp.height = (int) (lp.width * 0.4);
            detailView.imageFeatured1.setLayoutParams(lp);

            detailView.boxContent = view.findViewById(R.id.box_content);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) detailView.boxContent.getLayoutParams();
            // Margin of space on left, top and right, none at the bottom.
            llp.setMargins(space, space, space, 0);
            detailView.boxContent.setLayoutParams(llp);

            detailView.boxName = view.findViewById(R.id.box_name);
            lp = detailView.boxName.getLayoutParams();
            lp.width = screenHalf;
            // Each box keeps a fixed height-to-width ratio. On a 1080 screen: name 490 by 218, map
            // 490 by 353, description 490 by 566, location 490 by 431.
            lp.height = (int) (lp.width * 0.44648);
            detailView.boxName.setLayoutParams(lp);

            detailView.imageMap = (ImageView) view.findViewById(R.id.img_map);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) detailView.imageMap.getLayoutParams();
            rlp.width = screenHalf;
            rlp.height = (int) (rlp.width * 0.72171);
            rlp.setMargins(0, space, 0, 0);
            detailView.imageMap.setLayoutParams(rlp);
            // This tag, like those on the calendar, description, favorites and website boxes, is
            // set only when the card is inflated; getView does not update them on reuse.
            detailView.imageMap.setTag(item);

            detailView.boxCalendar = view.findViewById(R.id.box_calendar);
            lp = detailView.boxCalendar.getLayoutParams();
            // Calendar, favorites and website boxes are 30% of the screen width and 0.324 of that
            // high: 324 by 104 on a 1080 screen.
            lp.width = (int) (metrics.widthPixels * 0.30);
            lp.height = (int) (lp.width * 0.324);
            detailView.boxCalendar.setLayoutParams(lp);
            detailView.boxCalendar.setTag(item);

            detailView.boxDescription = view.findViewById(R.id.box_description);
            rlp = (RelativeLayout.LayoutParams) detailView.boxDescription.getLayoutParams();
            rlp.width = screenHalf;
            rlp.height = (int) (rlp.width * 1.157);
            rlp.setMargins(0, space, 0, 0);
            detailView.boxDescription.setLayoutParams(rlp);
            detailView.boxDescription.setTag(item);

            detailView.boxFavorites = view.findViewById(R.id.box_favorites);
            lp = detailView.boxFavorites.getLayoutParams();
            lp.width = (int) (metrics.widthPixels * 0.30);
            lp.height = (int) (lp.width * 0.324);
            detailView.boxFavorites.setLayoutParams(lp);
            detailView.boxFavorites.setTag(item);

            detailView.boxLocation = view.findViewById(R.id.box_location);
            lp = detailView.boxLocation.getLayoutParams();
            lp.width = screenHalf;
            lp.height = (int) (lp.width * 0.88);
            detailView.boxLocation.setLayoutParams(lp);

            RelativeLayout boxButtons = (RelativeLayout) view.findViewById(R.id.box_buttons);
            rlp = (RelativeLayout.LayoutParams) boxButtons.getLayoutParams();
            rlp.setMargins(0, space, 0, 0);
            boxButtons.setLayoutParams(rlp);

            detailView.boxWebsite = view.findViewById(R.id.box_website);
            lp = detailView.boxWebsite.getLayoutParams();
            lp.width = (int) (metrics.widthPixels * 0.30);
            lp.height = (int) (lp.width * 0.324);
            detailView.boxWebsite.setLayoutParams(lp);
            detailView.boxWebsite.setTag(item);


            // Text views
            detailView.txtCalendar = (TextView) view.findViewById(R.id.txt_calendar);
            detailView.txtCalendar.setTypeface(tfCondBold);
            detailView.txtDescription = (TextView) view.findViewById(R.id.txt_description);
            detailView.txtDescription.setTypeface(tfCondMedium);
            detailView.txtDescriptionHead = (TextView) view.findViewById(R.id.txt_description_head);
            detailView.txtDescriptionHead.setTypeface(tfJennaSue);
            detailView.txtFavorites = (TextView) view.findViewById(R.id.txt_favorites);
            detailView.txtFavorites.setTypeface(tfCondBold);
            detailView.txtName = (TextView) view.findViewById(R.id.txt_name);
            detailView.txtName.setTypeface(tfCondBold);

            detailView.txtNearby = (TextView) view.findViewById(R.id.txt_nearby);
            detailView.txtNearby.setTypeface(tfJennaSue);
            // Hidden when the list holds only the detail item, so no featured rows follow; decided
            // only at inflation.
            if (items.size() == 1) {
                detailView.txtNearby.setVisibility(View.GONE);
            } else {
                detailView.txtNearby.setVisibility(View.VISIBLE);
            }
            rlp = (RelativeLayout.LayoutParams) detailView.txtNearby.getLayoutParams();
            // Top margin of space and bottom margin of twice that, written into the view's
            // existing params object.
            rlp.setMargins(0, space, 0, space * 2);

            detailView.txtWebsite = (TextView) view.findViewById(R.id.txt_website);
            detailView.txtWebsite.setTypeface(tfCondBold);
            detailView.txtWhat = (TextView) view.findViewById(R.id.txt_what);
            detailView.txtWhat.setTypeface(tfCondMedium);
            detailView.txtWhatHead = (TextView) view.findViewById(R.id.txt_what_head);
            detailView.txtWhatHead.setTypeface(tfJennaSue);
            detailView.txtWhen = (TextView) view.findViewById(R.id.txt_when);
            detailView.txtWhen.setTypeface(tfCondMedium);
            detailView.txtWhenHead = (TextView) view.findViewById(R.id.txt_when_head);
            detailView.txtWhenHead.setTypeface(tfJennaSue);
            detailView.txtWhere = (TextView) view.findViewById(R.id.txt_where);
            detailView.txtWhere.setTypeface(tfCondMedium);
            detailView.txtWhereHead = (TextView) view.findViewById(R.id.txt_where_head);
            detailView.txtWhereHead.setTypeface(tfJennaSue);
            holder.detailView = detailView;
        }
        // The holder goes on the tag so getView can check its type and bind without further
        // findViewById calls.
        view.setTag(holder);
        return view;
    }

    /**
     * Type 1 rows fill detailView and type 2 rows fill featuredView; the other field stays null.
     */
    public static class DetailViewHolder {
        public int type;
        public FeaturedView featuredView;
        public DetailView detailView;
    }

    /**
     * Views of the detail card, found once in initView and reused on every bind.
     */
    public static class DetailView {
        public ImageView imageFeatured1;
        public ImageView imageMap;
        public View boxCalendar;
        public TextView txtCalendar;
        public View boxContent;
        public View boxDescription;
        public TextView txtDescription;
        public TextView txtDescriptionHead;
        public View boxFavorites;
        public TextView txtFavorites;
        public View boxLocation;
        public View boxName;
        public TextView txtName;
        public TextView txtNearby;
        public View boxWebsite;
        public TextView txtWebsite;
        public TextView txtWhat;
        public TextView txtWhatHead;
        public TextView txtWhen;
        public TextView txtWhenHead;
        public TextView txtWhere;
        public TextView txtWhereHead;
    }


    /**
     * Views of a featured row; initView sets displayType to 1 and this class never reads it.
     */
    public static class FeaturedView {
        public TextView txtCategory;
        public TextView txtElement1;
        public TextView txtElement2;
        public TextView txtElement3;
        public TextView txtLocationName;
        public TextView txtCity;
        public ImageView imageFeatured1;
        public int displayType;
    }
}
