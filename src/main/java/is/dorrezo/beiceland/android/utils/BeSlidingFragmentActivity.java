/*
 * Hosts the app's sliding side menu and swaps the main content area for the screen picked from a
 * menu row. Menu taps reach onClickMenuItem with a numeric category, which usually logs a tracker
 * view and then calls showFragment or showLocationFragment; both replace the fragment in
 * main_fragment, record it in mContent and close the menu. Login runs in three steps: the SDK
 * login, a profile request for the user's fields, and a post of those fields to the server's
 * fbLogin.json, whose token is saved under be_access_token in the BeIceland preferences. The
 * registered LogoutListener is told to flip a menu row between login (2000) and logout (2001) as a
 * login starts, fails or is undone. Back presses pop the fragment back stack, or, with nothing to
 * pop, need a second press within two seconds to leave.
 */
package is.dorrezo.beiceland.android.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.daytours.DayToursFragment;
import is.dorrezo.beiceland.android.favorites.FavoritesFragment;
import is.dorrezo.beiceland.android.featured.FeaturedFragment;
import is.dorrezo.beiceland.android.flybus.FlyBusFragment;
import is.dorrezo.beiceland.android.live.LiveFragment;
import is.dorrezo.beiceland.android.location.LocationFragment;
import is.dorrezo.beiceland.android.location.LocationMapFragment;
import is.dorrezo.beiceland.android.terms.TermsFragment;

import java.util.Arrays;

import org.json.JSONObject;

public class BeSlidingFragmentActivity extends SlidingFragmentActivity {

	private final String TAG = BeSlidingFragmentActivity.class.getName();

	/**
	 * The fragment last placed in main_fragment; showFragment compares against it by identity, and
	 * onBackPressed rereads it after popping the back stack.
	 */
	protected Fragment mContent;
	protected FragmentManager fragmentManager;
	
	/**
	 * Set through setCustomEventListener; the login, login-failure and logout paths call it
	 * without a null check, so it must be set before a login or logout row is tapped.
	 */
	private LogoutListener logoutListener;

	private LocationFragment location = null;
	private Fragment other = null;

	/**
	 * Shown by onClickLogin and closed through dismissProgress when the server answers or the
	 * login fails or is cancelled.
	 */
	private ProgressDialog progressDialog;

	/** The menu row that started the login, turned back into login if the login fails. */
	private int loginMenuId;

	private boolean locationActive = false;

	private boolean loading = false;

	/**
	 * True for two seconds after a first back press with an empty back stack; showFragment and
	 * showLocationFragment reset it, so navigating in between needs two fresh presses to leave.
	 */
	private boolean doubleBackToExitPressedOnce;

	private AccessToken accessToken;

	private LoginManager loginManager;

	private CallbackManager callbackManager;

	/**
	 * Assigned only in the login success callback, and read again when the server reply stores its
	 * token, so that reply depends on this assignment having run first.
	 */
	private SharedPreferences mPrefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK and the callback manager are set up first so that onActivityResult has a
		// callbackManager to forward login results to.
		setUpFacebook();


		fragmentManager = getSupportFragmentManager();

