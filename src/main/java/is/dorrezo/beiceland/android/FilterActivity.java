/*
 * Builds a filter screen whose rows depend on the categoryId in the starting intent, then fills
 * the row choices from the server in the background. Tapping a list row opens a FilterItemsDialog
 * over mCategories or mElements, and the choice comes back through onItemSelected, which updates
 * the row label and mFilter; date rows write formatted dates into mFilter directly. Pressing done
 * adds the checked toggles, turns the -1 "all" ids into null, copies the filter into Utils.filter
 * and returns it in the result intent.
 */
package is.dorrezo.beiceland.android;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import is.dorrezo.beiceland.android.filter.Filter;
import is.dorrezo.beiceland.android.filter.FilterItem;
import is.dorrezo.beiceland.android.filter.FilterItemList;
import is.dorrezo.beiceland.android.filter.FilterItemsDialog;
import is.dorrezo.beiceland.android.filter.FilterType;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.AsyncResult;
import is.dorrezo.beiceland.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends FragmentActivity {

	/**
	 * Choices for the category row, filled by InitFilterTask with an "all" entry (id -1) first, so
	 * position 0 means no category restriction.
	 */
	private FilterItemList mCategories;
	/**
	 * Shared by whichever of the cuisine, facility or tag rows the screen shows; each create
	 * method builds at most one of them, so one list and one position suffice.
	 */
	private FilterItemList mElements;
	/**
	 * Row views by filter type, used to update a row's text after a choice; adding a second row of
	 * the same type replaces the first entry here.
	 */
	private HashMap<FilterType, RelativeLayout> mFilterItems;
	private Filter mFilter;
	private LinearLayout mFilterLayout;
	private Typeface mTfDinPro;
	
	private String categoriesHeader;
	private String elementsHeader;
	/**
	 * Last chosen positions, passed to the dialogs on the next open; 0 is the "all" entry.
	 */
	private int elementsPosition = 0;
	private int categoriesPosition = 0;
	
	/**
	 * Two-digit day and month and four-digit year, separated by dots; the formatted string is what
	 * mFilter stores and the row shows.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter);
	
		mFilterLayout = (LinearLayout) findViewById(R.id.layout_filter);
		mFilterItems = new HashMap<FilterType, RelativeLayout>();
		mCategories = new FilterItemList();
		mElements = new FilterItemList();
		mFilter = new Filter();
		
		mTfDinPro = Typeface.createFromAsset(getAssets(), "fonts/DINPro-Regular.otf");
		
		// The rows must be built before the data task runs so each list already has its FilterType
		// when addItemsToList picks the "all" entry; addBottom follows so its view sits below the
		// rows.
		initFilter();
		addBottom();
		
		ImageButton btnDone = (ImageButton) findViewById(R.id.btn_done);
		btnDone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each checked toggle appends its fixed id to the country parts of mFilter;
				// unchecked toggles add nothing, so with none checked the list stays as it was.
				ToggleButton btnFilterCapital = (ToggleButton) findViewById(R.id.btn_filter_capital);
				if(btnFilterCapital.isChecked()) {
					mFilter.getCountryParts().add(1L);
				}
				ToggleButton btnFilterWest = (ToggleButton) findViewById(R.id.btn_filter_west);
				if(btnFilterWest.isChecked()) {
					mFilter.getCountryParts().add(2L);
				}
				ToggleButton btnFilterWestFjords = (ToggleButton) findViewById(R.id.btn_filter_westfjords);
				if(btnFilterWestFjords.isChecked()) {
					mFilter.getCountryParts().add(3L);
				}
				ToggleButton btnFilterSouth = (ToggleButton) findViewById(R.id.btn_filter_south);
				if(btnFilterSouth.isChecked()) {
					mFilter.getCountryParts().add(4L);
				}
				ToggleButton btnFilterNorth = (ToggleButton) findViewById(R.id.btn_filter_north);
				if(btnFilterNorth.isChecked()) {
					mFilter.getCountryParts().add(5L);
				}
				ToggleButton btnFilterReykjanes = (ToggleButton) findViewById(R.id.btn_filter_reykjanes);
				if(btnFilterReykjanes.isChecked()) {
					mFilter.getCountryParts().add(6L);
				}
				ToggleButton btnFilterEast = (ToggleButton) findViewById(R.id.btn_filter_east);
				if(btnFilterEast.isChecked()) {
					mFilter.getCountryParts().add(7L);
				}
				ToggleButton btnFilterHighlands = (ToggleButton) findViewById(R.id.btn_filter_highlands);
				if(btnFilterHighlands.isChecked()) {
					mFilter.getCountryParts().add(8L);
				}
				
				// Id -1 marks the "all" entry added by addItemsToList; null means no restriction
				// is set.
				if(mFilter.getCategoryId() != null && mFilter.getCategoryId().equals(-1L)) {
					mFilter.setCategoryId(null);
				}
				if(mFilter.getElementId() != null && mFilter.getElementId().equals(-1L)) {
					mFilter.setElementId(null);
				}
				
				// Save the filter in the Utils
				Utils.filter.setDateTo(mFilter.getDateTo());
				Utils.filter.setDateFrom(mFilter.getDateFrom());
				Utils.filter.setCategoryId(mFilter.getCategoryId());
				Utils.filter.setCountryParts(mFilter.getCountryParts());
				Utils.filter.setElementId(mFilter.getElementId());
				Utils.filter.setType(mFilter.getType());
				
				// RESULT_OK with the filter under the key "filter" hands it back to the screen
				// that started this one for a result.
				Intent returnIntent = new Intent();
				returnIntent.putExtra("filter", mFilter);
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		});
	}
	
	/**
	 * Receives a choice from a filter dialog: the position indexes the list for that type, the row
	 * label takes the item name and the item id goes into mFilter. Example: position 0 after
	 * loading picks the "All tags" entry, so the element id becomes -1 until done turns it into
	 * null. Other types, such as the dates, are ignored.
	 */
	public void onItemSelected(FilterType type, int position) {
		FilterItem item;
		switch (type) {
		case CATEGORY:
			categoriesPosition = position;
			item = mCategories.get(position);
			((TextView) mFilterItems.get(type).findViewById(R.id.txt_filter_item)).setText(item.getName());
			mFilter.setCategoryId(item.getId());
			break;
		case FACILITY:
		case CUSINE:
		case TAG:
			elementsPosition = position;
			item = mElements.get(position);
			((TextView) mFilterItems.get(type).findViewById(R.id.txt_filter_item)).setText(item.getName());
			mFilter.setElementId(item.getId());
			break;
		default:
			break;
		}
	}
	
	private void initFilter() {
		// Without the extra, -1 falls to the default case, which cancels and finishes; ids 3, 5
		// and 6 all get the plain category filter.
		Long filterCategory = getIntent().getLongExtra("categoryId", -1L);
		
		switch (filterCategory.intValue()) {
		case 1:
			createSleepFilter();
			break;
		case 2:
			createEatFilter();
			break;
		case 3:
			createDiscoverFilter();
			break;
		case 4:
			createLiveFilter();
			break;
		case 5:
			createDiscoverFilter();
			break;
		case 6:
			createDiscoverFilter();
			break;
		case 7:
			createNeedsFilter();
			break;
		default:
			setResult(RESULT_CANCELED);
			finish();
			break;
		}
		// The same id is sent to the server as the catId parameter.
		loadFilterData(filterCategory.intValue());
	}
	
	private void loadFilterData(int filterCategory) {
		InitFilterTask initFilterTask = new InitFilterTask(this, filterCategory);
		initFilterTask.execute();
	}
	
	private void addBottom() {
		View bottom = View.inflate(this, R.layout.filter_bottom, null);
		mFilterLayout.addView(bottom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}

	private void createEatFilter() {
		elementsHeader = "Cusine";
		mElements.setFilterType(FilterType.CUSINE);
		addFilterSection("Cusine");
		addFilterItem("All cusines", new ElementsListener(), FilterType.CUSINE);
	}

	private void createSleepFilter() {
		categoriesHeader = "Category";
		mCategories.setFilterType(FilterType.CATEGORY);
		addFilterSection("Category");
		addFilterItem("All categories", new CategoryListener(), FilterType.CATEGORY);

		elementsHeader = "Facilities";
		mElements.setFilterType(FilterType.FACILITY);
		addFilterSection("Facilities");
		addFilterItem("All facilities", new ElementsListener(), FilterType.FACILITY);
	}
	
	private void createDiscoverFilter() {
		categoriesHeader = "Category";
		mCategories.setFilterType(FilterType.CATEGORY);
		addFilterSection("Category");
		addFilterItem("All categories", new CategoryListener(), FilterType.CATEGORY);
	}
	
	private void createNeedsFilter() {
		categoriesHeader = "Category";
		mCategories.setFilterType(FilterType.CATEGORY);
		addFilterSection("Category");
		addFilterItem("All categories", new CategoryListener(), FilterType.CATEGORY);
	}
	
	private void createLiveFilter() {
		categoriesHeader = "Category";
		mCategories.setFilterType(FilterType.CATEGORY);
		addFilterSection("Category");
		addFilterItem("All categories", new CategoryListener(), FilterType.CATEGORY);

		elementsHeader = "Tags";
		mElements.setFilterType(FilterType.TAG);
		addFilterSection("Tag");
		addFilterItem("All tags", new ElementsListener(), FilterType.TAG);
		
		addFilterSection("Date");
		// Date rows pass a non-null extra text, so they show "Tap to select" instead of an arrow;
		// a picked date replaces that text through the date listeners.
		addF("From date", new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker opens on today's date each time, not on a date chosen earlier.
				final Calendar c = Calendar.getInstance();
				DatePickerDialog dpd = new DatePickerDialog(FilterActivity.this, 
						mFromDateSetListener,
						c.get(Calendar.YEAR), 
						c.get(Calendar.MONTH), 
						c.get(Calendar.DAY_OF_MONTH)
				);
		  	    dpd.show();
			}
		}, FilterType.DATE_FROM, "Tap to select");
		addF("To date", new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				DatePickerDialog dpd = new DatePickerDialog(FilterActivity.this, 
						mToDateSetListener,
						c.get(Calendar.YEAR), 
						c.get(Calendar.MONTH), 
						c.get(Calendar.DAY_OF_MONTH)
				);
		  	    dpd.show();
			}
		}, FilterType.DATE_TO, "Tap to select");
	}

	private void showCategoryDialog() {
		DialogFragment newFragment = FilterItemsDialog.newInstance(categoriesHeader, mCategories, categoriesPosition);
		newFragment.show(getSupportFragmentManager(), "categoryDialog");
	}

	private void showElementsDialog() {
		DialogFragment newFragment = FilterItemsDialog.newInstance(elementsHeader, mElements, elementsPosition);
		newFragment.show(getSupportFragmentManager(), "elementsDialog");
	}
	
	private void addFilterSection(String sectionTitle) {
		String s = sectionTitle.toUpperCase();
		RelativeLayout newFilterSection = (RelativeLayout) View.inflate(this, R.layout.filter_section, null);
		TextView sectionTitleView = (TextView) newFilterSection.findViewById(R.id.txt_filter_section);
		sectionTitleView.setTypeface(mTfDinPro);
		sectionTitleView.setText(s);
		mFilterLayout.addView(newFilterSection);
	}
	

	/**
	 * Inflates one row, adds it to the layout and registers it in mFilterItems under filterType. A
	 * null extraText keeps the arrow used by list rows; any other value hides the arrow, shows the
	 * extra text and swaps in the line background used by the date rows.
	 */
	private void addF(String itemText, OnClickListener onClickListener, FilterType filterType, String extraText) {
		RelativeLayout newFilterItem = (RelativeLayout) View.inflate(this, R.layout.filter_item, null);
		TextView itemTextView = (TextView) newFilterItem.findViewById(R.id.txt_filter_item);
		itemTextView.setTypeface(mTfDinPro);
		itemTextView.setText(itemText);
		if (!(extraText == null)) {
			newFilterItem.findViewById(R.id.filter_item_arrow).setVisibility(View.GONE);
			TextView extraTextView = (TextView) newFilterItem.findViewById(R.id.txt_filter_item_extra);
			extraTextView.setVisibility(View.VISIBLE);
			extraTextView.setTypeface(mTfDinPro);
			extraTextView.setText(extraText);
			newFilterItem.setBackgroundResource(R.drawable.filter_item_line_bg);
		}
		newFilterItem.setOnClickListener(onClickListener);
		mFilterLayout.addView(newFilterItem);
		mFilterItems.put(filterType, newFilterItem);
	}
	
	private void addFilterItem(String itemText, OnClickListener onClickListener, FilterType filterType) {
		addF(itemText, onClickListener, filterType, null);
	}

	private DatePickerDialog.OnDateSetListener mFromDateSetListener = 
			new DatePickerDialog.OnDateSetListener() {
	
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Starting from the current time and setting only year, month and day leaves the time
			// fields as they are, and the dd.MM.yyyy format drops them anyway. DatePicker months
			// start at 0 like Calendar.MONTH, so monthOfYear goes in unchanged.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			mFilter.setDateFrom(sdf.format(cal.getTime()));
			((TextView) mFilterItems.get(FilterType.DATE_FROM).findViewById(R.id.txt_filter_item_extra)).setText(mFilter.getDateFrom());
		}

	}; 
	private DatePickerDialog.OnDateSetListener mToDateSetListener = 
			new DatePickerDialog.OnDateSetListener() {
	
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Same steps as the from-date listener, stored as the end date.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			mFilter.setDateTo(sdf.format(cal.getTime()));
			((TextView) mFilterItems.get(FilterType.DATE_TO).findViewById(R.id.txt_filter_item_extra)).setText(mFilter.getDateTo());
		}

	}; 

	
	/**
	 * Each list row opens the dialog for its own list with the last chosen position.
	 */
	private class CategoryListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			showCategoryDialog();
		}
	}

	private class ElementsListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			showElementsDialog();
		}
	}

	/**
	 * Fetches the category and element choices for the given category id off the main thread and
	 * appends them to mCategories and mElements on completion.
	 */
	private class InitFilterTask extends AsyncTask<Void, Void, AsyncResult> {

		private Context iContext;
		private int iCategoryId;

		public InitFilterTask(Context context, int categoryId) {
			iContext = context;
			iCategoryId = categoryId;
		}

		@Override
		public void onPreExecute() {
		}

		/**
		 * Uses initfilter.json to get the filter information
		 */
		@Override
		protected AsyncResult doInBackground(Void... params) {
			// Get the init filter url
			String serverUrl = AppConf.getServerUrl(iContext);
			String initFilterUrl = serverUrl + "initfilter.json";

			// Put the parameters in a bundle
			Bundle bundle = new Bundle();
			// The category id goes as the string parameter catId on a GET request to
			// initfilter.json under the configured server url.
			bundle.putString("catId", Integer.toString(iCategoryId));

			AsyncResult ar = null;
			// Query the url with given parameters
			try {
				String response = Utils.openUrl(
						initFilterUrl, "GET", bundle, iContext);
				// Status 0 means the request returned; any exception gives status 1 with an empty
				// response.
				ar = new AsyncResult(0, "OK", response);
			} catch (Exception e) {
				e.printStackTrace();
				ar = new AsyncResult(
						1, "Failed to initalize filter", "");
			}
			return ar;
		}

		@Override
		public void onPostExecute(AsyncResult ar) {
			// A failed fetch ends the screen with RESULT_CANCELED.
			if(ar.getStatus() != 0) {
				setResult(RESULT_CANCELED);
				finish();
			}
			String response = ar.getResponse();
			try {
				try {
					JSONObject responseJSON = new JSONObject(response);
					// Both arrays must be present; a missing key throws and is only logged,
					// leaving the lists empty.
					JSONArray categoryArray = responseJSON.getJSONArray("categories");
					JSONArray elementsArray = responseJSON.getJSONArray("elements");
					// An empty array adds nothing, not even the "all" entry, so that list stays
					// empty.
					if(categoryArray.length() > 0) {
						addItemsToList(categoryArray, mCategories);
					}
					if(elementsArray.length() > 0) {
						addItemsToList(elementsArray, mElements);
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			} finally {
			}
		}
		
		private void addItemsToList(JSONArray dataArray, FilterItemList list) throws JSONException {
			// The "all" entry with id -1 goes first so it sits at position 0, matching the
			// starting dialog positions; types without such an entry, such as the dates, add
			// nothing first.
			switch (list.getFilterType()) {
			case CATEGORY:
				list.add(new FilterItem("All categories", -1L));
				break;
			case FACILITY:
				list.add(new FilterItem("All facilities", -1L));
				break;
			case CUSINE:
				list.add(new FilterItem("All cusines", -1L));
				break;
			case TAG:
				list.add(new FilterItem("All tags", -1L));
				break;
			default:
				break;
			}
			
			// Each object needs a name and an id; a missing or wrongly typed key throws
			// JSONException, which stops the loop with earlier items already added.
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject categoryItemJSON = dataArray.getJSONObject(i);
				String name = categoryItemJSON.getString("name");
				long id = categoryItemJSON.getLong("id");
				list.add(new FilterItem(name, id));
			}
		}
	}

}
