/*
 * Shows the details of one location, loaded from the server into a list, and lets the user open
 * related screens or toggle the location as a favourite. LoadLocation fills the shared items list
 * behind the adapter and then calls loadFinished, which sets the heading and the starting
 * favourite state from the first item. Row taps read a LocationDetail from the view tag and start
 * other activities or show phone, email or web dialogs. When no Facebook token is stored, toggling
 * a favourite first runs a chain: Facebook login, a Graph "me" request, then a post to
 * fbLogin.json that stores the server token and calls addToFavorite. The login result reaches that
 * chain only because onActivityResult forwards to callbackManager. The final isFavorite value is
 * returned to the caller on back.
 */
package is.dorrezo.beiceland.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import is.dorrezo.beiceland.android.discover.ListAdapterDiscoverDetail;
import is.dorrezo.beiceland.android.location.LoadLocation;
import is.dorrezo.beiceland.android.location.LocationDetail;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.AsyncBeRunner;
import is.dorrezo.beiceland.android.utils.FbInfo;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoadLocation.OnLoadFinished so that loadFinished runs once the location rows have
 * been fetched into items.
 */
public class DiscoverDetailActivity extends Activity implements LoadLocation.OnLoadFinished {

	private final String TAG = this.getClass().getSimpleName();

	/**
	 * Ids passed to showDialog by the click handlers and dispatched in onCreateDialog.
	 */
	public static final int DIALOG_PHONE = 0;
	public static final int DIALOG_EMAIL = 1;
	public static final int DIALOG_WEB = 2;

	/**
	 * Favourite state of the first loaded item. loadFinished sets it, addToFavorite flips it after
	 * a status-0 reply, and onClickBack returns it.
	 */
	private boolean isFavorite;
	/**
	 * Set from the "id" intent extra, which defaults to 0 when absent, and sent both to the detail
	 * load and to the favourite request.
	 */
	private Long locationId;

	private ListAdapterDiscoverDetail listAdapter;
	private ListView list;
	private ProgressDialog progressDialog;
	/**
	 * The same list instance goes to the adapter and to LoadLocation, so rows the loader adds are
	 * the rows the adapter shows and loadFinished reads.
	 */
	private ArrayList<LocationDetail> items = new ArrayList<LocationDetail>();

	private ImageButton btnFavorites;

	private ProgressBar loadProgress;

