/*
 * Fetches a list of location details from the server on a background thread and appends them to a
 * list that the caller owns and an adapter displays. The caller passes execute a path relative to
 * the configured server URL and a Bundle of request parameters. doInBackground wraps the response
 * text in an AsyncResult. onPostExecute then runs on the UI thread: it parses the JSON, adds at
 * most limit entries to itemList, refreshes the adapter, closes the progress dialog opened in
 * onPreExecute and reports the server's item count through OnLoadFinished.
 */
package is.dorrezo.beiceland.android.discover;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.location.LocDetail;
import is.dorrezo.beiceland.android.location.LocationDetail;
import is.dorrezo.beiceland.android.location.LocationElement;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.AsyncResult;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadDiscoverDetail extends AsyncTask<Object, Void, AsyncResult> {

	/**
	 * Caps how many entries from the response are added; 0 or less adds none, though count is
	 * still reported.
	 */
	private int limit;
	private String TAG = getClass().getName();
	private ArrayAdapter listAdapter;
	private Context context;
	/**
	 * Shared with the adapter and the caller. Parsed entries are appended and never cleared here,
	 * so repeated loads into the same list accumulate.
	 */
	private ArrayList<LocationDetail> itemList;

	private ProgressDialog progressDialog;
	private OnLoadFinished onLoadFinished;

	public LoadDiscoverDetail(ArrayList<LocationDetail> itemList, ArrayAdapter listAdapter, Context context,
							  int limit, OnLoadFinished onLoadFinished) {
		this.itemList = itemList;
		this.listAdapter = listAdapter;
		this.context = context;
		this.limit = limit;
		this.onLoadFinished = onLoadFinished;
	}

	@Override
	protected AsyncResult doInBackground(Object... objects) {

		// objects[0] is appended to the server URL as the path; objects[1] must be a Bundle or the
		// cast below throws on the background thread.
		String url = AppConf.getServerUrl(context) + objects[0];
		Bundle b = (Bundle) objects[1];

		AsyncResult result;

		try {
			String response = Utils.openUrl(url, "GET", b, context);
			result = new AsyncResult(0, "OK", response);
		}catch(Exception e){
			e.printStackTrace();
			// Any failure yields status 1 with an empty body; onPostExecute then fails to parse ""
			// as JSON, so the adapter is refreshed with nothing added and count stays 0.
			result = new AsyncResult(1, "Failed to load content", "");
		}

		return result;
	}

	@Override
	protected void onPreExecute() {
		// Indeterminate and cancelable by the user; it is dismissed only in onPostExecute.
		progressDialog = ProgressDialog.show(context, "", context.getString(R.string.progress_loading), true, true);

	}

	@Override
	protected void onPostExecute(AsyncResult result) {
		Log.d(TAG, result.getResponse());
		int count = 0;

		try {

			JSONObject json = new JSONObject(result.getResponse());

			int status = json.getInt("status");

			// A nonzero status is only logged and parsing still goes on to read items; if the
			// message key is absent, getString throws into the catch below.
			if(status!=0){
				Log.e(TAG, "Failed to load locationDetail: " + json.getString("message"));
			}


			JSONArray jArray = json.getJSONArray("items");
			// count is the full length of items, not how many were added: with 25 items and limit
			// 10, ten entries are added and 25 is reported.
			count = jArray.length();

			for (int i=0; i < jArray.length() && i < limit; i++)
			{

				LocationDetail item = new LocationDetail();

				JSONObject o = jArray.getJSONObject(i);

				// Fields read without an isNull guard must be present. If one is missing, the loop
				// is aborted, and entries already added stay in the list.
				item.setSubCategoryName(o.getString("subCategoryName"));
				if( !o.isNull("id") ){
					item.setId( o.getLong("id") );
				}

				item.setImagePath(o.getString("imagePath"));
				item.setName(o.getString("name"));
				item.setCity(o.getString("city"));

				if( !o.isNull("images") ) {
					JSONArray aimages = o.getJSONArray("images");
					for (int j = 0; j < aimages.length(); j++) {
						item.getImages().add(aimages.getString(j));
					}
				}

				if( !o.isNull("distance") ) {
					item.setDistance(o.getString("distance"));
				}

				if( !o.isNull("subCategoryId") ){
					item.setSubCategoryId( o.getLong("subCategoryId") );
				}
				if( !o.isNull("categoryId") ){
					item.setCategoryId( o.getLong("categoryId") );
				}
				if( !o.isNull("address") ){
					item.setAddress( o.getString("address") );
				}
				if( !o.isNull("phone") ){
					item.setPhone( o.getString("phone") );
				}
				if( !o.isNull("email") ){
					item.setEmail( o.getString("email") );
				}

				item.setFavorite(o.getBoolean("favorite"));

				if( !o.isNull("elements") ){
					JSONArray aelements = o.getJSONArray("elements");
					for( int k = 0; k < aelements.length(); k++ ){
						// Each nested element needs elementId and element, and each detail needs
						// all five of its keys; one missing key in a nested entry ends the whole
						// parse, not just that entry.
						JSONObject jel = aelements.getJSONObject(k);
						LocationElement element = new LocationElement();
						element.setId( jel.getLong("elementId") );
						element.setName( jel.getString("element") );
						item.getElements().add(element);
					}
				}

				if( !o.isNull("details") ){
					JSONArray aelements = o.getJSONArray("details");
					for( int k = 0; k < aelements.length(); k++ ){
						JSONObject jel = aelements.getJSONObject(k);
						LocDetail detail = new LocDetail();
						detail.setId( jel.getLong("id") );
						detail.setName( jel.getString("name") );
						detail.setTypeId( jel.getLong("typeId") );
						detail.setValue( jel.getString("value") );
						detail.setValueType( jel.getInt("valueType") );
						item.getDetails().add(detail);
					}
				}

				item.setLat(o.getDouble("lat"));
				item.setLon(o.getDouble("lon"));

				item.setOffer(o.getBoolean("offer"));

				if( !o.isNull("description") ) {
					item.setDescription(o.getString("description"));
				}

				if( !o.isNull("categoryName") ) {
					item.setCategoryName( o.getString("categoryName") );
				}

				if( !o.isNull("website") ) {
					item.setWebsite( o.getString("website") );
				}

				itemList.add(item);
			}



			listAdapter.notifyDataSetChanged();

		} catch (JSONException e) {
			e.printStackTrace();
			listAdapter.notifyDataSetChanged();
		}

		// Reached after both success and a parse failure, so the dialog closes and the listener
		// hears back in either case.
		progressDialog.dismiss();
		onLoadFinished.loadFinished(count);

	}

	/**
	 * Called once per load on the UI thread, after the dialog is dismissed, with the length of the
	 * server's items array or 0.
	 */
	public static interface OnLoadFinished{

		public void loadFinished(int count);
	}
}
