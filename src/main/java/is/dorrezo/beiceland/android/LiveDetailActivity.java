/*
 * Shows one event's details and the events near it, loaded from livedetail.json, and lets the user
 * mark the event a favourite. onCreate starts the loader on a list it shares with the adapter, and
 * loadFinished reads the first loaded item for the heading and the favourite state. When a
 * Facebook token is stored, a favourites click goes straight to toggleFavorite. Otherwise a
 * Facebook login runs first; its callback trades the Facebook profile for a server token and then
 * toggles. Server answers reach the main thread through RunnerListener, which closes the progress
 * dialog, and isFavorite goes back to the starter when the screen closes.
 */
package is.dorrezo.beiceland.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import is.dorrezo.beiceland.android.live.ListAdapterLiveDetail;
import is.dorrezo.beiceland.android.live.LiveDescriptionActivity;
import is.dorrezo.beiceland.android.live.LiveDetail;
import is.dorrezo.beiceland.android.live.LoadLiveDetail;
import is.dorrezo.beiceland.android.utils.AsyncBeIcelandRunner;
import is.dorrezo.beiceland.android.utils.BeIcelandError;
import is.dorrezo.beiceland.android.utils.FbInfo;
import is.dorrezo.beiceland.android.utils.Utils;

/**
 * An event's detail and the events near it, as DiscoverDetailActivity shows a place. Back returns
 * whether the event is a favourite.
 */
public class LiveDetailActivity extends Activity implements LoadLiveDetail.OnLoadFinished {

	/** The calendar dates the server sends. */
	private final SimpleDateFormat calendarFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

	/**
	 * Favourite state of the shown event. It is read from the first loaded item, flipped only
	 * after the server answers status 0, and returned as the "isFavorite" result.
	 */
	private boolean isFavorite;
	/**
	 * 0 when the starting intent carries no "id".
	 */
	private Long eventId;

	/**
	 * The loader fills this list and the adapter shows it; both are given this same list.
	 */
	private ArrayList<LiveDetail> items = new ArrayList<LiveDetail>();
	private ImageButton btnFavorites;
	private ProgressBar loadProgress;
	/**
	 * Null until the first favourites click; dismissProgress checks for that.
	 */
	private ProgressDialog progressDialog;

	private SharedPreferences mPrefs;
	/**
	 * Must exist before any login starts, because onActivityResult forwards login results to it.
	 */
	private CallbackManager callbackManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the discover detail layout.
		setContentView(R.layout.discover_detail);

		// These preferences hold the Facebook and server tokens that are read and written below.
		mPrefs = getSharedPreferences("BeIceland", MODE_PRIVATE);
		// Registered in onCreate so the login callback is in place before a favourites click can
		// start a login.
		setUpFacebook();

		// The screen metrics are handed to the adapter.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		loadProgress = (ProgressBar) findViewById(R.id.load_progressbar);
		// Stays shown until loadFinished hides it.
		loadProgress.setVisibility(View.VISIBLE);
		btnFavorites = (ImageButton) findViewById(R.id.btn_favorites);

		ListAdapterLiveDetail listAdapter = new ListAdapterLiveDetail(this, R.id.empty, items, dm);
		((ListView) findViewById(R.id.list)).setAdapter(listAdapter);

		eventId = getIntent().getLongExtra("id", 0);
		Utils.sendViewTrackerBeIceland("/liveDetail?id=" + eventId, this);
		((TextView) findViewById(R.id.txt_feed)).setText("");

