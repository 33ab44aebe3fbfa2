/*
 * Binds LocationDetail rows into a list built from one row layout, keeping each row's views in a
 * ViewHolder stored as the row's tag so recycled rows skip the lookups. initView sizes the image
 * from the screen width and applies the font, and getView fills the holder from the item at each
 * position. Rows of category 2 show up to three element names, others show the subcategory name,
 * and image clicks are passed to the LocationDetailImageClick given to the constructor.
 */
package is.dorrezo.beiceland.android.location;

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

/**
 * LocationListAdapter
 *
 * Container class to load an array list of location details
 */
public class LocationListAdapter extends ArrayAdapter<LocationDetail>
{
    private final String TAG = this.getClass().getSimpleName();

    private Context context;

    /**
     * Same list handed to the superclass; the caller keeps adding to it, and getView reads it
     * directly.
     */
    private ArrayList<LocationDetail> items;

    private LocationListAdapter.LocationDetailImageClick imageClick;

    /**
     * Screen metrics used by initView to size row images.
     */
    private DisplayMetrics metrics;

    /**
     * Caches the row's child views; initView builds one for each inflated row.
     */
    public static class ViewHolder {
        public ImageView imageFeatured1;
        public TextView txtCategory;
        public TextView txtElement1;
        public TextView txtElement2;
        public TextView txtElement3;
        public TextView txtLocationName;
        public TextView txtCity;
    }

	public LocationListAdapter(Context context, int textViewResourceId, ArrayList<LocationDetail> items, DisplayMetrics metrics, LocationDetailImageClick imageClick)
    {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        this.imageClick = imageClick;
        this.metrics = metrics;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        LocationDetail item;

        // With an empty list no row is built or bound.
        if(items.size() != 0) {
            item = items.get(position);

            // Only new rows are inflated; a recycled convertView already carries its ViewHolder.
            if (row == null) {
                row = initView(row, item);
            }


            if (item != null) {
                LocationDetail content = item;
                ViewHolder holder = (ViewHolder) row.getTag();

                /* Load location element */
                holder.txtCategory.setText(content.getDistance());
                holder.txtLocationName.setText(content.getName());
                holder.txtCity.setText(content.getCity());

                // Every visibility is set in both branches because recycled rows keep the previous
                // item's state; for example, an item with two elements shows the first two fields
                // and hides the third.
                if(content.getCategoryId().equals(2L)){
                    Object[] elements = content.getElements().toArray();
                    if(elements.length > 0) {
                        LocationElement elementOne = (LocationElement) elements[0];
                        holder.txtElement1.setText(elementOne.getName());
                        holder.txtElement1.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.txtElement1.setVisibility(View.GONE);
                    }
                    if(elements.length > 1) {
                        LocationElement elementTwo = (LocationElement) elements[1];
                        holder.txtElement2.setText(elementTwo.getName());
                        holder.txtElement2.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.txtElement2.setVisibility(View.GONE);
                    }

                    if(elements.length > 2) {
                        LocationElement elementThree = (LocationElement) elements[2];
                        holder.txtElement3.setText(elementThree.getName());
                        holder.txtElement3.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.txtElement3.setVisibility(View.GONE);
                    }
                }
                else {
                    holder.txtElement1.setText(content.getSubCategoryName());
                    holder.txtElement1.setVisibility(View.VISIBLE);
                    holder.txtElement2.setVisibility(View.GONE);
                    holder.txtElement3.setVisibility(View.GONE);
                }
                // The tag lets the click callback find which LocationDetail was tapped.
                holder.imageFeatured1.setTag(content);
                holder.imageFeatured1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        imageClick.onClick(v);
                    }
                });
                // The image URL is the item's path plus a suffix from Utils; a placeholder shows
                // until it loads.
                Picasso.with(context).load(content.getImagePath() + Utils.getImageSuffix(context)).placeholder(R.drawable.placeholder).into(holder.imageFeatured1);
            }
        }

        return row;
    }

    private View initView(View row, LocationDetail item){
        // Image width is 0.9375 of the screen width and height 0.4 of that: on a 1080-pixel screen
        // this gives 1012 by 404 pixels after truncation.
        double imageSize = 0.9375;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.otf");

        View layout = inflater.inflate(R.layout.featured_item_single,	null);
        LocationListAdapter.ViewHolder holder = new ViewHolder();

        holder.imageFeatured1 = (ImageView) layout.findViewById(R.id.img_featured1);
        ViewGroup.LayoutParams imgParams = holder.imageFeatured1.getLayoutParams();
        imgParams.width =  (int) (imageSize * metrics.widthPixels);
        imgParams.height =  (int) (0.4 * imgParams.width);
        holder.imageFeatured1.setLayoutParams(imgParams);

        RelativeLayout imgLayout = (RelativeLayout) layout.findViewById(R.id.layout_image);
        ViewGroup.LayoutParams layoutParams = imgLayout.getLayoutParams();
        // The image container gets the same width as the image.
        layoutParams.width =  (int) (imageSize * metrics.widthPixels);
        imgLayout.setLayoutParams(layoutParams);

        holder.txtCategory = (TextView) layout.findViewById(R.id.txtCategory);
        holder.txtCategory.setTypeface(tf);

        holder.txtElement1 = (TextView) layout.findViewById(R.id.txtElement1);
        holder.txtElement1.setTypeface(tf);
        holder.txtElement2 = (TextView) layout.findViewById(R.id.txtElement2);
        holder.txtElement2.setTypeface(tf);
        holder.txtElement3 = (TextView) layout.findViewById(R.id.txtElement3);
        holder.txtElement3.setTypeface(tf);

        holder.txtLocationName = (TextView) layout.findViewById(R.id.txtLocationName);
        holder.txtLocationName.setTypeface(tf);
        holder.txtCity = (TextView) layout.findViewById(R.id.txtCity);
        holder.txtCity.setTypeface(tf);

        layout.setTag(holder);
        return layout;
    }

    /**
     * Receives the clicked image view, whose tag holds its LocationDetail.
     */
    public interface LocationDetailImageClick {
        void onClick(View view);
    }
}
