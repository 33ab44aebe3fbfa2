/*
 * Feeds a pinned-header list of EventLocation rows. Each row shows category, time, name, venue and
 * city with a Picasso-loaded image, and the first row of each date section also shows that date.
 * Section lookups go to an EventSectionIndexer built over the same item list. On scroll, the
 * pinned header is repositioned, and when the last row comes into view the owning LiveFragment is
 * asked for more data. That request is skipped while setLoadState reports a load running or no
 * further pages. getPinnedHeaderState and configurePinnedHeader tell the PinnedHeaderListView how
 * to draw the floating header.
 */
package is.dorrezo.beiceland.android.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.PinnedHeaderListView;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

public class ListAdapterLive extends ArrayAdapter<EventLocation> implements SectionIndexer, AbsListView.OnScrollListener,
        PinnedHeaderListView.PinnedHeaderAdapter, LiveFragment.LoadStateListener {

  /**
   * Every SectionIndexer method of this adapter forwards here. The indexer is created once in the
   * constructor with the sections and items it was given.
   */
  private SectionIndexer sectionIndexer;
  private ArrayList<EventLocation> items;
  private LiveDetailImageClick imageClick;
  private LiveFragment parent;
  private DisplayMetrics metrics;
  private Context context;
  /**
   * Paging guards written only by setLoadState: onScroll requests data only while loading is false
   * and loadMore is true.
   */
  private boolean loading;
  private boolean loadMore;
  private Typeface tfBold;
  private Typeface tfRegular;
  private int mPinnedHeaderBackgroundColor;
  private int mPinnedHeaderTextColor;

  public ListAdapterLive (Context context, int textViewResourceId, ArrayList<EventLocation> items,
                          Collection<EventSection> sections, LiveDetailImageClick imageClick,
                          LiveFragment parent, DisplayMetrics metrics) {
    super(context, textViewResourceId, items);
    // The same list object goes to the ArrayAdapter superclass and to the indexer, so getView
    // positions, items.get and section lookups all index one sequence.
    this.items = items;
    this.context = context;
    this.sectionIndexer = new EventSectionIndexer(sections, items);
    this.imageClick = imageClick;
    this.loading = false;
    this.loadMore = true;
    this.parent = parent;
    this.metrics = metrics;
    // Header colors are read once; configurePinnedHeader reuses them on every fade step.
    mPinnedHeaderBackgroundColor = context.getResources().getColor(R.color.pinned_header_background);
    mPinnedHeaderTextColor = context.getResources().getColor(R.color.pinned_header_text);

    // Create our Typefaces here
    tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.otf");
    // Typefaces are loaded from assets once per adapter rather than on each bind.
    tfRegular = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Regular.otf");
  }


  @Override
  public View getView (int position, View convertView, ViewGroup parent) {
    View v = convertView;

    // A recycled row is rebound without inflating; otherwise live_item is inflated without a
    // parent.
    if (convertView == null) {
      LayoutInflater vi = (LayoutInflater) context
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      v = vi.inflate(R.layout.live_item, null);
    }

    bindSectionHeader(v, position);

    return v;
  }

  private void bindSectionHeader (View itemView, int position) {
    LiveViewHolder holder = new LiveViewHolder();
    // The image is 93.75% of the screen width and 40% of that high. On a 1080-pixel screen that
    // gives 1012 by 404, and layout_image gets the same width.
    double wp = 0.9375;
    holder.imageFeatured1 = (ImageView) itemView.findViewById(R.id.img_featured1);
    ViewGroup.LayoutParams lp = holder.imageFeatured1.getLayoutParams();
    lp.width = (int) (metrics.widthPixels * wp);
    lp.height = (int) (lp.width * 0.4);
    holder.imageFeatured1.setLayoutParams(lp);
    // Clicks go straight to the LiveDetailImageClick callback. The image's tag is set to this
    // row's item below, so the callback can get the item from the view.
    holder.imageFeatured1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        imageClick.onClick(view);
      }
    });

    RelativeLayout imgLayout = (RelativeLayout) itemView.findViewById(R.id.layout_image);
    lp = imgLayout.getLayoutParams();
    lp.width = (int) (metrics.widthPixels * wp);
    imgLayout.setLayoutParams(lp);

    holder.txtCategory = (TextView) itemView.findViewById(R.id.txtCategory);
    holder.txtCategory.setTypeface(tfBold);
    holder.txtLocationName = (TextView) itemView.findViewById(R.id.txtLocationName);
    holder.txtLocationName.setTypeface(tfBold);
    holder.txtCity = (TextView) itemView.findViewById(R.id.txtCity);
    holder.txtCity.setTypeface(tfBold);
    holder.txtElement1 = (TextView) itemView.findViewById(R.id.txtElement1);
    holder.txtElement1.setTypeface(tfBold);

    TextView headerView = (TextView) itemView.findViewById(R.id.header_text);
    headerView.setTypeface(tfRegular);
    // The date shows only on a section's first row. With sections starting at 0 and 3, position 3
    // maps to section 1, whose first position is 3, so the header shows; position 4 also maps to
    // section 1, so the header is hidden.
    int section = getSectionForPosition(position);
    if (getPositionForSection(section) == position) {
      EventSection eventSection = (EventSection) sectionIndexer.getSections()[section];
      headerView.setText(eventSection.getDate());
      headerView.setVisibility(View.VISIBLE);
    } else {
      headerView.setVisibility(View.GONE);
    }

    // Now set data
    EventLocation item = items.get(position);
    holder.txtCategory.setText(item.getSubCategoryName());
    holder.txtElement1.setText(item.getTime());
    holder.txtLocationName.setText(item.getName());
    holder.txtCity.setText(item.getVenue() + "\n" + item.getCity());

    holder.imageFeatured1.setTag(item);
    Picasso.with(context).
            load(item.getImagePath() + Utils.getImageSuffix(context))
            .placeholder(R.drawable.placeholder)
            .into(holder.imageFeatured1);

    // A fresh holder is built on every bind and stored as the row's tag; getView never reads it
    // back.
    itemView.setTag(holder);
  }

  @Override
  public void setLoadState(boolean loading, boolean loadMore) {
    // Called through LiveFragment.LoadStateListener; the next onScroll call reads both flags.
    this.loading = loading;
    this.loadMore = loadMore;
  }

  public static class LiveViewHolder {
    public TextView txtCategory;
    public TextView txtElement1;
    public TextView txtLocationName;
    public TextView txtCity;
    public ImageView imageFeatured1;
  }

  public interface LiveDetailImageClick {
    void onClick(View view);
  }

  public interface DataLoader {
    void loadData(int currentPage);
  }

  // Methods for implementing SectionIndexer
  @Override
  public int getPositionForSection(int section) {
    return sectionIndexer.getPositionForSection(section);
  }

  @Override
  public int getSectionForPosition(int position) {
    return sectionIndexer.getSectionForPosition(position);
  }

  @Override
  public Object[] getSections() {
    return sectionIndexer.getSections();
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState) {

  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // The first visible position is passed on each scroll event, and the list view then consults
    // getPinnedHeaderState and configurePinnedHeader.
    if (view instanceof PinnedHeaderListView) {
      ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
    }
    // With 20 rows, 15 the first visible and 5 visible, 15 + 5 == 20, so loadData(20) is called
    // when allowed. The total count is passed on. The totalItemCount > 0 test stops an empty list,
    // where 0 + 0 == 0, from requesting.
    if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount) == totalItemCount
            && !loading && loadMore) {
      parent.loadData(totalItemCount);
    }
  }

  // Methods for PinnedHeaderAdapter
  @Override
  public int getPinnedHeaderState(int position) {
    // 0 = gone, 1 = visible, 2 = pushed up
    int state = 0;
    // With sections starting at 0 and 3, position 2 is in section 0 and the next section starts at
    // 3; since 2 == 3 - 1 the state is 2. Position 1 gives 1. In the last section the next-section
    // lookup returns -1, so the state stays 1.
    if (sectionIndexer != null && getCount() != 0 && position >= 0) {
      // The header should get pushed up if the top item shown
      // is the last item in its section.
      int section = getSectionForPosition(position);
      int nextSectionPosition = getPositionForSection(section + 1);
      if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
        state = 2;
      } else {
        state = 1;
      }
    }
    return state;
  }

  @Override
  public void configurePinnedHeader(View v, int position, int alpha) {
    TextView header = (TextView) v;
    int section = getSectionForPosition(position);
    // The title is the date of the section that holds the given position.
    EventSection sec = (EventSection) getSections()[section];
    String title = sec.getDate();
    header.setText(title);
    header.setTypeface(tfRegular);
    // Below 255 the configured colors keep only their red, green and blue, and their own alpha is
    // replaced. At alpha 128, background and text are both drawn half transparent.
    if (alpha == 255) {
      // Opaque: use the configured header colors.
      header.setBackgroundColor(mPinnedHeaderBackgroundColor);
      header.setTextColor(mPinnedHeaderTextColor);
    } else {
      // Faded: apply the given alpha to both the background
      // and the text color.
      header.setBackgroundColor(Color.argb(alpha,
              Color.red(mPinnedHeaderBackgroundColor),
              Color.green(mPinnedHeaderBackgroundColor),
              Color.blue(mPinnedHeaderBackgroundColor)));
      header.setTextColor(Color.argb(alpha,
              Color.red(mPinnedHeaderTextColor),
              Color.green(mPinnedHeaderTextColor),
              Color.blue(mPinnedHeaderTextColor)));
    }
  }
}
