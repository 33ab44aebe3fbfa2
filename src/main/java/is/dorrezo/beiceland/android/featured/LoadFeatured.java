/*
 * Fetches the featured rows in the background and appends them to a shared list. doInBackground
 * waits one second and then sends a GET request to the server URL joined with the given path,
 * using the given parameters; the response or the failure is wrapped in an AsyncResult.
 * onPostExecute runs on the UI thread: it parses the JSON into Featured rows of FeaturedItems,
 * appends them to itemList, notifies the adapter and then calls loadFinished. execute must be
 * given a path followed by a Bundle.
 */
package is.dorrezo.beiceland.android.featured;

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

public class LoadFeatured extends AsyncTask<Object, Void, AsyncResult> {

	private Context context;
	/**
	 * Only notifyDataSetChanged is called on this adapter, so its element type is never used.
	 */
	private ArrayAdapter listAdapter;
	private ArrayList<Featured> itemList;
	private ProgressDialog progressDialog;
	private OnLoadFinished onLoadFinished;
	
	private String TAG = this.getClass().getName();
	
	public LoadFeatured(ArrayList<Featured> itemList, ArrayAdapter listAdapter, Context context, OnLoadFinished onLoadFinished) {
			this.itemList = itemList;
			this.listAdapter = listAdapter;
			this.context = context;
			this.onLoadFinished = onLoadFinished;
	}

	@Override
    protected void onPreExecute() {
    	
    }
	
	@Override
	protected AsyncResult doInBackground(Object... loadParams) {
		
		try {
			// The request starts one second after the task begins; an interrupt is printed, and
			// the request still goes ahead.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		AsyncResult result;
		
		// The first argument is appended to the configured server URL, for example
		// "featured.json". The second argument is cast to Bundle, which throws ClassCastException
		// if it is anything else.
		String url = AppConf.getServerUrl(context) + loadParams[0];
		Bundle params = (Bundle)loadParams[1];		

		try {
		    String responseString = Utils.openUrl(url, "GET", params, context);
		    result = new AsyncResult(0, "OK", responseString);
		} catch (Exception e) {
			e.printStackTrace();
			result = new AsyncResult(1, "Failed to load content", "");
		}
		
	    return result;
	}
	
	@Override
	protected void onPostExecute(AsyncResult result) {
		Log.d(TAG, result.getResponse());
		
		try {
			JSONObject json = new JSONObject(result.getResponse());
			// A nonzero status is only logged and parsing continues; if the "featured" array is
			// then missing, the catch block below handles it.
			int status = json.getInt("status");
			if (status != 0) {
				Log.e(TAG, "Failed to load featured: " + json.getString("message"));
			}
			JSONArray jArray = json.getJSONArray("featured");
			// Rows are appended in JSON order; the index field is stored but the list is not
			// sorted by it.
			for (int i = 0; i < jArray.length(); i++) {
				Featured featured = new Featured();
				featured.setItems(new ArrayList<FeaturedItem>());
				JSONObject featuredObject = jArray.getJSONObject(i);
				featured.setDisplayType(featuredObject.getInt("displayType"));
				featured.setIndex(featuredObject.getInt("index"));
				JSONArray itemArray = featuredObject.getJSONArray("items");
				for (int j = 0; j < itemArray.length(); j++) {
					FeaturedItem item = new FeaturedItem();
					JSONObject itemObject = itemArray.getJSONObject(j);
					item.setCategory(itemObject.getString("category"));
					// id, tagId and categoryId may be null and are then left unset. Every other
					// field is required, and one missing field stops the parse. Rows added before
					// that stay in itemList.
					if (!itemObject.isNull("id")) {
						item.setId(itemObject.getLong("id"));
					}
					item.setImagePath(itemObject.getString("imagePath"));
					item.setName(itemObject.getString("name"));
					item.setPos(itemObject.getInt("pos"));
					item.setSubcategory(itemObject.getString("subcategory"));
					if (!itemObject.isNull("tagId")) {
						item.setTagId(itemObject.getLong("tagId"));
					}
					item.setCity(itemObject.getString("city"));
					if (!itemObject.isNull("categoryId")) {
						item.setCategoryId(itemObject.getLong("categoryId"));
					}
					item.setClickType(itemObject.getInt("clickType"));
					featured.getItems().add(item);
				}
				itemList.add(featured);
			}
			
			// The adapter is notified once, after every row has been appended.
			listAdapter.notifyDataSetChanged();
			
		} catch (JSONException e) {
			e.printStackTrace();
			// The adapter is still notified so that rows parsed before the error are drawn, and an
			// error message is then shown.
			listAdapter.notifyDataSetChanged();
			Utils.displayContextMessage(context, R.string.dialog_title_error, "Failed to load data");
		}
		
		// The callback runs after a successful parse and after a JSONException, so the caller's
		// progress indicator is cleared in both cases.
		onLoadFinished.loadFinished();
	}
	
	/**
	 * FeaturedFragment implements this to hide its progress bar.
	 */
	public interface OnLoadFinished {
		public void loadFinished();
	}
	
}
