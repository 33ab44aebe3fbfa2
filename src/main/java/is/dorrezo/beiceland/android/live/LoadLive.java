/*
 * Fetches one page of the live feed in the background, then on the UI thread parses its date
 * sections and their events into lists shared with the list adapter. doInBackground waits one
 * second, then sends a GET to the server URL plus the given path, using the given Bundle as
 * parameters; any exception becomes a result with an empty response. onPostExecute parses that
 * response, appends the sections and their items, refreshes the adapter and passes the item count
 * to the OnLoadFinished callback.
 */
package is.dorrezo.beiceland.android.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;

import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.AsyncResult;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the live feed sections and their items from the server.
 */
public class LoadLive extends AsyncTask<Object, Void, AsyncResult> {

	private String TAG = getClass().getName();
	/**
	 * Lists owned by the caller; this task only appends to them, on the UI thread in
	 * onPostExecute.
	 */
	private ArrayList<EventLocation> itemList;
	private ArrayList<EventSection> sections;
	private ArrayAdapter listAdapter;
	private Context context;
	private OnLoadFinished onLoadFinished;
	private ProgressDialog progressDialog;

	public LoadLive(ArrayList<EventLocation> itemList, ArrayList<EventSection> sections, ArrayAdapter listAdapter,
					   Context context, OnLoadFinished onLoadFinished) {
		this.itemList = itemList;
		this.sections = sections;
		this.listAdapter = listAdapter;
		this.context = context;
		this.onLoadFinished = onLoadFinished;
	}

	@Override
	protected AsyncResult doInBackground(Object... params) {
		// Short delay before loading
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		String url = AppConf.getServerUrl(context) + params[0];
		Bundle parameters = (Bundle)params[1];
		AsyncResult out;
		try {
			String response = Utils.openUrl(url, "GET", parameters, context);
			out = new AsyncResult(0, "OK", response);
		} catch (Exception e) {
			e.printStackTrace();
			// An empty response makes the JSON parse in onPostExecute fail, so a network error
			// ends with a count of 0.
			out = new AsyncResult(1, "Failed to load content", "");
		}
		return out;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(AsyncResult res) {
		Log.d(TAG, res.getResponse());
		// Parse json
		int countItems = 0;
		try {
			JSONObject json = new JSONObject(res.getResponse());
			int status = json.getInt("status");
			// A non-zero status is only logged; parsing still goes on and fails only if the
			// expected fields are absent.
			if (status != 0) {
				Log.e(TAG, "Failed to load featured: " + json.getString("message"));
			}
			// Sections are first gathered in a local list, so a parse error leaves the shared
			// lists untouched.
			Collection<EventSection> parsedSections = new ArrayList<EventSection>();
			JSONArray jArray = json.getJSONArray("sections");
			for (int i = 0; i < jArray.length(); i++) {
				EventSection section = new EventSection();
				section.setItems(new ArrayList<EventLocation>());
				JSONObject sectionObj = jArray.getJSONObject(i);
				section.setDate(sectionObj.getString("date"));
				JSONArray itemArray = sectionObj.getJSONArray("items");
				for (int j = 0; j < itemArray.length(); j++) {
					// Counted before the item is parsed; a failure partway through adds none and
					// reports 0.
					countItems++;
					EventLocation item = new EventLocation();
					JSONObject itemObj = itemArray.getJSONObject(j);
					item.setSubCategoryName(itemObj.getString("subCategoryName"));
					// id, distance and subCategoryId may be JSON null and are then left unset;
					// every other field is required, and a missing one throws JSONException.
					if (!itemObj.isNull("id")) {
						item.setId(itemObj.getLong("id"));
					}
					item.setImagePath(itemObj.getString("imagePath"));
					item.setName(itemObj.getString("name"));
					item.setCity(itemObj.getString("city"));
					item.setDate(itemObj.getString("date"));
					if (!itemObj.isNull("distance")) {
						item.setDistance(itemObj.getString("distance"));
					}
					if (!itemObj.isNull("subCategoryId")) {
						item.setSubCategoryId(itemObj.getLong("subCategoryId"));
					}
					item.setTime(itemObj.getString("time"));
					item.setLat(itemObj.getDouble("lat"));
					item.setLon(itemObj.getDouble("lon"));
					item.setVenue(itemObj.getString("venue"));
					item.setOffer(itemObj.getBoolean("offer"));
					section.getItems().add(item);
				}
				parsedSections.add(section);
			}
			// Items are appended section by section in server order, so itemList follows the
			// section order. Example: sections with 3 and 4 items add 7 items and report 7.
			sections.addAll(parsedSections);
			for (EventSection sec : parsedSections) {
				itemList.addAll(sec.getItems());
			}
			listAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			// Nothing of the page was added.
			countItems = 0;
		}
		// Called after both a successful parse and a parse failure, so the caller hides its
		// progress bar in either case.
		onLoadFinished.loadFinished(countItems);
	}

	/**
	 * Callback told how many items the page held, or 0 when it could not be parsed.
	 */
	public interface OnLoadFinished {
		void loadFinished(int countItems);
	}

}
