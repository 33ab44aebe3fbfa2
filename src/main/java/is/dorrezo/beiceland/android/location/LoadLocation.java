/*
 * Fetches one page of location details from the server on a background thread, then parses the
 * JSON reply on the UI thread into the caller's list. doInBackground builds the URL from the
 * server base and a path, sends the Bundle as GET parameters, and wraps the reply or the failure
 * in an AsyncResult. onPostExecute appends up to limit items to itemList, tells the adapter, and
 * reports the reply's item count to OnLoadFinished. The list and the adapter are shared with the
 * caller, so items are added in place rather than returned.
 */
package is.dorrezo.beiceland.android.location;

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

/**
 * Expects execute(path, bundle): param[0] is appended to the server URL, and param[1] must be a
 * Bundle of query values.
 */
public class LoadLocation extends AsyncTask<Object, Void, AsyncResult> {
	private String TAG = getClass().getName();
	private ArrayList<LocationDetail> itemList;
	private ProgressDialog progressDialog;
	private Context context;
	private ArrayAdapter listAdapter;
	private OnLoadFinished onLoadFinished;
	/**
	 * Page size; it also caps how many parsed items are kept, and a value above 1 turns on the
	 * one-second delay.
	 */
	private int limit;

	public LoadLocation(ArrayList<LocationDetail> itemList, ArrayAdapter listAdapter, Context context, int limit, OnLoadFinished onLoadFinished) {
		this.itemList = itemList;
		this.listAdapter = listAdapter;
		this.context = context;
		this.onLoadFinished = onLoadFinished;
		this.limit = limit;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected AsyncResult doInBackground(Object... param) {
		// With the caller's limit of 50, this pauses the worker thread for a second before each
		// request; an interrupt is only logged and the request still runs.
		if (limit > 1) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		String url = AppConf.getServerUrl(context) + param[0];
		AsyncResult result;
		Bundle b = (Bundle) param[1];
		try {
			String response = Utils.openUrl(url, "GET", b, context);
			result = new AsyncResult(0, "OK", response);
		} catch(Exception e) {
			e.printStackTrace();
			result = new AsyncResult(1, "Failed to load content", "");
		}
		return result;
	}

	@Override
	protected void onPostExecute(AsyncResult result) {
		Log.d(TAG, result.getResponse());
		int count = 0;
		try {
			JSONObject json = new JSONObject(result.getResponse());
			int status = json.getInt("status");
			// A nonzero status is only logged; parsing still goes on and still needs an items
			// array.
			if (status != 0) {
				Log.e(TAG, "Failed to load featured: " + json.getString("message"));
			}
			JSONArray jArray = json.getJSONArray("items");
			// count is the size of the whole reply, not the number added: a reply of 60 items with
			// limit 50 adds 50 but reports 60.
			count = jArray.length();
			for (int i = 0; i < jArray.length() && i < limit; i++) {
				LocationDetail item = new LocationDetail();
				JSONObject o = jArray.getJSONObject(i);
				// subCategoryName, imagePath, name, city, favorite, lat, lon and offer are
				// required. A missing one throws and ends the page, leaving items already added in
				// itemList, which the adapter is then told of.
				item.setSubCategoryName(o.getString("subCategoryName"));
				// Optional fields are read only when present and non-null, so absent ones keep the
				// LocationDetail defaults.
				if (!o.isNull("id")) {
					item.setId(o.getLong("id"));
				}
				item.setImagePath(o.getString("imagePath"));
				item.setName(o.getString("name"));
				item.setCity(o.getString("city"));
				JSONArray aimages;
				if (!o.isNull("images")) {
					aimages = o.getJSONArray("images");
					for (int j = 0; j < aimages.length(); j++) {
						item.getImages().add(aimages.getString(j));
					}
				}
				item.setFavorite(o.getBoolean("favorite"));
				if (!o.isNull("distance")) {
					item.setDistance(o.getString("distance"));
				}
				if (!o.isNull("subCategoryId")) {
					item.setSubCategoryId(o.getLong("subCategoryId"));
				}
				if (!o.isNull("address")) {
					item.setAddress(o.getString("address"));
				}
				if (!o.isNull("phone")) {
					item.setPhone(o.getString("phone"));
				}
				if (!o.isNull("email")) {
					item.setEmail(o.getString("email"));
				}
				JSONArray aelements;
				if (!o.isNull("elements")) {
					aelements = o.getJSONArray("elements");
					for (int k = 0; k < aelements.length(); k++) {
						JSONObject jel = aelements.getJSONObject(k);
						LocationElement element = new LocationElement();
						// Each element or detail entry needs all the keys read here; a missing one
						// throws and ends the page, just as a missing required field does.
						element.setId(jel.getLong("elementId"));
						element.setName(jel.getString("element"));
						item.getElements().add(element);
					}
				}
				if (!o.isNull("details")) {
					aelements = o.getJSONArray("details");
					for (int k = 0; k < aelements.length(); k++) {
						JSONObject jel = aelements.getJSONObject(k);
						LocDetail detail = new LocDetail();
						detail.setId(jel.getLong("id"));
						detail.setName(jel.getString("name"));
						detail.setTypeId(jel.getLong("typeId"));
						detail.setValue(jel.getString("value"));
						detail.setValueType(jel.getInt("valueType"));
						item.getDetails().add(detail);
					}
				}
				item.setLat(o.getDouble("lat"));
				item.setLon(o.getDouble("lon"));
				if (!o.isNull("categoryId")) {
					item.setCategoryId(o.getLong("categoryId"));
				}
				item.setOffer(o.getBoolean("offer"));
				if (!o.isNull("description")) {
					item.setDescription(o.getString("description"));
				}
				if (!o.isNull("categoryName")) {
					item.setCategoryName(o.getString("categoryName"));
				}
				if (!o.isNull("website")) {
					item.setWebsite(o.getString("website"));
				}
				itemList.add(item);
			}
			listAdapter.notifyDataSetChanged();
		} catch(JSONException e) {
			e.printStackTrace();
			// The adapter is still notified, so items parsed before the error are shown.
			listAdapter.notifyDataSetChanged();
			Utils.displayContextMessage(context, R.string.dialog_title_error, "Failed to load data");
		}
		// Runs on both success and failure, so the caller always leaves its loading state.
		onLoadFinished.loadFinished(count);
	}


	/**
	 * Receives the reply's item count, or 0 when the reply did not parse.
	 */
	public interface OnLoadFinished {
		public abstract void loadFinished(int count);
	}
}
