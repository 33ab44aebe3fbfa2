/*
 * Binds favorite or search result items to list rows, one item per row. getView reuses a recycled
 * row or builds one in initView. initView inflates the layout, sizes the image to the screen width
 * and stores the view references in a holder set as the row's tag. getView then fills the text, up
 * to three subcategory labels and an image loaded with Picasso. The item is set as the image's tag
 * so the FeaturedDetailImageClick callback can tell which item was tapped.
 */
package is.dorrezo.beiceland.android.favorites;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.featured.FeaturedItem;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

public class ListAdapterFavorites extends ArrayAdapter<FeaturedItem> {

	private final String TAG = getClass().getSimpleName();

	/**
	 * Caches one row's views so that binding a recycled row needs no findViewById.
	 */
	public static class FeaturedViewHolder
	{
		public int displayType;
		public ImageView imageFeatured1;
		public TextView txtCategory, txtElement1, txtElement2, txtElement3, txtLocationName, txtCity;
	}

	/**
	 * Set as the row tag; initView fills holder1 only.
	 */
	public static class MultipleFeaturedViewHolder
	{
		public int displayType;
		public FeaturedViewHolder holder1, holder2;
	}

	private ArrayList<FeaturedItem> items;
	private Context context;
	private FeaturedDetailImageClick imageClick;
	private DisplayMetrics metrics;

	public ListAdapterFavorites(Context context, int textViewResourceId, ArrayList<FeaturedItem> items
							, FeaturedDetailImageClick imageClick, DisplayMetrics metrics){
		super (context, textViewResourceId, items);

		this.items = items;
		this.context = context;
		this.imageClick = imageClick;
		this.metrics = metrics;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = convertView;

		// With an empty list nothing is bound, and the recycled view, which may be null, is
		// returned as is.
		if( items.size()!=0 ) {

			final FeaturedItem item = items.get(position);

			// Only new rows are built; a recycled row keeps the holder made by its first initView
			// call.
			if (rowView == null) {



				rowView = initView(rowView, item);

			}

			if (item != null) {

				MultipleFeaturedViewHolder mfvh = (MultipleFeaturedViewHolder) rowView.getTag();

				FeaturedViewHolder viewHolder = mfvh.holder1;
				viewHolder.txtCategory.setText(item.getCategory());
				viewHolder.txtLocationName.setText(item.getName());
				viewHolder.txtCity.setText(item.getCity());
				// Up to three comma-separated parts fill the labels and the rest are hidden:
				// "Hotels,Spa" shows two labels and hides the third. An empty subcategory splits
				// to one empty string, so the first label shows blank.
				String[] elements = item.getSubcategory().split(",");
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
				// Re-tagged and given a fresh listener on every bind, so a recycled row reports
				// its current item and not the one it first showed.
				viewHolder.imageFeatured1.setTag(item);
				viewHolder.imageFeatured1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						imageClick.onClick(view);
					}
				});

				// The suffix from Utils is appended to the image path, and the placeholder shows
				// until the load completes.
				Picasso.with(context).load(item.getImagePath() + Utils.getImageSuffix(context)).placeholder(R.drawable.placeholder).into(viewHolder.imageFeatured1);


			}

		}
		return rowView;
	}

	private View initView(View rowView, FeaturedItem item){

		// The image and its container take 93.75% of the screen width, and the image height is 40%
		// of that: on a 1080 px wide screen the image is 1012 by 404 px.
		double wp = 0.9375;
		LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MultipleFeaturedViewHolder mfvh;

		mfvh = new MultipleFeaturedViewHolder();
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.otf");
		rowView = vi.inflate(R.layout.featured_item_single, null);
		FeaturedViewHolder viewHolder = new FeaturedViewHolder();
		viewHolder.imageFeatured1 = (ImageView) rowView.findViewById(R.id.img_featured1);
		ViewGroup.LayoutParams lp = viewHolder.imageFeatured1.getLayoutParams();
		lp.width = (int)(metrics.widthPixels*wp);
		lp.height = (int)( lp.width * 0.4 );
		viewHolder.imageFeatured1.setLayoutParams(lp);

		RelativeLayout imgLayout = (RelativeLayout) rowView.findViewById(R.id.layout_image);
		lp = imgLayout.getLayoutParams();
		lp.width = (int)( metrics.widthPixels*wp );
		imgLayout.setLayoutParams(lp);

		viewHolder.txtCategory = (TextView)rowView.findViewById(R.id.txtCategory);
		viewHolder.txtCategory.setTypeface(tf);

		viewHolder.txtElement1 = (TextView)rowView.findViewById(R.id.txtElement1);
		viewHolder.txtElement1.setTypeface(tf);
		viewHolder.txtElement2 = (TextView)rowView.findViewById(R.id.txtElement2);
		viewHolder.txtElement2.setTypeface(tf);
		viewHolder.txtElement3 = (TextView)rowView.findViewById(R.id.txtElement3);
		viewHolder.txtElement3.setTypeface(tf);
		viewHolder.txtLocationName = (TextView)rowView.findViewById(R.id.txtLocationName);
		viewHolder.txtLocationName.setTypeface(tf);
		viewHolder.txtCity = (TextView)rowView.findViewById(R.id.txtCity);
		viewHolder.txtCity.setTypeface(tf);
		mfvh.holder1 = viewHolder;

		rowView.setTag(mfvh);

		return rowView;
	}

	/**
	 * Receives the tapped ImageView, whose tag holds the FeaturedItem for that row.
	 */
	public static interface FeaturedDetailImageClick{

		public void onClick(View v);
	}

}