		// The open menu leaves 30% of the screen width showing content; on a 1080-pixel-wide
		// screen the behind offset is (int)(1080*0.3) = 324 pixels.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		getSlidingMenu().setBehindOffset((int)(metrics.widthPixels*0.3));
	}

	// region Facebook methods
	public void setUpFacebook() {
		// The SDK must be initialised before LoginManager is used below.
		FacebookSdk.sdkInitialize(getApplicationContext());

		callbackManager = CallbackManager.Factory.create();

		accessToken = AccessToken.getCurrentAccessToken();
		loginManager = LoginManager.getInstance();
		// This one callback handles every login started by onClickLogin; results reach it only
		// because onActivityResult passes them to callbackManager.
		loginManager.registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(final LoginResult loginResult) {
						// Stores the token object's string form and its expiry in epoch
						// milliseconds, then records the raw token through Utils.setFacebookToken,
						// which is what isConnectedFacebook checks.
						mPrefs = getSharedPreferences("BeIceland", MODE_PRIVATE);
						SharedPreferences.Editor editor = mPrefs.edit();
						editor.putString("fb_access_token", loginResult
								.getAccessToken().toString());
						editor.putLong("fb_access_expires", loginResult
								.getAccessToken().getExpires().getTime());

						editor.commit();

						Log.d("Success", "Login");
						Utils.setFacebookToken(BeSlidingFragmentActivity.this,
								loginResult.getAccessToken().getToken());

						// Fetches the user's profile with the fields set further down; the raw
						// reply is parsed into FbInfo, which is given the SDK token and posted to
						// the server.
						GraphRequest request = GraphRequest.newMeRequest(
								loginResult.getAccessToken(),
								new GraphRequest.GraphJSONObjectCallback() {
									@Override
									public void onCompleted(JSONObject me,
											GraphResponse response) {
										Log.v("LoginActivity Response ",
												response.toString());
										Log.d(TAG, response.getRawResponse());

										final FbInfo info = Utils
												.parseFbMe(response
														.getRawResponse());
										info.setFbToken(loginResult
												.getAccessToken().getToken());

										String url = AppConf
												.getServerUrl(BeSlidingFragmentActivity.this)
												+ "fbLogin.json";
										// The server reply decides the outcome: an exception here
										// undoes the login through loginFailed and shows an error
										// message.
										AsyncBeRunner asyncRunner = new AsyncBeRunner(
												url, new Utils.RequestListener() {

													@Override
													public void onException(
															Exception e) {
														loginFailed();
														Utils.displayMessage(
																BeSlidingFragmentActivity.this,
																R.string.dialog_title_error,
																"Failed to log in");
													}

													@Override
													public void onComplete(
															String response) {

														try {
															JSONObject json = new JSONObject(
																	response);

															int status = json
																	.getInt("status");

															// Only status 0 stores the server token; any
															// other status fails the login.
															if (status == 0) {
																SharedPreferences.Editor editor = mPrefs
																		.edit();
																editor.putString(
																		"be_access_token",
																		json.getString("token"));
																editor.commit();
																dismissProgress();

															} else {
																onException(null);
															}

														} catch (Exception e) {
															// A reply that is not JSON, or has status 0 but no
															// token, only closes the progress dialog;
															// loginFailed is not called on this path.
															dismissProgress();														}
													}

												}, BeSlidingFragmentActivity.this);

										// The profile fields and the SDK token go into the bundle
										// handed to the runner's execute.
										Bundle b = new Bundle();
										b.putString("name", info.getName());
										b.putString("email", info.getEmail());
										b.putString("country",
												info.getCountry());
										b.putString("birthDate",
												info.getBirthDate());
										b.putString("fbToken",
												info.getFbToken());
										b.putString("fbId", info.getFbId());
										asyncRunner.execute(b);

									}
								});
						// Limits the Graph API profile request to these fields.
						Bundle parameters = new Bundle();
						parameters.putString("fields",
								"id,name,email,gender, birthday,location");
						request.setParameters(parameters);
						request.executeAsync();

					}

					// Cancel and error both close the progress dialog, clear the stored token and
					// relabel the row back to login through loginFailed.
					@Override
					public void onCancel() {
						loginFailed();
						Toast.makeText(BeSlidingFragmentActivity.this,
								"Login Cancel", Toast.LENGTH_LONG).show();
					}

					@Override
					public void onError(FacebookException exception) {
						loginFailed();
						Toast.makeText(BeSlidingFragmentActivity.this,
								exception.getMessage(), Toast.LENGTH_LONG)
								.show();
					}
				});
	}

	// endregion

	public void onClickMenu(View v) {
		// Toggles the sliding menu: when open it shows the content, when closed it opens.
		if (getSlidingMenu().isMenuShowing()){
			getSlidingMenu().showContent();
		} else {
			getSlidingMenu().showMenu();
		}
	}

	/**
	 * Maps a row's category to an action: 1, 2, 3, 5, 6 and 1337 open a location list; 4, 1001,
	 * 1002, 76, 77 and 78 open their own fragments; 2000 to 2002 handle login, logout and the
	 * website prompt; other values do nothing. Every case but 78 logs a tracker view first. The id
	 * is the row's own id, used only by login and logout to relabel that row. A null category
	 * throws when unboxed.
	 */
	public void onClickMenuItem(Long category, int id) {
		Log.d(TAG, "onClickMenuItem");
		switch (category.intValue()) {
		case 1:
			Utils.sendViewTrackerBeIceland("/sleep", this);
			this.onClickSleep();
			break;
		case 2:
			Utils.sendViewTrackerBeIceland("/eat", this);
			this.onClickEat();
			break;
		case 3:
			Utils.sendViewTrackerBeIceland("/discover", this);
			this.onClickDiscover();
			break;
		case 4:
			Utils.sendViewTrackerBeIceland("/live", this);
			showFragment(new LiveFragment());
			break;
		case 5:
			Utils.sendViewTrackerBeIceland("/enjoy", this);
			this.onClickEnjoy();
			break;
		case 6:
			Utils.sendViewTrackerBeIceland("/shop", this);
			this.onClickShop();
			break;
		case 1337:
			Utils.sendViewTrackerBeIceland("/needs", this);
			this.onClickNeeds();
			break;
		case 76:
			Utils.sendViewTrackerBeIceland("/daytours", this);
			this.onClickDaytours();
			break;
		case 77:
			Utils.sendViewTrackerBeIceland("/flybus", this);
			this.onClickFlyBus();
			break;
		case 78:
			this.onClickTerms();
			break;
		case 1001:
			Utils.sendViewTrackerBeIceland("/featured", this);
			showFragment(new FeaturedFragment());
			break;
		case 1002:
			Utils.sendViewTrackerBeIceland("/favorites", this);

			// Favorites shares FavoritesFragment with search; it passes a null text, whereas
			// search passes the query.
			Bundle args = new Bundle();
			args.putString("heading", "Favorites");
			args.putString("text", null);
			Fragment fragment =  new FavoritesFragment();
			fragment.setArguments(args);
			showFragment(fragment);

			break;
		case 2000:
			this.onClickLogin(id);
			break;
		case 2001:
			this.onClickLogout(id);
			break;
		case 2002:
			this.onClickWebsite();
			break;
		default:
			break;
		}
	}

	private void onClickTerms() {
		TermsFragment fragment = new TermsFragment();
		showFragment(fragment);		
	}

	/**
	 * A login that ends without the server's token leaves the app logged out, with the menu row
	 * back on login (2000).
	 */
	private void loginFailed() {
		dismissProgress();
		// An empty stored token makes isConnectedFacebook return false.
		Utils.setFacebookToken(this, "");
		// Relabels the row saved in loginMenuId, not whichever row was tapped last.
		logoutListener.callback(loginMenuId, 2000L, getString(R.string.menu_login));
	}

	private void dismissProgress() {
		// Does nothing when no dialog was ever shown or it is already closed, so every login
		// outcome can call it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void onClickDaytours() {
		DayToursFragment fragment = new DayToursFragment();
		showFragment(fragment);
	}

	private void onClickFlyBus() {
		Fragment flybusFragment = new FlyBusFragment();
		showFragment(flybusFragment);
	}

	public void setLoading(boolean b) {
		this.loading = b;
	}

	protected void search(String text) {
		Utils.sendViewTrackerBeIceland("/search", this);

		// Same fragment as favorites, told apart by the Search heading and the query in text.
		Bundle args = new Bundle();
		args.putString("heading", "Search");
		args.putString("text", text);
		Fragment fragment =  new FavoritesFragment();
		fragment.setArguments(args);

		showFragment(fragment);

	}

	private void onClickWebsite() {
		// Asks before leaving the app; only Yes logs the tracker view and opens the bewebsite
		// string in a browser, and No just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(R.string.gotobeweb);
		builder.setNegativeButton(R.string.dialog_no,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.dialog_yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Utils.sendViewTrackerBeIceland("/website",
								BeSlidingFragmentActivity.this);
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(getString(R.string.bewebsite)));
						startActivity(browserIntent);
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void onClickLogout(int id) {

		// Only a connected session is logged out of the SDK and has its row relabelled; the stored
		// keys and token are cleared and the logout message shown either way.
		if (isConnectedFacebook()) {
			LoginManager.getInstance().logOut();
			logoutListener.callback(id, 2000L, getString(R.string.menu_login));

		}
		Utils.sendViewTrackerBeIceland("/logout", this);

		// Clears the three keys written during login.
		SharedPreferences prefs = getSharedPreferences("BeIceland", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("fb_access_token");
		editor.remove("fb_access_expires");
		editor.remove("be_access_token");
		editor.commit();

		Utils.setFacebookToken(BeSlidingFragmentActivity.this, "");
		Utils.displayContextMessage(getSlidingMenu().getContext(),
				R.string.dialog_title_logout,
				getString(R.string.dialog_message_logout));
	}

	private void onClickLogin(int id) {

		// An already connected user gets no new login.
		if (!isConnectedFacebook()) {

			// Indeterminate and cancelable by the user; dismissProgress closes it when the login
			// ends.
			progressDialog = ProgressDialog
					.show(this,
							"",
							getString(R.string.pd_facebookconnect),
							true, true);

			// Any leftover SDK session is logged out first so the login starts fresh with these
			// three read permissions.
			LoginManager.getInstance().logOut();
			LoginManager.getInstance().logInWithReadPermissions(this,
					Arrays.asList("email", "user_birthday", "user_location"));
			Utils.sendViewTrackerBeIceland("/login", this);
			// The menu item switches to logout (2001) right away, before the login result arrives;
			// loginFailed turns it back.
			loginMenuId = id;
			logoutListener.callback(id, 2001L, getString(R.string.menu_logout));
		}
	}

	public boolean isConnectedFacebook() {

		// Connected means the stored Facebook token is not empty; login success sets it, and
		// loginFailed and onClickLogout set it to empty.
		return !Utils.getFacebookToken(this).equals("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login results come back here from the SDK's login screen; without this forward the
		// callbacks registered in setUpFacebook never run.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	public void onClickFeatured(View v) {
		Fragment fragment = new FeaturedFragment();
		showFragment(fragment);
	}

	public void onClickLive(View v) {
		LiveFragment fragment = new LiveFragment();
		showFragment(fragment);
	}

	private void showFragment(Fragment fragment) {
		doubleBackToExitPressedOnce = false;

		// Compared by identity; each caller here passes a new instance, so the replace runs on
		// each call, and the menu closes either way.
		if (mContent != fragment) {
			mContent = fragment;
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			// Replaced without addToBackStack, so onBackPressed finds no entry to pop for these
			// screens.
			fragmentTransaction.replace(R.id.main_fragment, fragment);
			fragmentTransaction.commit();
		}
		getSlidingMenu().showContent();
	}

	/**
	 * Each of these six builds location list arguments: a heading, the JSON path on the server and
	 * an id; Sleep is sleep.json with id 1, and Needs uses id 7 although its menu category is
	 * 1337.
	 */
	public void onClickSleep() {
		Bundle args = new Bundle();
		args.putString("heading", "Sleep");
		args.putString("url", "sleep.json");
		args.putLong("id", 1L);
		showLocationFragment(args);
	}

	public void onClickEat() {
		Bundle args = new Bundle();
		args.putString("heading", "Eat");
		args.putString("url", "eat.json");
		args.putLong("id", 2L);
		showLocationFragment(args);
	}

	public void onClickDiscover() {
		Bundle args = new Bundle();
		args.putString("heading", "Discover");
		args.putString("url", "discover.json");
		args.putLong("id", 3L);
		showLocationFragment(args);
	}

	public void onClickEnjoy() {
		Bundle args = new Bundle();
		args.putString("heading", "Enjoy");
		args.putString("url", "enjoy.json");
		args.putLong("id", 5L);
		showLocationFragment(args);
	}

	public void onClickShop() {
		Bundle args = new Bundle();
		args.putString("heading", "Shop");
		args.putString("url", "shop.json");
		args.putLong("id", 6L);
		showLocationFragment(args);
	}

	public void onClickNeeds() {
		Bundle args = new Bundle();
		args.putString("heading", "Needs");
		args.putString("url", "needs.json");
		args.putLong("id", 7L);
		showLocationFragment(args);
	}

	private void showLocationFragment(Bundle args) {
		doubleBackToExitPressedOnce = false;

			// Always a new LocationMapFragment, replaced without an identity check or back stack
			// entry.
			LocationMapFragment mloc = new LocationMapFragment();
			mloc.setArguments(args);
			mContent = mloc;

			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.main_fragment, mContent);
			fragmentTransaction.commit();
			getSlidingMenu().showContent();
	}

	@Override
	public void onBackPressed() {

		// With back stack entries a press pops one, and mContent is reread from main_fragment so
		// showFragment compares against the screen now shown.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			super.onBackPressed();

			mContent = getSupportFragmentManager()
					.findFragmentById(R.id.main_fragment);

		} else {
			if (doubleBackToExitPressedOnce) {
				super.onBackPressed();
			} else {
				// The first press only arms the flag and shows a toast; a second press within 2000
				// ms leaves, otherwise the posted runnable disarms it.
				doubleBackToExitPressedOnce = true;
				Toast.makeText(this,
						"Click the back button again to quit the application.",
						Toast.LENGTH_SHORT).show();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						doubleBackToExitPressedOnce = false;
					}
				}, 2000);
			}
		}
	}

	/**
	 * Lets the menu relabel a row: id names the row, category is the action code it now sends
	 * (2000 login or 2001 logout), and title its new text.
	 */
	public interface LogoutListener {
		public void callback(int id, long category, String title);
	}
	
	/**
	 * Must be called before any login or logout runs, as those paths use the listener directly.
	 */
	public void setCustomEventListener(LogoutListener eventListener) {
		this.logoutListener = eventListener;
	}
}
