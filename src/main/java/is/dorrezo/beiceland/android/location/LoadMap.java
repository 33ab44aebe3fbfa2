/*
 * Fetches marker positions for the map from the server in the background and parses them on the UI
 * thread into the caller's list. The request works as in the list loader: param[0] is the path and
 * param[1] is a Bundle of GET values. Here every item in the reply is kept and no adapter is
 * notified. OnMapLoadFinished is then told the reply's item count, and the caller draws markers
 * from the filled list.
 */
package is.dorrezo.beiceland.android.location;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.AsyncResult;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadMap extends AsyncTask<Object, Void, AsyncResult> {
	private String TAG = getClass().getName();
	private ArrayList<LocationPosition> itemList;
	private Context context;
	private OnMapLoadFinished onLoadFinished;

	public LoadMap(ArrayList<LocationPosition> itemList, Context context, OnMapLoadFinished onLoadFinished) {
		this.itemList = itemList;
		this.context = context;
		this.onLoadFinished = onLoadFinished;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected AsyncResult doInBackground(Object... param) {
		String url = AppConf.getServerUrl(context) + param[0];
		AsyncResult result;
		Bundle b = (Bundle) param[1];
		try {
			String response = Utils.openUrl(url, "GET", b, context);
			result = new AsyncResult(0, "OK", response);
		} catch(Exception e) {
			e.printStackTrace();
			// Status 1 with an empty body; parsing "" then throws, so the error dialog shows and
			// count stays 0.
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
			if (status != 0) {
				Log.e(TAG, "Failed to load featured: " + json.getString("message"));
			}
			JSONArray jArray = json.getJSONArray("items");
			count = jArray.length();
			for (int i = 0; i < jArray.length(); i++) {
				LocationPosition item = new LocationPosition();
				JSONObject o = jArray.getJSONObject(i);
				if (!o.isNull("id")) {
					item.setId(o.getLong("id"));
				}
				if (!o.isNull("subCategoryId")) {
					item.setSubCategoryId(o.getLong("subCategoryId"));
				}
				// lat, lon and offer are required; a missing one throws, which keeps positions
				// already added and skips the rest.
				item.setLat(o.getDouble("lat"));
				item.setLon(o.getDouble("lon"));
				item.setOffer(o.getBoolean("offer"));
				itemList.add(item);
			}
		} catch(JSONException e) {
			e.printStackTrace();
			Utils.displayContextMessage(context, R.string.dialog_title_error, "Failed to load data");
		}
		// Called even after a parse error, so the caller can hide its progress bar.
		onLoadFinished.mapLoadFinished(count);
	}


	public interface OnMapLoadFinished {
		public abstract void mapLoadFinished(int count);
	}
}
