/*
 * Fills a list whose first row is a full detail card for one location and whose later rows are
 * compact featured cards for other locations. getView works out from the position which kind of
 * row it needs. When the recycled view is missing or of the other kind, it builds one through
 * initView, then binds the LocationDetail into the cached child views. initView picks one of four
 * detail layouts by category id and sizes every box from the screen width in the DisplayMetrics,
 * so the cards scale with the device. While binding the detail row, getView stores the email and
 * web site in fields and then calls buttonsVisibility, which reads them, so those steps must stay
 * in that order.
 */
package is.dorrezo.beiceland.android.discover;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.location.LocDetail;
import is.dorrezo.beiceland.android.location.LocationDetail;
import is.dorrezo.beiceland.android.location.LocationElement;
import is.dorrezo.beiceland.android.location.PageChangeListener;
import is.dorrezo.beiceland.android.sidescroll.SwipeView;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Position 0 always gets the detail layout (holder type 1) and every other position a featured
 * layout (holder type 2); the row kind comes from the position alone, never from the item's data.
 */
public class ListAdapterDiscoverDetail extends ArrayAdapter<LocationDetail> {
	/**
	 * Log tag taken from the runtime class name, so a subclass would log under its own name.
	 */
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * Same list that is handed to ArrayAdapter; getView and the init methods read sizes and rows
	 * from this reference.
	 */
	private ArrayList<LocationDetail> items;
	private Context context;
	
	/**
	 * Source of widthPixels, the one number that every row size below is scaled from.
	 */
	private DisplayMetrics metrics;
	
	/**
	 * The four typefaces are loaded once in the constructor and shared by every row, so building
	 * or rebinding a row never reads a font file.
	 */
	private Typeface tfCondBold;
	private Typeface tfJennaSue;
	private Typeface tfCondMedium;
	private Typeface tfProBold;
	
	/**
	 * Set while binding the position 0 row, with empty strings folded to null, and read by
	 * buttonsVisibility right after; they hold only the most recently bound detail item.
	 */
	private String email;
	private String webSite;
	private DetailView buttonsVisibility;

	/**
	 * textViewResourceId only goes to ArrayAdapter; getView inflates its own layouts and never
	 * uses it.
	 */
	public ListAdapterDiscoverDetail(Context context, int textViewResourceId, ArrayList<LocationDetail> items, DisplayMetrics metrics) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.context = context;
		this.metrics = metrics;