	/**
	 * Preferences file "BeIceland" holds the Facebook token and expiry as well as be_access_token,
	 * the server token used for loads and favourites.
	 */
	private SharedPreferences mPrefs;
	/**
	 * Receives login results only through the forwarding in onActivityResult.
	 */
	private CallbackManager callbackManager;
	private AccessToken accessToken;
	private LoginManager loginManager;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_detail);

		mPrefs = getSharedPreferences("BeIceland", MODE_PRIVATE);
		// Runs before any click so the login callback is registered before onClickFavorites can
		// start a login.
		setUpFacebook();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		loadProgress = (ProgressBar) findViewById(R.id.load_progressbar);
		// The spinner stays visible until loadFinished hides it.
		loadProgress.setVisibility(View.VISIBLE);

		listAdapter = new ListAdapterDiscoverDetail(this, R.id.empty, items,
				dm);
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(listAdapter);

		// getLongExtra returns a primitive that is autoboxed into the Long field, so toString
		// below cannot hit null.
		locationId = getIntent().getLongExtra("id", 0);
		Utils.sendViewTrackerBeIceland("/discoverDetail?id="
         		+ locationId.toString(), this);
		Bundle b = new Bundle();
		b.putString("id", locationId.toString());
		// Falls back to an empty token when the user has not yet logged in through the favourite
		// flow.
		b.putString("token", mPrefs.getString("be_access_token", ""));
		((TextView) findViewById(R.id.txt_feed)).setText("");

		// Defaults to 10, while onClickDetail opens nested detail screens with limit 1.
		int limit = getIntent().getIntExtra("limit", 10);

		btnFavorites = (ImageButton) findViewById(R.id.btn_favorites);
		LoadLocation load = new LoadLocation(items, listAdapter, this, limit, this);
		// Starts the background load with the endpoint name and the id/token bundle, and
		// loadFinished picks up the results.
		load.execute("locationdetail.json", b);

	}

	/**
	 * Routes a tapped row by category. Categories 1–3 and 5–7 reopen this activity for that item,
	 * while 4 opens LiveDetailActivity, and any other category does nothing. The item comes from
	 * the view tag, and getCategoryId is unboxed, so a null id would throw.
	 */
	public void onClickDetail(View v) {
		LocationDetail item = (LocationDetail) v.getTag();

		switch (item.getCategoryId().intValue()) {
		case 1:
		case 2:
		case 3:
		case 5:
		case 6:
		case 7:
			Intent i = new Intent(this, DiscoverDetailActivity.class);
			i.putExtra("id", item.getId());
			// Heading rule: categories 1, 3, 5 and 6 use the subcategory name, and 2 and 7 use the
			// category name. For example, an item with category 7 passes its category name.
			String heading = "";
			switch (item.getCategoryId().intValue()) {
			case 1:
			case 5:
				heading = item.getSubCategoryName();
				break;
			case 2:
				heading = item.getCategoryName();
				break;
			case 3:
				heading = item.getSubCategoryName();
				break;
			case 6:
				heading = item.getSubCategoryName();
				break;
			case 7:
				heading = item.getCategoryName();
				break;
			// The outer switch lets only the listed categories reach here, so this branch leaves
			// the heading empty only in theory.
			default:
				break;
			}
			i.putExtra("heading", heading);
			i.putExtra("limit", 1);
			startActivity(i);
			break;
		case 4:
			Intent event = new Intent(this, LiveDetailActivity.class);
			event.putExtra("id", item.getId());
			event.putExtra("heading", item.getSubCategoryName());
			event.putExtra("limit", 1);
			startActivity(event);
			break;
		default:
			break;
		}
	}

    /**
     * Registers the login callback. On success it saves the Facebook token and its expiry in
     * milliseconds, fetches the user's profile, and posts it to fbLogin.json. A reply with status
     * 0 stores be_access_token and then performs the favourite toggle the user asked for. Cancel
     * and error only close the progress dialog and show a toast.
     */
    public void setUpFacebook(){
        callbackManager = CallbackManager.Factory.create();
        accessToken = AccessToken.getCurrentAccessToken();
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        Log.d("Success", "Login");
                        SharedPreferences.Editor editor = mPrefs.edit();
                        editor.putString("fb_access_token", loginResult.getAccessToken().getToken());
                        editor.putLong("fb_access_expires", loginResult.getAccessToken().getExpires().getTime());
                        // commit writes synchronously, so the token is stored before the profile
                        // request starts.
                        editor.commit();

                        Utils.setFacebookToken(DiscoverDetailActivity.this,loginResult.getAccessToken().getToken());

                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted (
                                            JSONObject object,
                                            GraphResponse response) {
                                        Log.v("LoginActivity Response ", response.toString());
                                        Log.d(TAG, response.getRawResponse());
                                        // The raw Graph JSON is parsed into FbInfo, and its token
                                        // is then set from the login result so the server receives
                                        // the token just granted.
                                        FbInfo info = Utils.parseFbMe(response.getRawResponse());
                                        info.setFbToken(loginResult.getAccessToken().getToken());
                                        String url = AppConf.getServerUrl(DiscoverDetailActivity.this) + "fbLogin.json";
                                        AsyncBeRunner asyncBeRunner = new AsyncBeRunner(url, new Utils.RequestListener() {
                                            public void onComplete(String response) {
                                                Log.d(TAG,response);
                                                try {
                                                    JSONObject json = new JSONObject(response);
                                                    // Any status other than 0 goes through
                                                    // onException(null) and shows the login error
                                                    // message.
                                                    if (json.getInt("status") == 0) {
                                                        SharedPreferences.Editor editor = mPrefs.edit();
                                                        editor.putString("be_access_token",json.getString("token"));
                                                        editor.commit();
                                                        addToFavorite();
                                                    } else {
                                                        onException(null);
                                                    }
                                                } catch (Exception e) {
                                                    // A reply that cannot be parsed only closes the
                                                    // progress dialog, without any message.
                                                    dismissProgress();
                                                }
                                            }
                                            public void onException(Exception e) {
                                                dismissProgress();
                                                Utils.displayMessage(DiscoverDetailActivity.this, R.string.dialog_title_error, "Failed to log in");
                                            }
                                        }, DiscoverDetailActivity.this);
                                        Bundle b = new Bundle();
                                        b.putString("name", info.getName());
                                        b.putString("email", info.getEmail());
                                        b.putString("country", info.getCountry());
                                        b.putString("birthDate", info.getBirthDate());
                                        b.putString("fbToken", info.getFbToken());
                                        b.putString("fbId", info.getFbId());

                                        asyncBeRunner.execute(b);
                                    }
                                });

                        // The requested Graph fields decide what parseFbMe can fill in the profile
                        // sent to the server.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email,gender, birthday,location");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        dismissProgress();
                        Toast.makeText(DiscoverDetailActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        dismissProgress();
                        Toast.makeText(DiscoverDetailActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Returns false only when Utils.getFacebookToken gives exactly the empty string, and true for
     * any other value.
     */
    public boolean isConnectedFacebook(){
        if (Utils.getFacebookToken(this).equals(""))
            return false;
        else
            return true;
    }


	/**
	 * Opens the fullscreen map at the item's coordinates, titled with its name and drawn with the
	 * detail pin icon.
	 */
	public void onClickMap(View v) {
		LocationDetail item = (LocationDetail) v.getTag();
		Intent i = new Intent(this, MapFullscreenActivity.class);
		i.putExtra("lat", item.getLat());
		i.putExtra("lon", item.getLon());
		i.putExtra("heading", item.getName());
		i.putExtra("icon", R.drawable.pindetail);
		startActivity(i);
	}

	/**
	 * Passes the description and name as separate extras and also the whole item, which must be
	 * Serializable to fit in the intent.
	 */
	public void onClickDescription(View v) {
		LocationDetail item = (LocationDetail) v.getTag();
		Intent map = new Intent(this, DescriptionFullScreenActivity.class);
		map.putExtra("description", item.getDescription());
		map.putExtra("heading", item.getName());
		map.putExtra("item", item);
		startActivity(map);
	}

	/**
	 * The framework calls this the first time each managed dialog id is shown and keeps that
	 * dialog for later showDialog calls with the same id. An unknown id yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle b) {
		Dialog dialog;

		switch (id) {
		case DIALOG_EMAIL:
			dialog = createEmailDialog((LocationDetail) b
					.getSerializable("item"));
			break;
		case DIALOG_PHONE:
			dialog = createPhoneDialog((LocationDetail) b
					.getSerializable("item"));
			break;
		case DIALOG_WEB:
			dialog = createWebDialog((LocationDetail) b.getSerializable("item"));
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}
	
	/**
	 * Confirms before leaving the app, and "yes" opens the website string as a URI with
	 * ACTION_VIEW.
	 */
	private Dialog createWebDialog(final LocationDetail item) {
		final Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(item.getWebsite());
		builder.setMessage(R.string.gotoweb);
		builder.setNegativeButton(R.string.dialog_no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.dialog_yes,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(item.getWebsite()));
						startActivity(browserIntent);
					}
				});
		
		dialog = builder.create();
		return dialog;
	}

	private Dialog createEmailDialog(final LocationDetail item) {
		final Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(item.getEmail());
		builder.setMessage(R.string.sendmail);
		builder.setNegativeButton(R.string.dialog_no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.dialog_yes,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_SEND with the address in EXTRA_EMAIL, wrapped in a chooser so the
						// user picks the mail app.
						Intent emailIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						emailIntent.setType("plain/text");
						String[] novaEmail = { item.getEmail() };
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
								novaEmail);
						startActivity(Intent.createChooser(emailIntent,
								getString(R.string.send_email)));
					}
				});
		dialog = builder.create();
		return dialog;
	}

	private Dialog createPhoneDialog(final LocationDetail item) {
		final Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(item.getPhone());
		builder.setMessage(R.string.makecall);
		builder.setNegativeButton(R.string.dialog_no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.dialog_yes,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL with a tel: URI opens the dialer with the number filled in,
						// and the user still has to place the call.
						String phno = "tel:" + item.getPhone();
						Intent i = new Intent(Intent.ACTION_DIAL,
								Uri.parse(phno));
						startActivity(i);
					}
				});
		
		dialog = builder.create();
		return dialog;
	}
	
	public void onClickPhone(View v) {
		LocationDetail item = (LocationDetail) v.getTag();
		// The dialog opens only when the item has a phone number, so a tap on a row without one
		// does nothing.
		if (item.getPhone() != null) {
			Bundle b = new Bundle();
			b.putSerializable("item", item);
			showDialog(DIALOG_PHONE, b);
		}
	}

	public void onClickEmail(View v) {
		LocationDetail item = (LocationDetail) v.getTag();
		if (item.getEmail() != null) {
			Bundle b = new Bundle();
			b.putSerializable("item", item);
			showDialog(DIALOG_EMAIL, b);
		}
	}

	public void onClickWebsite(View v) {
		LocationDetail item = (LocationDetail) v.getTag();
		// Unlike the phone and email handlers, this one also tolerates a view with no tag.
		if (item != null && item.getWebsite() != null) {
			Bundle b = new Bundle();
			b.putSerializable("item", item);
			showDialog(DIALOG_WEB, b);
		}
	}

	/**
	 * Without a stored Facebook token, it shows a cancelable progress dialog and starts a fresh
	 * login with the email, birthday and location read permissions. The toggle then happens later
	 * in the login callback chain. With a token, it toggles at once.
	 */
	public void onClickFavorites(View v) {

        if(!isConnectedFacebook()){
            progressDialog = ProgressDialog.show(DiscoverDetailActivity.this, "",getString(R.string.pd_facebookconnect), true,true);
            // Logging out first clears any existing session so the login dialog always appears.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_birthday", "user_location"));
        }else
            addToFavorite();
	}

	/**
	 * The null and isShowing checks let every callback call this even when no dialog was opened,
	 * as on the already-connected path.
	 */
	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

    /**
     * Asks the server to set the opposite of the current state. When the state is already
     * favourite it sends add "false", otherwise "true". Only a status-0 reply flips the button
     * image and isFavorite.
     */
    private void addToFavorite(){
        String url = AppConf.getServerUrl(DiscoverDetailActivity.this) + "addlocationfav.json";
        AsyncBeRunner asyncBeRunner = new AsyncBeRunner(url, new Utils.RequestListener() {
            public void onComplete(String response) {
                // Both outcomes close the progress dialog, whether it was opened by the login path
                // or not. Only status 0 changes the favourite.
                try {
                    if (new JSONObject(response).getInt("status") != 0) {
                        onException(null);
                        return;
                    }
                } catch (JSONException e) {
                    onException(e);
                    return;
                }
                dismissProgress();
                if (isFavorite) {
                    btnFavorites.setImageResource(R.drawable.btnset_favorite_off);
                    isFavorite = false;
                } else {
                    btnFavorites.setImageResource(R.drawable.btnset_favorite_on);
                    isFavorite = true;
                }
            }
            public void onException(Exception e) {
                dismissProgress();
                Utils.displayMessage(DiscoverDetailActivity.this, R.string.dialog_title_error, "Failed to add to favorites");
            }
        }, this);

        Bundle b = new Bundle();
        b.putString("locationId", locationId.toString());
        b.putString("token", mPrefs.getString("be_access_token", ""));
        // Example: isFavorite is false, so "true" is sent, and on status 0 the button shows the on
        // image and isFavorite becomes true.
        if (isFavorite)
            b.putString("add", "false");
        else
            b.putString("add", "true");
        asyncBeRunner.execute(b);
    }

	/**
	 * Hands the final favourite state back to the caller with RESULT_OK. The view argument is not
	 * read, so onBackPressed can pass null.
	 */
	public void onClickBack(View v) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("isFavorite",isFavorite);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Routes the back key through onClickBack so the caller gets the favourite result on
		// either path.
		onClickBack(null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here delivers the login activity's result to the registered FacebookCallback.
        // Without this call, onSuccess, onCancel and onError would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Hides the spinner and, when at least one row loaded, takes the heading and favourite state
	 * from the first row. With no rows the heading stays empty, and the favourites button is never
	 * made visible here.
	 */
	@Override
	public void loadFinished(int count) {
		loadProgress.setVisibility(View.GONE);
		if (items.size()!=0) {
			btnFavorites.setVisibility(View.VISIBLE);
			LocationDetail item = items.get(0);
			String heading = "";
			// Category 2 gets the fixed heading "Restaurant". Categories 1 and 3 to 7 use the
			// subcategory name, and any other category leaves the heading empty.
			switch (item.getCategoryId().intValue()) {
			case 1:
			case 4:
			case 5:
				heading = item.getSubCategoryName();
				break;
			case 2:
				heading = "Restaurant";
				break;
			case 3:
				heading = item.getSubCategoryName();
				break;
			case 6:
				heading = item.getSubCategoryName();
				break;
			case 7:
				heading = item.getSubCategoryName();
				break;
			default:
				break;
			}
			((TextView) findViewById(R.id.txt_feed)).setText(heading);

			// Syncs the button image and isFavorite with the server's flag so the first toggle
			// sends the right add value.
			if(!item.isFavorite()){
				btnFavorites.setImageResource(R.drawable.btnset_favorite_off);
				isFavorite = false;					
			}else{
				btnFavorites.setImageResource(R.drawable.btnset_favorite_on);
				isFavorite = true;					
			}
		}
	}
}