		Bundle b = new Bundle();
		b.putString("id", eventId.toString());
		b.putString("token", mPrefs.getString("be_access_token", ""));
		// The loader's limit is 10 unless the starter sets "limit"; onClickDetail passes 1. The
		// request carries the event id and the stored server token, or an empty string when none
		// is stored.
		new LoadLiveDetail(items, listAdapter, this, getIntent().getIntExtra("limit", 10), this).execute("livedetail.json", b);
	}

	@Override
	public void loadFinished(int countItems) {
		loadProgress.setVisibility(View.GONE);
		// With nothing loaded, the heading stays blank and the favourites button is not made
		// visible here.
		if (items.size() != 0) {
			// The first item supplies the heading and the starting favourite state.
			LiveDetail item = items.get(0);
			((TextView) findViewById(R.id.txt_feed)).setText(item.getSubCategoryName());
			isFavorite = item.isFavorite();
			btnFavorites.setImageResource(isFavorite ? R.drawable.btnset_favorite_on : R.drawable.btnset_favorite_off);
			btnFavorites.setVisibility(View.VISIBLE);
		}
	}

	private void setUpFacebook() {
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(final LoginResult loginResult) {
				// The Facebook token and its expiry time in milliseconds are stored before the
				// profile request is made.
				mPrefs.edit().putString("fb_access_token", loginResult.getAccessToken().getToken())
						.putLong("fb_access_expires", loginResult.getAccessToken().getExpires().getTime()).commit();
				Utils.setFacebookToken(LiveDetailActivity.this, loginResult.getAccessToken().getToken());
				// The profile request runs asynchronously. Its raw answer is parsed into FbInfo
				// and sent, with the Facebook token attached, to the server's Facebook login.
				GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						FbInfo info = Utils.parseFbMe(response.getRawResponse());
						info.setFbToken(loginResult.getAccessToken().getToken());
						new AsyncBeIcelandRunner().fbLogin(LiveDetailActivity.this, info, new RunnerListener() {
							@Override
							void onResponse(String response) throws Exception {
								JSONObject json = new JSONObject(response);
								// A non-zero status becomes a BeIcelandError, which RunnerListener
								// shows as an error dialog; in that case no server token is
								// stored.
								if (json.getInt("status") != 0) {
									throw new BeIcelandError(json.getString("message"));
								}
								mPrefs.edit().putString("be_access_token", json.getString("token")).commit();
								// With the server token saved, this completes the favourites click
								// that started the login.
								toggleFavorite();
							}
						});
					}
				});
				Bundle parameters = new Bundle();
				// The profile fields to fetch; email, birthday and location match the read
				// permissions asked for in onClickFavorites.
				parameters.putString("fields", "id,name,email,gender,birthday,location");
				request.setParameters(parameters);
				request.executeAsync();
			}

			@Override
			public void onCancel() {
				// Cancel and error close the progress dialog here, since no RunnerListener will
				// run for them.
				dismissProgress();
				Toast.makeText(LiveDetailActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(FacebookException exception) {
				dismissProgress();
				Toast.makeText(LiveDetailActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
			}
		});
	}

	public void onClickFavorites(View v) {
		// The dialog is cancelable and stays up until a RunnerListener answer, or a login cancel
		// or error, closes it.
		progressDialog = ProgressDialog.show(this, "", getString(R.string.pd_facebookconnect), true, true);
		// With no stored Facebook token, any earlier Facebook session is logged out and a fresh
		// login asks for email, birthday and location; the login callback then calls
		// toggleFavorite.
		if (Utils.getFacebookToken(this).equals("")) {
			LoginManager.getInstance().logOut();
			LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_birthday", "user_location"));
		} else {
			toggleFavorite();
		}
	}

	/** Adds the event to the favourites through addlivefav.json, or removes it. */
	private void toggleFavorite() {
		// Asks for the opposite of the current state, so a favourite is removed and any other
		// event is added.
		new AsyncBeIcelandRunner().liveFavorite(this, eventId, mPrefs, !isFavorite, new RunnerListener() {
			@Override
			void onResponse(String response) throws Exception {
				JSONObject json = new JSONObject(response);
				if (json.getInt("status") != 0) {
					throw new BeIcelandError(json.getString("message"));
				}
				// Flipped only after success, so a failed request leaves the state and the icon as
				// they were.
				isFavorite = !isFavorite;
				btnFavorites.setImageResource(isFavorite ? R.drawable.btnset_favorite_on : R.drawable.btnset_favorite_off);
			}
		});
	}

	/** Brings AsyncBeIcelandRunner's answers, which come on its own thread, to the main thread. */
	private abstract class RunnerListener implements AsyncBeIcelandRunner.RequestListener {
		/**
		 * Runs on the main thread; any exception it throws is shown as an error dialog with its
		 * message.
		 */
		abstract void onResponse(String response) throws Exception;

		@Override
		public void onComplete(final String response, Object state) {
			// The progress dialog is closed before the response is handled, whether handling
			// succeeds or throws.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dismissProgress();
					try {
						onResponse(response);
					} catch (Exception e) {
						Utils.displayMessage(LiveDetailActivity.this, R.string.dialog_title_error, e.getMessage());
					}
				}
			});
		}

		@Override
		public void onBeIcelandError(BeIcelandError e, Object state) {
			// Server errors are shown the same way as any other failure.
			onException(e, state);
		}

		@Override
		public void onException(final Exception e, Object state) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dismissProgress();
					Utils.displayMessage(LiveDetailActivity.this, R.string.dialog_title_error, e.getMessage());
				}
			});
		}
	}

	private void dismissProgress() {
		// Covers both the case where no dialog was ever shown and the case where it is already
		// closed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void onClickMap(View v) {
		// The LiveDetail comes from the clicked view's tag, as in the other click handlers.
		LiveDetail item = (LiveDetail) v.getTag();
		Intent i = new Intent(this, MapFullscreenActivity.class);
		i.putExtra("lat", item.getLat());
		i.putExtra("lon", item.getLon());
		i.putExtra("heading", item.getName());
		// The marker icon MapFullscreenActivity draws.
		i.putExtra("icon", R.drawable.pindetail);
		startActivity(i);
	}

	/** Hands the event to a calendar app. */
	public void onClickCalendar(View v) {
		LiveDetail item = (LiveDetail) v.getTag();
		// The location reads as "venue, city".
		Intent i = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
				.putExtra(CalendarContract.Events.TITLE, item.getName())
				.putExtra(CalendarContract.Events.EVENT_LOCATION, item.getVenue() + ", " + item.getCity());
		// Each date is parsed with calendarFormat. If the begin date parses and the end date does
		// not, only the begin time is sent; if neither parses, the intent carries no times.
		try {
			i.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarFormat.parse(item.getCalendarDate()).getTime());
			i.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarFormat.parse(item.getCalendarEndDate()).getTime());
		} catch (Exception noDates) {
			// the calendar app asks for the time
		}
		startActivity(i);
	}

	public void onClickDescription(View v) {
		LiveDetail item = (LiveDetail) v.getTag();
		Intent i = new Intent(this, LiveDescriptionActivity.class);
		i.putExtra("description", item.getDescription());
		i.putExtra("heading", item.getName());
		startActivity(i);
	}

	public void onClickWebsite(View v) {
		final LiveDetail item = (LiveDetail) v.getTag();
		// Without an item or a website nothing happens; otherwise the browser opens only after the
		// user confirms.
		if (item != null && item.getWebsite() != null) {
			new AlertDialog.Builder(this).setTitle(item.getWebsite()).setMessage(R.string.gotoweb)
					.setNegativeButton(R.string.dialog_no, null)
					.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getWebsite())));
						}
					}).show();
		}
	}

	/** A nearby event. */
	public void onClickDetail(View v) {
		LiveDetail item = (LiveDetail) v.getTag();
		Intent i = new Intent(this, LiveDetailActivity.class);
		i.putExtra("id", item.getId());
		i.putExtra("heading", item.getSubCategoryName());
		// A limit of 1 for the nearby event's own screen.
		i.putExtra("limit", 1);
		startActivity(i);
	}

	public void onClickBack(View v) {
		Intent returnIntent = new Intent();
		// The starter reads this to update its own favourite mark.
		returnIntent.putExtra("isFavorite", isFavorite);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// The system back key takes the same path as the back button, so the favourite result is
		// always set; the view argument is not used.
		onClickBack(null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes login results to the Facebook callback registered in setUpFacebook; without this
		// the login never reports back.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