		// Typeface.createFromAsset throws when an asset cannot be loaded, so a missing font file
		// makes construction of the adapter fail.
		this.tfCondBold = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Bold.otf");
		this.tfJennaSue = Typeface.createFromAsset(context.getAssets(), "fonts/JennaSue.ttf");
		this.tfCondMedium = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Medium.otf");
		this.tfProBold = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.otf");
	}

	/**
	 * Returns convertView unchanged, possibly null, when the list is empty; otherwise returns a
	 * row whose holder type fits the position, bound to items.get(position).
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (items.size() == 0) {
			return rowView;
		}
		LocationDetail item = this.items.get(position);

		if (rowView == null) {
			rowView = initView(rowView, item, position);
		} else {
			// Decide if old view can be reused or a new one needs to be created
			DetailViewHolder viewHolder = (DetailViewHolder) rowView.getTag();
			// A recycled detail row (type 1) cannot show a featured item and a recycled featured
			// row (type 2) cannot show the detail item, so either mismatch builds a new row; e.g.
			// a type 2 view offered for position 0 is replaced, while a type 2 view offered for
			// position 3 is kept.
			if (viewHolder.type == 1 && position > 0) {
				rowView = initView(rowView, item, position);
			} else
			if (viewHolder.type == 2 && position == 0) {
				rowView = initView(rowView, item, position);
			} else {
				Log.d(TAG, "reuse item");
			}
		}

		// A null item leaves the row showing whatever it was last bound to.
		if (item != null) {
			if (position > 0) {
				DetailViewHolder vh = (DetailViewHolder) rowView.getTag();
				FeaturedView viewHolder = vh.featuredView;
				viewHolder.txtCategory.setText(item.getCategoryName());
				viewHolder.txtLocationName.setText(item.getName());
				viewHolder.txtCity.setText(item.getCity());
                // Sub-category names arrive comma separated and at most three are shown, the
                // unused text views being hidden; "A,B" fills the first two and hides the third,
                // and anything after a third comma is dropped. An empty string still splits into
                // one empty element, so the first view stays visible but blank.
                String[] elements = item.getSubCategoryName().split(",");
                if (elements.length > 0){
				    viewHolder.txtElement1.setText(elements[0]);
                    viewHolder.txtElement1.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtElement1.setVisibility(View.GONE);
                }
                if (elements.length > 1){
                    viewHolder.txtElement2.setText(elements[1]);
                    viewHolder.txtElement2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtElement2.setVisibility(View.GONE);
                }
                if (elements.length > 2){
                    viewHolder.txtElement3.setText(elements[2]);
                    viewHolder.txtElement3.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtElement3.setVisibility(View.GONE);
                }
				// Set again on every bind because a recycled row's image still carries the item it
				// showed before.
				viewHolder.imageFeatured1.setTag(item);
				// Picasso cancels any earlier request aimed at the same ImageView, so a slow load
				// for the previous item cannot land in this recycled row.
				Picasso.with(context)
				        .load(item.getImagePath() + Utils.getImageSuffix(context))
				        .placeholder(R.drawable.placeholder)
				        .into(viewHolder.imageFeatured1);
			} else {
				DetailViewHolder vh = (DetailViewHolder) rowView.getTag();
				DetailView detailView = vh.detailView;

				// With a gallery, each image becomes one page in the SwipeView with a matching
				// spot below it; without a gallery the single image path goes into imageFeatured1
				// instead.
				if (item.getImages().size() > 0) {
					int padding = context.getResources().getDimensionPixelSize(R.dimen.spot_padding);
					int spotsize = context.getResources().getDimensionPixelSize(R.dimen.spot_size);
					// Pages are only added while the SwipeView is empty, so a reused detail row
					// keeps the pages and spots it already has rather than getting a second set
					// appended.
					if (detailView.swipe.getPageCount() == 0) {
						int i = 0;
						ImageView[] spotList = new ImageView[item.getImages().size()];
						for (String s : item.getImages()) {
							s = s + Utils.getImageSuffix(context);
							ImageView img = new ImageView(context);
							img.setScaleType(ScaleType.FIT_XY);
							// Every page shares the SwipeView's own layout params, so it fills the
							// full-width area that is 40% of the width tall, as set in the init
							// methods.
							LayoutParams lp = detailView.swipe.getLayoutParams();
							img.setLayoutParams(lp);
							detailView.swipe.addView(img);
							Picasso.with(context)
							        .load(s)
							        .placeholder(R.drawable.placeholder)
							        .into(img);
							
							ImageView spot = new ImageView(context);
							spot.setPadding(padding, padding, padding, padding);
							// Only the first spot starts highlighted, matching the first page that
							// is visible.
							if (i == 0) {
								spot.setImageResource(R.drawable.paging_on);
							} else {
								spot.setImageResource(R.drawable.paging_off);
							}
							spot.setLayoutParams(new LinearLayout.LayoutParams(spotsize, spotsize));
							
							detailView.spots.addView(spot);
							// Spots are stored in page order, so spotList[n] is the spot belonging
							// to page n.
							spotList[i++] = spot;
						}

						// The listener gets the whole spot array at once and is attached only on
						// the pass that built the pages.
						detailView.swipe.setOnPageChangedListener(new PageChangeListener(spotList));
					}
				} else {
					Picasso.with(context)
					        .load(item.getImagePath() + Utils.getImageSuffix(context))
					        .placeholder(R.drawable.placeholder)
					        .into(detailView.imageFeatured1);
				}

				// The description is HTML and is rendered as styled text rather than shown with
				// its tags.
				detailView.txtDescription.setText(Html.fromHtml(item.getDescription()));
				detailView.txtName.setText(item.getName());
				// Category 3 has no case here because the discover layout has no address, elements
				// or phone views; for it, and for any id not listed, only description, name and
				// map are filled.
				switch (item.getCategoryId().intValue()) {
				case 1: // Sleep
				case 2: // Eat
					detailView.txtAddress.setText(item.getAddress() + ", " + item.getCity());
					
					// Elements and, for category 1, details share the counter i, so together they
					// produce at most 8 lines of the form "> name".
					StringBuilder elements = new StringBuilder();
					int i = 0;
					for (LocationElement el : item.getElements()) {
						if (++i > 8) {
							break;
						}
						elements.append("> ").append(el.getName()).append("\n");
					}
					// Only category 1 adds its details after the elements: with 6 elements, i
					// reaches 6, details two and three bring it to 7 and 8, and the next detail
					// makes it 9 and ends the loop.
					if (item.getCategoryId().equals(1L)) {
						for (LocDetail el : item.getDetails()) {
							if (++i > 8) {
								break;
							}
							// Details with value type 1 are not printed but still use up one of
							// the 8 counts, because i is incremented before this check.
							if (el.getValueType() != 1) {
								elements.append("> ").append(el.getName()).append(" ").append(el.getValue()).append("\n");
							}
						}
					}
					
					detailView.txtElements.setText(elements.toString());
					detailView.txtPhone.setText(item.getPhone());
					break;
				// Categories 5, 6 and 7 use the enjoy layout, which has no elements view, so only
				// address and phone are set.
				case 5:
					detailView.txtAddress.setText(item.getAddress() + ", " + item.getCity());
					detailView.txtPhone.setText(item.getPhone());
					break;
				case 6:
					detailView.txtAddress.setText(item.getAddress() + ", " + item.getCity());
					detailView.txtPhone.setText(item.getPhone());
					break;

				case 7:
					detailView.txtAddress.setText(item.getAddress() + ", " + item.getCity());
					detailView.txtPhone.setText(item.getPhone());

					break;
				}
				// Null and empty values both become null, so buttonsVisibility needs only a null
				// check.
				this.email = (item.getEmail() != null && !item.getEmail().isEmpty()) ? item.getEmail() : null;
				this.webSite = (item.getWebsite() != null && !item.getWebsite().isEmpty()) ? item.getWebsite() : null;
				// Must come after the phone text is set in the switch above, because the phone
				// button's visibility is read from txtPhone's current text.
				buttonsVisibility(detailView);
				// The map is requested at the pixel size that imageMap got in initView, screenHalf
				// wide and 0.72171 of that tall, e.g. 490 by 353 on a 1080 pixel wide screen.
				LayoutParams lp = detailView.imageMap.getLayoutParams();
				// The template from AppConf is filled with five arguments, {0} to {4}: latitude,
				// longitude, width, height and an empty string.
				String url = AppConf.getMapUrl(context);
				// MessageFormat gets every value as a string so the locale cannot turn a decimal
				// point into a comma or put a grouping separator into a width such as 1080.
				url = MessageFormat.format(url,
							Double.toString(item.getLat()),
							Double.toString(item.getLon()),
							Integer.toString(lp.width),
							Integer.toString(lp.height),
							"");
				
				Log.d(TAG, url);
				// The spacer drawable is shown until the map image arrives; the request is
				// repeated on every bind of position 0.
				Picasso.with(context)
				        .load(url)
				        .placeholder(R.drawable.spacer)
				        .into(detailView.imageMap);
			}
		}

		return rowView;
	}

	/**
	 * Builds a new row and its holder; the rowView argument is only replaced, never inflated into,
	 * and inflating with a null parent means the root's own layout attributes from XML are not
	 * applied.
	 */
	private View initView(View rowView, LocationDetail item, int position) {
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DetailViewHolder holder = new DetailViewHolder();
		if (position > 0) {
			Log.d(TAG, "Create featured item");
			holder.type = 2;
			rowView = vi.inflate(R.layout.featured_item_single, null);
			
			FeaturedView viewHolder = new FeaturedView();
			
			viewHolder.displayType = 1;
			viewHolder.imageFeatured1 = (ImageView) rowView.findViewById(R.id.img_featured1);
			viewHolder.imageFeatured1.setTag(item);
			
			// The featured image is full width and 40% as tall: a 1080 pixel screen gives 1080 by
			// 432.
			LayoutParams lp = viewHolder.imageFeatured1.getLayoutParams();
			lp.width = metrics.widthPixels;
			lp.height = (int) (lp.width * 0.4);
			viewHolder.imageFeatured1.setLayoutParams(lp);
			
			viewHolder.txtCategory = (TextView) rowView.findViewById(R.id.txtCategory);
			viewHolder.txtCategory.setTypeface(tfProBold);
			viewHolder.txtElement1 = (TextView) rowView.findViewById(R.id.txtElement1);
			viewHolder.txtElement1.setTypeface(tfProBold);
			viewHolder.txtElement2 = (TextView) rowView.findViewById(R.id.txtElement2);
			viewHolder.txtElement2.setTypeface(tfProBold);
			viewHolder.txtElement3 = (TextView) rowView.findViewById(R.id.txtElement3);
			viewHolder.txtElement3.setTypeface(tfProBold);
			viewHolder.txtLocationName = (TextView) rowView.findViewById(R.id.txtLocationName);
			viewHolder.txtLocationName.setTypeface(tfProBold);
			viewHolder.txtCity = (TextView) rowView.findViewById(R.id.txtCity);
			viewHolder.txtCity.setTypeface(tfProBold);
		
			holder.featuredView = viewHolder;
		} else {
			Log.d(TAG, "Create detailed item");
			holder.type = 1;
			// Ids 5, 6 and 7 all share the enjoy layout; for any other id rowView stays as it was
			// passed in before the holder is set on it.
			if (item.getCategoryId().equals(1L)) { // Sleep
				rowView = initSleep(item, vi, holder);
			} else if (item.getCategoryId().equals(2L)) { // Eat
				rowView = initEat(item, vi, holder);
			} else if (item.getCategoryId().equals(3L)) { // Discover
				rowView = initDiscover(item, vi, holder);
			} else if (item.getCategoryId().equals(5L)) {
				rowView = initEnjoy(item, vi, holder);
			} else if (item.getCategoryId().equals(6L)) {
				rowView = initEnjoy(item, vi, holder);
			} else if (item.getCategoryId().equals(7L)) {
				rowView = initEnjoy(item, vi, holder);
			}
		}
		// The holder rides on the row as its tag, so getView can check its type and reach the
		// child views without calling findViewById again.
		rowView.setTag(holder);
		return rowView;
	}

	/**
	 * Sizes the eat layout as two columns of screenHalf with gaps of space: on a 1080 pixel screen
	 * screenHalf is 490 and space is 33, and 2 * 490 + 3 * 33 = 1079 fits inside the width.
	 */
	private View initEat(LocationDetail item, LayoutInflater vi, DetailViewHolder holder) {
		View rowView;
		
		rowView = vi.inflate(R.layout.eat_detail_item, null);

		DetailView detailView = new DetailView();

		detailView.swipe = (SwipeView) rowView.findViewById(R.id.scroll1);
		// The same swipe threshold of 10 is used by all four detail layouts.
		detailView.swipe.setSwipeThreshold(10);
		LayoutParams lp = detailView.swipe.getLayoutParams();
		lp.width = metrics.widthPixels;
		lp.height = (int) (lp.width * 0.4);
		detailView.swipe.setLayoutParams(lp);
		int screenHalf = (int) (metrics.widthPixels * 0.45416);
		int space = (int) (metrics.widthPixels * 0.03055555555556);

		detailView.boxContent = rowView.findViewById(R.id.box_content);
		// The casts assume box_content sits in a LinearLayout and the boxes below in a
		// RelativeLayout; if the XML gives them another parent these lines throw
		// ClassCastException.
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) detailView.boxContent.getLayoutParams();
		llp.setMargins(space, space, space, 0);
		detailView.boxContent.setLayoutParams(llp);
		
		detailView.boxName = rowView.findViewById(R.id.box_name);
		lp = detailView.boxName.getLayoutParams();
		lp.width = screenHalf;
		// Name and address boxes are 0.44648 of the column width tall, 218 pixels when the column
		// is 490.
		lp.height = (int) (lp.width * 0.44648);
		detailView.boxName.setLayoutParams(lp);
		
		detailView.boxAddress = rowView.findViewById(R.id.box_address);
		lp = detailView.boxAddress.getLayoutParams();
		lp.width = screenHalf;
		lp.height = (int) (lp.width * 0.44648);
		detailView.boxAddress.setLayoutParams(lp);
		
		detailView.boxElements = rowView.findViewById(R.id.box_elements);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) detailView.boxElements.getLayoutParams();
		rlp.width = screenHalf;
		// The elements box is 1.24159 of the column width tall, 608 pixels at 490.
		rlp.height = (int) (rlp.width * 1.24159);
		rlp.setMargins(0, space, 0, 0);
		detailView.boxElements.setLayoutParams(rlp);
		
		detailView.boxButtons = rowView.findViewById(R.id.box_buttons);
		RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) detailView.boxButtons.getLayoutParams();
		rlp1.width = screenHalf;
		// The eat buttons box holds four buttons and is 0.82568 of the column tall, 404 pixels at
		// 490, taller than the 0.65443 used by the enjoy and sleep layouts.
		rlp1.height = (int) (rlp1.width * 0.82568);
		rlp1.setMargins(0, space, 0, 0);
		detailView.boxButtons.setLayoutParams(rlp1);
		
		detailView.imageMap = (ImageView) rowView.findViewById(R.id.img_map);
		RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) detailView.imageMap.getLayoutParams();
		rlp2.width = screenHalf;
		rlp2.height = (int) (rlp2.width * 0.72171);
		rlp2.setMargins(0, space, 0, 0);
		detailView.imageMap.setLayoutParams(rlp2);
		detailView.imageMap.setTag(item);

		detailView.boxDescription = rowView.findViewById(R.id.box_description);
		RelativeLayout.LayoutParams rlp3 = (RelativeLayout.LayoutParams) detailView.boxDescription.getLayoutParams();
		rlp3.width = screenHalf;
		rlp3.height = (int) (rlp3.width * 1.34556574923547);
		rlp3.setMargins(0, space, 0, 0);
		detailView.boxDescription.setLayoutParams(rlp3);
		detailView.boxDescription.setTag(item);

		RelativeLayout button = (RelativeLayout) rowView.findViewById(R.id.button1);
		lp = button.getLayoutParams();
		// Each button is 0.85627 of the column wide and 0.16071 of its own width tall: 419 by 67
		// pixels at a column of 490.
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		button.setLayoutParams(lp);
		// button1 is tagged but not kept in DetailView, so buttonsVisibility never hides it.
		rowView.findViewById(R.id.button1).setTag(item);
		
		detailView.phoneButton = (RelativeLayout) rowView.findViewById(R.id.button2);
		lp = detailView.phoneButton.getLayoutParams();
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		detailView.phoneButton.setLayoutParams(lp);
		rowView.findViewById(R.id.button2).setTag(item);
		
		detailView.emailButton = (RelativeLayout) rowView.findViewById(R.id.button3);
		lp = detailView.emailButton.getLayoutParams();
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		detailView.emailButton.setLayoutParams(lp);
		rowView.findViewById(R.id.button3).setTag(item);
		
		detailView.webSiteButton = (RelativeLayout) rowView.findViewById(R.id.button4);
		lp = detailView.webSiteButton.getLayoutParams();
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		detailView.webSiteButton.setLayoutParams(lp);
		rowView.findViewById(R.id.button4).setTag(item);
		
		detailView.txtDescription = (TextView) rowView.findViewById(R.id.txt_description);
		detailView.txtDescription.setTypeface(tfCondMedium);
		detailView.txtDescriptionHead = (TextView) rowView.findViewById(R.id.txt_description_head);
		detailView.txtDescriptionHead.setTypeface(tfJennaSue);
		detailView.txtName = (TextView) rowView.findViewById(R.id.txt_name);
		detailView.txtName.setTypeface(tfCondBold);
		detailView.txtNearby = (TextView) rowView.findViewById(R.id.txt_nearby);
		detailView.txtNearby.setTypeface(tfJennaSue);
		// The nearby heading is hidden when the list holds only this item, because no featured
		// rows will follow the detail row.
		if (items.size() == 1) {
			detailView.txtNearby.setVisibility(View.GONE);
		} else {
			detailView.txtNearby.setVisibility(View.VISIBLE);
		}
		// The nearby heading gets one gap above and two below it.
		rlp = (RelativeLayout.LayoutParams) detailView.txtNearby.getLayoutParams();
		rlp.setMargins(0, space, 0, space*2);
		detailView.txtNearby.setLayoutParams(rlp);
		
		((TextView) rowView.findViewById(R.id.txt_address_header)).setTypeface(tfJennaSue);
		
		((TextView) rowView.findViewById(R.id.txt_elements_header)).setTypeface(tfJennaSue);
		
		detailView.txtAddress = (TextView) rowView.findViewById(R.id.txt_address_value);
		detailView.txtAddress.setTypeface(tfCondMedium);
		detailView.txtElements = (TextView) rowView.findViewById(R.id.txt_elements_value);
		detailView.txtElements.setTypeface(tfCondMedium);
		
		detailView.txtPhone = (TextView) rowView.findViewById(R.id.txt_phone);
		detailView.txtPhone.setTypeface(tfProBold);
		
		((TextView) rowView.findViewById(R.id.txt_hours)).setTypeface(tfProBold);
		
		((TextView) rowView.findViewById(R.id.txt_email)).setTypeface(tfProBold);
		
		((TextView) rowView.findViewById(R.id.txt_web)).setTypeface(tfProBold);

		// The spots container and the fallback image are looked up here so getView can fill
		// whichever of the two the item's images call for.
		detailView.spots = (LinearLayout) rowView.findViewById(R.id.flipspots1);
		detailView.imageFeatured1 = (ImageView) rowView.findViewById(R.id.img_featured1);

		holder.detailView = detailView;
		return rowView;
	}

	/**
	 * Same sizing scheme as initEat for the enjoy layout but without an elements box, so
	 * txtElements stays null; the buttons box is 0.65443 of the column tall, 320 pixels at 490.
	 */
	private View initEnjoy(LocationDetail item, LayoutInflater vi, DetailViewHolder holder) {
		View rowView;
		
		rowView = vi.inflate(R.layout.enjoy_detail_item, null);

		DetailView detailView = new DetailView();

		detailView.swipe = (SwipeView) rowView.findViewById(R.id.scroll1);
		detailView.swipe.setSwipeThreshold(10);
		LayoutParams lp = detailView.swipe.getLayoutParams();
		lp.width = metrics.widthPixels;
		lp.height = (int) (lp.width * 0.4);
		detailView.swipe.setLayoutParams(lp);
		int screenHalf = (int) (metrics.widthPixels * 0.45416);
		int space = (int) (metrics.widthPixels * 0.03055555555556);

		detailView.boxContent = rowView.findViewById(R.id.box_content);
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) detailView.boxContent.getLayoutParams();
		llp.setMargins(space, space, space, 0);
		detailView.boxContent.setLayoutParams(llp);
		
		detailView.boxName = rowView.findViewById(R.id.box_name);
		lp = detailView.boxName.getLayoutParams();
		lp.width = screenHalf;
		lp.height = (int) (lp.width * 0.44648);
		detailView.boxName.setLayoutParams(lp);
		
		detailView.boxAddress = rowView.findViewById(R.id.box_address);
		lp = detailView.boxAddress.getLayoutParams();
		lp.width = screenHalf;
		lp.height = (int) (lp.width * 0.44648);
		detailView.boxAddress.setLayoutParams(lp);
		
		detailView.boxButtons = rowView.findViewById(R.id.box_buttons);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) detailView.boxButtons.getLayoutParams();
		rlp.width = screenHalf;
		rlp.height = (int) (rlp.width * 0.65443425076453);
		rlp.setMargins(0, space, 0, 0);
		detailView.boxButtons.setLayoutParams(rlp);
		
		detailView.imageMap = (ImageView) rowView.findViewById(R.id.img_map);
		RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) detailView.imageMap.getLayoutParams();
		rlp1.width = screenHalf;
		rlp1.height = (int) (rlp1.width * 0.72171);
		rlp1.setMargins(0, space, 0, 0);
		detailView.imageMap.setLayoutParams(rlp1);
		detailView.imageMap.setTag(item);

		detailView.boxDescription = rowView.findViewById(R.id.box_description);
		RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) detailView.boxDescription.getLayoutParams();
		rlp2.width = screenHalf;
		// The enjoy description box is 1.44 of the column tall, 705 pixels at 490.
		rlp2.height = (int) (rlp2.width * 1.44);
		rlp2.setMargins(0, space, 0, 0);
		detailView.boxDescription.setLayoutParams(rlp2);
		detailView.boxDescription.setTag(item);
		
		detailView.phoneButton = (RelativeLayout) rowView.findViewById(R.id.button2);
		lp = detailView.phoneButton.getLayoutParams();
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		detailView.phoneButton.setLayoutParams(lp);
		rowView.findViewById(R.id.button2).setTag(item);
		
		detailView.emailButton = (RelativeLayout) rowView.findViewById(R.id.button3);
		lp = detailView.emailButton.getLayoutParams();
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		detailView.emailButton.setLayoutParams(lp);
		rowView.findViewById(R.id.button3).setTag(item);
		
		// Unlike the phone and email buttons, the web site button keeps the size given in the
		// layout.
		detailView.webSiteButton = (RelativeLayout) rowView.findViewById(R.id.button4);
		rowView.findViewById(R.id.button4).setTag(item);
		
		detailView.txtDescription = (TextView) rowView.findViewById(R.id.txt_description);
		detailView.txtDescription.setTypeface(tfCondMedium);
		detailView.txtDescriptionHead = (TextView) rowView.findViewById(R.id.txt_description_head);
		detailView.txtDescriptionHead.setTypeface(tfJennaSue);
		detailView.txtName = (TextView) rowView.findViewById(R.id.txt_name);
		detailView.txtName.setTypeface(tfCondBold);
		detailView.txtNearby = (TextView) rowView.findViewById(R.id.txt_nearby);
		detailView.txtNearby.setTypeface(tfJennaSue);
		if (items.size() == 1) {
			detailView.txtNearby.setVisibility(View.GONE);
		} else {
			detailView.txtNearby.setVisibility(View.VISIBLE);
		}
		rlp = (RelativeLayout.LayoutParams) detailView.txtNearby.getLayoutParams();
		rlp.setMargins(0, space, 0, space*2);
		
		((TextView) rowView.findViewById(R.id.txt_address_header)).setTypeface(tfJennaSue);
		
		detailView.txtAddress = (TextView) rowView.findViewById(R.id.txt_address_value);
		detailView.txtAddress.setTypeface(tfCondMedium);

		detailView.txtPhone = (TextView) rowView.findViewById(R.id.txt_phone);
		detailView.txtPhone.setTypeface(tfProBold);
		
		((TextView) rowView.findViewById(R.id.txt_email)).setTypeface(tfProBold);
		
		((TextView) rowView.findViewById(R.id.txt_web)).setTypeface(tfProBold);
		
		detailView.spots = (LinearLayout) rowView.findViewById(R.id.flipspots1);
		detailView.imageFeatured1 = (ImageView) rowView.findViewById(R.id.img_featured1);

		holder.detailView = detailView;
		return rowView;
	}
	
	/**
	 * Same sizing scheme as initEat for the sleep layout, without button1 and with a description
	 * box of 1.174 of the column, 575 pixels at 490.
	 */
	private View initSleep(LocationDetail item, LayoutInflater vi, DetailViewHolder holder) {
		View rowView;
		
		rowView = vi.inflate(R.layout.sleep_detail_item, null);

		DetailView detailView = new DetailView();

		detailView.swipe = (SwipeView) rowView.findViewById(R.id.scroll1);
		detailView.swipe.setSwipeThreshold(10);
		LayoutParams lp = detailView.swipe.getLayoutParams();
		lp.width = metrics.widthPixels;
		lp.height = (int) (lp.width * 0.4);
		detailView.swipe.setLayoutParams(lp);
		int screenHalf = (int) (metrics.widthPixels * 0.45416);
		int space = (int) (metrics.widthPixels * 0.03055555555556);

		detailView.boxContent = rowView.findViewById(R.id.box_content);
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) detailView.boxContent.getLayoutParams();
		llp.setMargins(space, space, space, 0);
		detailView.boxContent.setLayoutParams(llp);
		
		detailView.boxName = rowView.findViewById(R.id.box_name);
		lp = detailView.boxName.getLayoutParams();
		lp.width = screenHalf;
		lp.height = (int) (lp.width * 0.44648);
		detailView.boxName.setLayoutParams(lp);
		
		detailView.boxAddress = rowView.findViewById(R.id.box_address);
		lp = detailView.boxAddress.getLayoutParams();
		lp.width = screenHalf;
		lp.height = (int) (lp.width * 0.44648);
		detailView.boxAddress.setLayoutParams(lp);
		
		detailView.boxElements = rowView.findViewById(R.id.box_elements);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) detailView.boxElements.getLayoutParams();
		rlp.width = screenHalf;
		rlp.height = (int) (rlp.width * 1.24159);
		rlp.setMargins(0, space, 0, 0);
		detailView.boxElements.setLayoutParams(rlp);
		
		detailView.boxButtons = rowView.findViewById(R.id.box_buttons);
		RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) detailView.boxButtons.getLayoutParams();
		rlp1.width = screenHalf;
		rlp1.height = (int) (rlp1.width * 0.65443425076453);
		rlp1.setMargins(0, space, 0, 0);
		detailView.boxButtons.setLayoutParams(rlp1);
		
		detailView.imageMap = (ImageView) rowView.findViewById(R.id.img_map);
		RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) detailView.imageMap.getLayoutParams();
		rlp2.width = screenHalf;
		rlp2.height = (int) (rlp2.width * 0.72171);
		rlp2.setMargins(0, space, 0, 0);
		detailView.imageMap.setLayoutParams(rlp2);
		rowView.findViewById(R.id.img_map).setTag(item);
		
		detailView.boxDescription = rowView.findViewById(R.id.box_description);
		RelativeLayout.LayoutParams rlp3 = (RelativeLayout.LayoutParams) detailView.boxDescription.getLayoutParams();
		rlp3.width = screenHalf;
		rlp3.height = (int) (rlp3.width * 1.174);
		rlp3.setMargins(0, space, 0, 0);
		detailView.boxDescription.setLayoutParams(rlp3);
		rowView.findViewById(R.id.box_description).setTag(item);

		detailView.phoneButton = (RelativeLayout) rowView.findViewById(R.id.button2);
		lp = detailView.phoneButton.getLayoutParams();
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		detailView.phoneButton.setLayoutParams(lp);
		rowView.findViewById(R.id.button2).setTag(item);
		
		detailView.emailButton = (RelativeLayout) rowView.findViewById(R.id.button3);
		lp = detailView.emailButton.getLayoutParams();
		lp.width = (int) (screenHalf * 0.85626911314985);
		lp.height = (int) (lp.width * 0.16071428571429);
		detailView.emailButton.setLayoutParams(lp);
		rowView.findViewById(R.id.button3).setTag(item);
		
		detailView.webSiteButton = (RelativeLayout) rowView.findViewById(R.id.button4);
		rowView.findViewById(R.id.button4).setTag(item);
		
		detailView.txtDescription = (TextView) rowView.findViewById(R.id.txt_description);
		detailView.txtDescription.setTypeface(tfCondMedium);
		detailView.txtDescriptionHead = (TextView) rowView.findViewById(R.id.txt_description_head);
		detailView.txtDescriptionHead.setTypeface(tfJennaSue);
		detailView.txtName = (TextView) rowView.findViewById(R.id.txt_name);
		detailView.txtName.setTypeface(tfCondBold);
		detailView.txtNearby = (TextView) rowView.findViewById(R.id.txt_nearby);
		detailView.txtNearby.setTypeface(tfJennaSue);
		if (items.size() == 1) {
			detailView.txtNearby.setVisibility(View.GONE);
		} else {
			detailView.txtNearby.setVisibility(View.VISIBLE);
		}
		rlp = (RelativeLayout.LayoutParams) detailView.txtNearby.getLayoutParams();
		rlp.setMargins(0, space, 0, space*2);
		
		((TextView) rowView.findViewById(R.id.txt_address_header)).setTypeface(tfJennaSue);
		
		TextView elHead = (TextView) rowView.findViewById(R.id.txt_elements_header);
		elHead.setTypeface(tfJennaSue);
		// The sleep layout reuses the elements header but relabels it with the facilities string,
		// which fits the extra detail lines that getView appends for category 1.
		elHead.setText(context.getString(R.string.sub_head_facilities));
		
		detailView.txtAddress = (TextView) rowView.findViewById(R.id.txt_address_value);
		detailView.txtAddress.setTypeface(tfCondMedium);
		
		detailView.txtElements = (TextView) rowView.findViewById(R.id.txt_elements_value);
		detailView.txtElements.setTypeface(tfCondMedium);

		detailView.txtPhone = (TextView) rowView.findViewById(R.id.txt_phone);
		detailView.txtPhone.setTypeface(tfProBold);
		
		((TextView) rowView.findViewById(R.id.txt_email)).setTypeface(tfProBold);
		
		((TextView) rowView.findViewById(R.id.txt_web)).setTypeface(tfProBold);
		
		detailView.spots = (LinearLayout) rowView.findViewById(R.id.flipspots1);
		detailView.imageFeatured1 = (ImageView) rowView.findViewById(R.id.img_featured1);

		holder.detailView = detailView;
		return rowView;
	}
	
	/**
	 * The discover layout has favourites and website boxes instead of address, elements and
	 * contact buttons, so those DetailView fields stay null and buttonsVisibility skips them.
	 */
	private View initDiscover(LocationDetail item, LayoutInflater vi, DetailViewHolder holder) {
		View rowView;
		
		rowView = vi.inflate(R.layout.discover_detail_item, null);

		DetailView detailView = new DetailView();
		detailView.swipe = (SwipeView) rowView.findViewById(R.id.scroll1);
		detailView.swipe.setSwipeThreshold(10);
		LayoutParams lp = detailView.swipe.getLayoutParams();
		lp.width = metrics.widthPixels;
		lp.height = (int) (lp.width * 0.4);
		detailView.swipe.setLayoutParams(lp);
		int screenHalf = (int) (metrics.widthPixels * 0.45416);
		int space = (int) (metrics.widthPixels * 0.03055555555556);
		detailView.boxContent = rowView.findViewById(R.id.box_content);
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) detailView.boxContent.getLayoutParams();
		llp.setMargins(space, space, space, 0);
		detailView.boxContent.setLayoutParams(llp);
		
		detailView.imageMap = (ImageView) rowView.findViewById(R.id.img_map);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) detailView.imageMap.getLayoutParams();
		rlp.width = screenHalf;
		rlp.height = (int) (rlp.width * 0.72171);
		rlp.setMargins(0, space, 0, 0);
		detailView.imageMap.setLayoutParams(rlp);
		detailView.imageMap.setTag(item);
		
		detailView.boxContent = rowView.findViewById(R.id.box_content);
		
		detailView.boxDescription = rowView.findViewById(R.id.box_description);
		lp = detailView.boxDescription.getLayoutParams();
		lp.width = screenHalf;
		// The discover description box is 1.509 of the column tall, 739 pixels at 490.
		lp.height = (int) (lp.width * 1.509);
		detailView.boxDescription.setLayoutParams(lp);
		detailView.boxDescription.setTag(item);
		
		detailView.boxFavorites = rowView.findViewById(R.id.box_favorites);
		RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) detailView.boxFavorites.getLayoutParams();
		rlp1.width = screenHalf;
		// lp still holds the description box's params here, whose width is screenHalf, so this is
		// 490 * 0.212 = 103 pixels at a column of 490.
		rlp1.height = (int) (lp.width * 0.212);
		rlp1.setMargins(0, space, 0, 0);
		detailView.boxFavorites.setLayoutParams(rlp1);
		detailView.boxFavorites.setTag(item);
		
		detailView.boxName = rowView.findViewById(R.id.box_name);
		lp = detailView.boxName.getLayoutParams();
		lp.width = screenHalf;
		// The discover name box is 0.45 of the column tall, 220 pixels at 490.
		lp.height = (int) (lp.width * 0.45);
		detailView.boxName.setLayoutParams(lp);
		
		detailView.boxWebsite = rowView.findViewById(R.id.box_website);
		RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) detailView.boxWebsite.getLayoutParams();
		rlp2.width = screenHalf;
		// lp now holds the name box's params, also screenHalf wide, so the website box gets the
		// same 103 pixel height as the favourites box.
		rlp2.height = (int) (lp.width * 0.212);
		rlp2.setMargins(0, space, 0, 0);
		detailView.boxWebsite.setLayoutParams(rlp2);
		rowView.findViewById(R.id.box_website).setTag(item);
		
		detailView.txtDescription = (TextView) rowView.findViewById(R.id.txt_description);
		detailView.txtDescription.setTypeface(tfCondMedium);
		detailView.txtDescriptionHead = (TextView) rowView.findViewById(R.id.txt_description_head);
		detailView.txtDescriptionHead.setTypeface(tfJennaSue);
		detailView.txtFavorites = (TextView) rowView.findViewById(R.id.txt_favorites);
		detailView.txtFavorites.setTypeface(tfCondBold);
		detailView.txtName = (TextView) rowView.findViewById(R.id.txt_name);
		detailView.txtName.setTypeface(tfCondBold);
		detailView.txtNearby = (TextView) rowView.findViewById(R.id.txt_nearby);
		detailView.txtNearby.setTypeface(tfJennaSue);
		// As in the other layouts, the nearby heading shows only when featured rows follow.
		if (items.size() == 1) {
			detailView.txtNearby.setVisibility(View.GONE);
		} else {
			detailView.txtNearby.setVisibility(View.VISIBLE);
		}
		detailView.txtWebsite = (TextView) rowView.findViewById(R.id.txt_website);
		detailView.txtWebsite.setTypeface(tfCondBold);
		
		detailView.spots = (LinearLayout) rowView.findViewById(R.id.flipspots1);
		detailView.imageFeatured1 = (ImageView) rowView.findViewById(R.id.img_featured1);
		
		holder.detailView = detailView;
		return rowView;
	}
	
	/** Handler for setting visibility on the buttons for phone, email and web site. **/
	public void buttonsVisibility(DetailView detailView) {
		// A null holder part leaves every button as it is.
		if (detailView == null) {
			return;
		}
		int i;
		
		// Phone button first.
		if (detailView.phoneButton != null) {
			// The phone button is shown only when the phone text is non-empty and, once trimmed,
			// is not exactly "+354"; any other text makes it visible.
			i = (detailView.txtPhone != null && detailView.txtPhone.getText() != null) && !(detailView.txtPhone.getText().toString().isEmpty()) && !(detailView.txtPhone.getText().toString().trim().equals("+354")) ? View.VISIBLE
					: View.GONE;
			detailView.phoneButton.setVisibility(i);
		}

		// Email button next.
		if (detailView.emailButton != null) {
			// Reads the field getView set just before, so a call made without that step sees the
			// previously bound item's email.
			i = (email == null) ? View.GONE : View.VISIBLE;
			detailView.emailButton.setVisibility(i);
		}

		// Web site button last.
		if (detailView.webSiteButton != null) {
			i = (webSite == null) ? View.GONE : View.VISIBLE;
			detailView.webSiteButton.setVisibility(i);
		}
	}
	
	/**
	 * Type 1 marks a detail row with detailView set, type 2 a featured row with featuredView set;
	 * initView leaves the other reference null.
	 */
	public static class DetailViewHolder {
		public int type;
		public DetailView detailView;
		public FeaturedView featuredView;
	}
	
	/**
	 * Child views of a detail row cached by the init methods; which fields are filled depends on
	 * the category's layout, and getView and buttonsVisibility touch only the ones that layout
	 * provides.
	 */
	public static class DetailView {
		public SwipeView swipe;
		public View boxBook;
		public View boxNavigate;
		
		public View boxContent;
		
		public View boxName;
		public TextView txtName;
		
		public View boxAddress;
		public TextView txtAddress;
		
		public View boxElements;
		public TextView txtElements;
		
		public View boxFavorites;
		public TextView txtFavorites;
		
		public View boxWebsite;
		public TextView txtWebsite;
		
		public View boxButtons;
		public TextView txtNavigate;
		
		public View boxDescription;
		public TextView txtPhone;
		public RelativeLayout phoneButton;
		public RelativeLayout emailButton;
		public RelativeLayout webSiteButton;
		
		public ImageView imageMap;
		
		public TextView txtDescription;
		public TextView txtDescriptionHead;
		public TextView txtNearby;

		public ImageView imageFeatured1;
		public LinearLayout spots;
	}
	
	/**
	 * Child views of a featured row, cached by initView, which always sets displayType to 1.
	 */
	public static class FeaturedView {
		public int displayType;
		public TextView txtCategory;
		public TextView txtLocationName;
		public TextView txtCity;
		public ImageView imageFeatured1;
        public TextView txtElement1;
        public TextView txtElement2;
        public TextView txtElement3;
	}
}
