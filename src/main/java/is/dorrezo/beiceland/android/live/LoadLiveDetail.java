/*
 * Fetches live detail records in the background, then on the UI thread parses up to limit of them
 * into a list shared with an adapter. doInBackground sends a GET to the server URL plus the given
 * path with the Bundle as parameters; any exception gives an empty response. onPostExecute appends
 * each parsed LiveDetail, refreshes the adapter, shows an error message if parsing fails, and then
 * reports a count to OnLoadFinished.
 */
package is.dorrezo.beiceland.android.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.AsyncResult;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadLiveDetail extends AsyncTask<Object, Void, AsyncResult> {

	private String TAG = getClass().getName();
	private ArrayList<LiveDetail> itemList;
	private ArrayAdapter listAdapter;
	private Context context;
	/**
	 * Upper bound on how many records one response adds to itemList.
	 */
	private int limit;
	private OnLoadFinished onLoadFinished;
	private ProgressDialog progressDialog;

	public LoadLiveDetail(ArrayList<LiveDetail> itemList, ArrayAdapter listAdapter,
							  Context context, int limit, OnLoadFinished onLoadFinished) {
		this.itemList = itemList;
		this.listAdapter = listAdapter;
		this.context = context;
		this.limit = limit;
		this.onLoadFinished = onLoadFinished;
	}

	@Override
	protected AsyncResult doInBackground(Object... params) {
		// params[0] is the path appended to the server URL; params[1] must be a Bundle of query
		// parameters.
		String url = AppConf.getServerUrl(context) + params[0];
		Bundle parameters = (Bundle)params[1];
		AsyncResult out;
		try {
			String response = Utils.openUrl(url, "GET", parameters, context);
			out = new AsyncResult(0, "OK", response);
		} catch (Exception e) {
			e.printStackTrace();
			out = new AsyncResult(1, "Failed to load detail", "");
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
			// A non-zero status is only logged; the items are still parsed if present.
			if (status != 0) {
				Log.e(TAG, "Failed to load liveDetail: " + json.getString("message"));
			}
			JSONArray jArray = json.getJSONArray("items");
			// The count reported is the full array length, not the number added: with 15 records
			// and limit 10, 10 are added and 15 is reported. It is set before any item is parsed,
			// so a later error still reports it.
			countItems = jArray.length();
			for (int i = 0; i < jArray.length() && i < limit; i++) {
				LiveDetail item = new LiveDetail();
				JSONObject itemObj = jArray.getJSONObject(i);
				// Most detail fields may be JSON null and are then skipped; subCategoryName,
				// imagePath, name, city, favorite, lat, lon and offer are required and throw
				// JSONException when missing.
				item.setSubCategoryName(itemObj.getString("subCategoryName"));
				if (!itemObj.isNull("id")) {
					item.setId(itemObj.getLong("id"));
				}
				item.setImagePath(itemObj.getString("imagePath"));
				item.setName(itemObj.getString("name"));
				item.setCity(itemObj.getString("city"));
				if (!itemObj.isNull("date")) {
					item.setDate(itemObj.getString("date"));
				}
				if (!itemObj.isNull("distance")) {
					item.setDistance(itemObj.getString("distance"));
				}
				if (!itemObj.isNull("subCategoryId")) {
					item.setSubCategoryId(itemObj.getLong("subCategoryId"));
				}
				if (!itemObj.isNull("time")) {
					item.setTime(itemObj.getString("time"));
				}
				item.setFavorite(itemObj.getBoolean("favorite"));
				item.setLat(itemObj.getDouble("lat"));
				item.setLon(itemObj.getDouble("lon"));
				if (!itemObj.isNull("venue")) {
					item.setVenue(itemObj.getString("venue"));
				}
				item.setOffer(itemObj.getBoolean("offer"));
				if (!itemObj.isNull("calendarDate")) {
					item.setCalendarDate(itemObj.getString("calendarDate"));
				}
				if (!itemObj.isNull("description")) {
					item.setDescription(itemObj.getString("description"));
				}
				if (!itemObj.isNull("tags")) {
					item.setTags(itemObj.getString("tags"));
				}
				if (!itemObj.isNull("website")) {
					item.setWebsite(itemObj.getString("website"));
				}
				if (!itemObj.isNull("calendarEndDate")) {
					item.setCalendarEndDate(itemObj.getString("calendarEndDate"));
				}
				// Each item is added as soon as it is parsed, so an error partway through leaves
				// the earlier ones in the list.
				itemList.add(item);
			}
			listAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			// Items added before the error are shown, and the failure is told.
			listAdapter.notifyDataSetChanged();
			// An empty response from a failed request also ends up here, since it cannot be parsed
			// as a JSON object.
			Utils.displayContextMessage(context, R.string.dialog_title_error, "Failed to load data");
		}
		// Reports 0 only when the error came before the items array was read.
		onLoadFinished.loadFinished(countItems);
	}

	/**
	 * Callback told the length of the items array, or 0 when parsing failed before that array was
	 * read.
	 */
	public interface OnLoadFinished {
		void loadFinished(int countItems);
	}

}
