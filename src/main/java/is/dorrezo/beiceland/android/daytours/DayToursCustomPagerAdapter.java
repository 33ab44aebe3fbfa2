/*
 * Pages through a list of image URLs. Each page is an ImageView created on demand, filled by
 * Picasso with a placeholder while it loads, and removed again when the pager drops it.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import is.dorrezo.beiceland.android.R;

/**
 * A tour's images, one page each.
 */
public class DayToursCustomPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imageUrls;

    public DayToursCustomPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity tells whether
        // a view belongs to a page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(context).load(imageUrls.get(position)).placeholder(R.drawable.placeholder).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view that instantiateItem added.
        container.removeView((View) object);
    }
}
