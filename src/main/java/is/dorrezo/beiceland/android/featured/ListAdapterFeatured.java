/*
 * Builds the rows of the featured list in one of three layouts, picked by each Featured's display
 * type. getView reuses a recycled row only when the holder stored in its tag has the same display
 * type; otherwise initView inflates the matching layout and sizes its images to 15/16 of the
 * screen width. getView then fills the text, loads the images with Picasso, and tags each image
 * with its FeaturedItem so that taps reach the FeaturedDetailImageClick supplied by the caller.
 * The items list is shared with the caller and grows when LoadFeatured appends rows and calls
 * notifyDataSetChanged.
 */
package is.dorrezo.beiceland.android.featured;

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
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

public class ListAdapterFeatured extends ArrayAdapter<Featured>{

	private final String TAG = getClass().getSimpleName();
	
	/**
	 * This is the same list handed to super, so rows appended to it show up after
	 * notifyDataSetChanged.
	 */
	private ArrayList<Featured> items;
	private Context context;
	private FeaturedDetailImageClick imageClick;
	private DisplayMetrics metrics;
	
	public ListAdapterFeatured(Context context, int textViewResourceId,
			ArrayList<Featured> items, FeaturedDetailImageClick imageClick,
			DisplayMetrics metrics) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.context = context;
		this.imageClick = imageClick;
		this.metrics = metrics;
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View rowView = convertView;

