/*
 * Fetches favorites or search results from the server in the background and appends them as
 * FeaturedItem entries to a list shared with the adapter. The caller passes execute the endpoint
 * path and a Bundle of parameters. onPostExecute parses the JSON on the UI thread, refreshes the
 * adapter and reports the item count to OnLoadFinished. Progress display is left to the caller,
 * since onPreExecute does nothing.
 */
package is.dorrezo.beiceland.android.favorites;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;

import is.dorrezo.beiceland.android.featured.FeaturedItem;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.AsyncResult;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadFavorites extends AsyncTask<Object, Void, AsyncResult> {

	private String TAG = getClass().getName();
	private ArrayAdapter listAdapter;
	private Context context;
	private ArrayList<FeaturedItem> itemList;

	private OnLoadFinished onLoadFinished;

	public LoadFavorites(ArrayList<FeaturedItem> itemList, ArrayAdapter listAdapter, Context context,
						 OnLoadFinished onLoadFinished) {
		this.itemList = itemList;
		this.listAdapter = listAdapter;
		this.context = context;
		this.onLoadFinished = onLoadFinished;
	}

	@Override
	protected AsyncResult doInBackground(Object... objects) {

		try {
			// Waits one second before each request; an interrupt is only printed and the request
			// still goes out.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		String url = AppConf.getServerUrl(context) + objects[0];
		Bundle b = (Bundle) objects[1];

		AsyncResult result;

		try {
			String response = Utils.openUrl(url, "GET", b, context);
			result = new AsyncResult(0, "OK", response);
		}catch(Exception e){
			e.printStackTrace();
			// A failure leaves an empty body, which fails the JSON parse below and ends with count
			// 0.
			result = new AsyncResult(1, "Failed to load content", "");
		}

		return result;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onPostExecute(AsyncResult result) {
		Log.d(TAG, result.getResponse());

		int count = 0;
		
		try {

			JSONObject json = new JSONObject(result.getResponse());

			int status = json.getInt("status");

			if(status!=0){
				Log.e(TAG, "Failed to load featured: " + json.getString("message"));
			}

			JSONArray a = json.getJSONArray("items");

			// Set before the loop, so if an entry lacks a required field, the full length is still
			// reported even though fewer items were added.
			count = a.length();

			for (int j=0; j<a.length(); j++) {
				FeaturedItem item = new FeaturedItem();
				JSONObject o = a.getJSONObject(j);
				// category, imagePath, name, pos, subcategory, city and clickType are required;
				// id, tagId and categoryId are optional and stay unset when null or absent.
				item.setCategory(o.getString("category"));
				if( !o.isNull("id") ){
					item.setId( o.getLong("id") );
				}
				item.setImagePath(o.getString("imagePath"));
				item.setName(o.getString("name"));
				item.setPos(o.getInt("pos"));
				item.setSubcategory(o.getString("subcategory"));
				if( !o.isNull("tagId") ) {
					item.setTagId(o.getLong("tagId"));
				}
				item.setCity(o.getString("city"));
				if( !o.isNull("categoryId") ){
					item.setCategoryId(o.getLong("categoryId"));
				}
				item.setClickType(o.getInt("clickType"));

				itemList.add(item);
			}

			listAdapter.notifyDataSetChanged();

		} catch (JSONException e) {
			e.printStackTrace();
			listAdapter.notifyDataSetChanged();
		}
		
		// Reached after both success and a parse failure, so the caller can hide its progress
		// display in either case.
		onLoadFinished.loadFinished(count);

	}

	public static interface OnLoadFinished{

		public void loadFinished(int count);
	}
}