		// When the list is empty, convertView is returned unchanged.
		if (this.items.size() != 0) {
			Featured item = this.items.get(position);
			
			if (rowView == null) {
				rowView = initView(rowView, item);
			} else {
				MultipleFeaturedViewHolder viewHolder = (MultipleFeaturedViewHolder) rowView.getTag();
				// A recycled row may have been inflated for another layout, so it is rebuilt
				// whenever its stored display type differs from this row's type.
				if (viewHolder.displayType != item.getDisplayType()) {
					rowView = initView(rowView, item);
				}		      
		    }
			
			if (item != null) {
				
				if (item.getDisplayType() == Featured.DISPLAY_TYPE_SINGLE) {

					MultipleFeaturedViewHolder mfvh = (MultipleFeaturedViewHolder) rowView.getTag();
					FeaturedViewHolder viewHolder = mfvh.holder1;
					// Only the first item is shown; iterator().next() throws
					// NoSuchElementException if the row has no items.
					FeaturedItem fi = item.getItems().iterator().next();
				
					viewHolder.bottom.setVisibility(View.VISIBLE);
					viewHolder.top.setVisibility(View.VISIBLE);
					viewHolder.txtCategory.setText(fi.getCategory());
					viewHolder.txtLocationName.setText(fi.getName());
					viewHolder.txtCity.setText(fi.getCity());
					
					// The subcategory is split on commas and at most three parts are shown. For
					// example, "Hotel,Spa" fills element 1 and element 2 and hides element 3. An
					// empty string splits into one empty part, so element 1 stays visible with no
					// text.
					String[] elements = fi.getSubcategory().split(",");
					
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
					
					// The tag carries the item to the click handler, which reads it back with
					// getTag.
					viewHolder.imageFeatured1.setTag(fi);
					viewHolder.imageFeatured1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							imageClick.onClick(view);
						}
					});
					
									
				    // Tour items and DISPLAY_TYPE_IMAGE rows load with the JPG suffix; all other
				    // images use Utils.getImageSuffix.
				    if (fi.getClickType() == FeaturedFragment.CLICKTYPE_BOOK_TOURS || 
				    		fi.getClickType() == FeaturedFragment.CLICKTYPE_TOUR_DETAIL) {
                        Picasso.with(this.context)
                                .load(fi.getImagePath() + Utils.getImageSuffixJpg(context))
                                .placeholder(R.drawable.placeholder)
                                .into(viewHolder.imageFeatured1);
                    } else {
                        Picasso.with(this.context)
                                .load(fi.getImagePath() + Utils.getImageSuffix(context))
                                .placeholder(R.drawable.placeholder)
                                .into(viewHolder.imageFeatured1);
                    }
				} else if (item.getDisplayType() == Featured.DISPLAY_TYPE_DOUBLE) {
					
					MultipleFeaturedViewHolder mfvh = (MultipleFeaturedViewHolder) rowView.getTag();
					FeaturedViewHolder holder1 = mfvh.holder1;
					FeaturedViewHolder holder2 = mfvh.holder2;
					
					// Items are taken in the collection's iteration order, which is JSON order for
					// lists built by LoadFeatured. A row with fewer than two items throws
					// ArrayIndexOutOfBoundsException here.
					FeaturedItem item1 = (FeaturedItem) item.getItems().toArray()[0];
					FeaturedItem item2 = (FeaturedItem) item.getItems().toArray()[1];
					
					holder1.imageFeatured1.setTag(item1);
					holder1.imageFeatured1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							imageClick.onClick(view);
						}
					});
					
					holder2.imageFeatured1.setTag(item2);
					holder2.imageFeatured1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							imageClick.onClick(view);
						}
					});
				    
				    Picasso.with(this.context)
				    	.load(item1.getImagePath() + Utils.getImageSuffix(context))
				    	.placeholder(R.drawable.placeholder)
				    	.into(holder1.imageFeatured1);
				    
				    Picasso.with(this.context)
				    	.load(item2.getImagePath() + Utils.getImageSuffix(context))
				    	.placeholder(R.drawable.placeholder)
				    	.into(holder2.imageFeatured1);
					
				} else if (item.getDisplayType() == Featured.DISPLAY_TYPE_IMAGE) {
					MultipleFeaturedViewHolder mfvh = (MultipleFeaturedViewHolder) rowView.getTag();
					FeaturedViewHolder viewHolder = mfvh.holder1;
					FeaturedItem fi = item.getItems().iterator().next();
										
					viewHolder.imageFeatured1.setTag(fi);
					viewHolder.imageFeatured1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							imageClick.onClick(view);
						}
					});
					
				    Picasso.with(this.context)
				    	.load(fi.getImagePath() + Utils.getImageSuffixJpg(context))
				    	.placeholder(R.drawable.placeholder)
				    	.into(viewHolder.imageFeatured1);
				}
			}
		}
		
	    return rowView;
	}
	
	private View initView(View rowView, Featured item) {
		// Images span 15/16 of the screen width. For widthPixels 1080 the width is (int) 1012.5 =
		// 1012; a single row's height is (int) (1012 × 0.40) = 404, and an image row's height is
		// (int) (1012 × 0.61111) = 618.
		double wp = 15.0 / 16.0;
		
		LayoutInflater vi = (LayoutInflater)context.getSystemService( 
			      Context.LAYOUT_INFLATER_SERVICE);
		
		MultipleFeaturedViewHolder mfvh = new MultipleFeaturedViewHolder();
		mfvh.displayType = item.getDisplayType();
		
		// A typeface is created from assets on every call, and so once per inflated row.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.otf");
		
		if (item.getDisplayType() == Featured.DISPLAY_TYPE_SINGLE) {
			rowView = vi.inflate(R.layout.featured_item_single, null);
			FeaturedViewHolder viewHolder = new FeaturedViewHolder();
			viewHolder.displayType = item.getDisplayType();
		      
			viewHolder.imageFeatured1 = (ImageView)rowView.findViewById(R.id.img_featured1);
			ViewGroup.LayoutParams lp = viewHolder.imageFeatured1.getLayoutParams();
			lp.width=(int)((double)metrics.widthPixels*wp);
			lp.height=(int)((double)lp.width * 0.40);
			viewHolder.imageFeatured1.setLayoutParams(lp);
			
			// The image's container gets the same width, so the image and its container line up;
			// the container's height is left as the layout sets it.
			RelativeLayout imgLayout = (RelativeLayout)rowView.findViewById(R.id.layout_image);
			lp = imgLayout.getLayoutParams();
			lp.width = (int)((double)metrics.widthPixels*wp);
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
		
			viewHolder.top = rowView.findViewById(R.id.item_top);
			viewHolder.bottom = rowView.findViewById(R.id.item_footer);
			
			mfvh.holder1 = viewHolder;
		      
		} else if (item.getDisplayType() == Featured.DISPLAY_TYPE_DOUBLE) {
			
			// Double rows keep their layout's image sizes. Only imageFeatured1 is set in each
			// holder, and that is the only field getView touches for this type.
			rowView = vi.inflate(R.layout.featured_item_double, null);
			FeaturedViewHolder viewHolder1 = new FeaturedViewHolder();
			viewHolder1.displayType = item.getDisplayType();
			
			viewHolder1.imageFeatured1 = (ImageView)rowView.findViewById(R.id.image1);
			mfvh.holder1 = viewHolder1;
			
			FeaturedViewHolder viewHolder2 = new FeaturedViewHolder();
			viewHolder2.displayType = item.getDisplayType();
			
			viewHolder2.imageFeatured1 = (ImageView)rowView.findViewById(R.id.image2);
			
			mfvh.holder2 = viewHolder2;
			
		} else if (item.getDisplayType() == Featured.DISPLAY_TYPE_IMAGE) {
			// In this holder only imageFeatured1 is set, and its own displayType is not set. The
			// reuse check reads mfvh.displayType, which is set for every type.
			rowView = vi.inflate(R.layout.featured_item_image, null);
			FeaturedViewHolder viewHolder = new FeaturedViewHolder();
		      
			viewHolder.imageFeatured1 = (ImageView)rowView.findViewById(R.id.img_featured1);
			ViewGroup.LayoutParams lp = viewHolder.imageFeatured1.getLayoutParams();
			lp.width=(int)((double)metrics.widthPixels*wp);
			lp.height=(int)((double)lp.width * 0.61111);
			viewHolder.imageFeatured1.setLayoutParams(lp);
			
			mfvh.holder1 = viewHolder;
		}
		
		// getView reads this tag back, both to decide whether the row can be reused and to reach
		// its views.
		rowView.setTag(mfvh);
		
		return rowView;
	}

	/**
	 * FeaturedFragment implements this callback; it receives the tapped ImageView, whose tag is
	 * the FeaturedItem.
	 */
	public static interface FeaturedDetailImageClick {
	    public void onClick(View view);
	}
	
	/**
	 * getView compares displayType against the row's type to decide on reuse. holder2 is filled
	 * only for double rows.
	 */
	public static class MultipleFeaturedViewHolder {
		public int displayType;
		public FeaturedViewHolder holder1;
		public FeaturedViewHolder holder2;
	}
	
	public static class FeaturedViewHolder {
		public int displayType;
		public TextView txtCategory;
		public TextView txtElement1;
		public TextView txtElement2;
		public TextView txtElement3;
		public TextView txtLocationName;
		public TextView txtCity;
		public ImageView imageFeatured1;
		public View top;
		public View bottom;
	}
	
	
	
}
