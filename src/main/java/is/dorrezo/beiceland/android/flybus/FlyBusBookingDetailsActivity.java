/*
 * Shows a summary of a bus booking passed in through the intent, collects card and email details,
 * and sends a purchase request. onCreate reads the "flybuspurchase" extra and creates the booking
 * handler, then init finds and wires the views, and loadSummary fills them. The card expiry is
 * picked from two lists in a sliding panel: the month and year callbacks share expiryMonth and
 * expiryYear and close the panel once both are set, which writes "MM/yy" into the expiry field.
 * Confirming checks the card and the email, then subscribes to the handler's purchase result:
 * status 0 opens the voucher screen and any other status shows an error. onDestroy drops a pending
 * purchase subscription.
 */
package is.dorrezo.beiceland.android.flybus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.Utils;
import is.dorrezo.flybuslibrary.android.Utils.Constants;
import is.dorrezo.flybuslibrary.android.api.FlyBusBookingHandler;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseParcelable;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

import dorrezo.jamie.common.business.UserType;
import dorrezo.jamie.common.json.JsonCardInfo;
import dorrezo.jamie.common.json.JsonPurchaseResult;

public class FlyBusBookingDetailsActivity extends Activity {
	
	private LinearLayout departureSummary;
	private LinearLayout returnSummary;
	
	private TextView departureType;
	private TextView departureDate;
	private TextView departureFrom;
	private TextView departureTo;
	private TextView returnType;
	private TextView returnDate;
	private TextView returnFrom;
	private TextView returnTo;
	
	private TextView cardExpiry;
	private EditText cardNumber;
	private EditText cardholderName;
	private EditText cvc;
	private EditText email;
	private TextView confirmPayment;
	private TextView priceTotal;
	
	/**
	 * Stays null when the intent lacks the "flybuspurchase" extra, in which case loadSummary
	 * leaves the summary views unfilled.
	 */
	private FlybusPurchaseParcelable flybusPurchase;
	private FlyBusBookingHandler flyBusBookingHandler;
	/** The purchase request, dropped if the screen goes before its answer. */
	private Subscription purchaseSubscription;

	private RelativeLayout expiryPanel;

	private RelativeLayout slider;
	private RelativeLayout overlay;

	private RecyclerView yearRecycler;
	private RecyclerView monthRecycler;

	/**
	 * Month number from 1 to 12, where 0 means no month has been picked yet.
	 */
	private int expiryMonth;

	/**
	 * Last two digits of the picked year, such as "31" for 2031. Null until a year is picked.
	 */
	private String expiryYear;
	private SimpleDateFormat expireFormat = new SimpleDateFormat("yy/MM");


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flybus_booking_details);
		if (getIntent() != null && getIntent().hasExtra("flybuspurchase")) {
			flybusPurchase = (FlybusPurchaseParcelable) getIntent()
					.getParcelableExtra("flybuspurchase");
		}
		flyBusBookingHandler = new FlyBusBookingHandler(this,
				FlyBusViewModel.getBuildConfig());
		// init must run first, because loadSummary writes into the views that init looks up.
		init();
		loadSummary();
	}

	private void init(){
		
		departureSummary = (LinearLayout) findViewById(R.id.flybus_departure_summary);
		// Both summary layouts use the same child ids, so each lookup is scoped to its own
		// container to get separate departure and return views.
		departureType = (TextView) departureSummary.findViewById(R.id.flybus_departure_summary_type);
		departureDate = (TextView) departureSummary.findViewById(R.id.flybus_summary_date);
		departureFrom = (TextView) departureSummary.findViewById(R.id.flybus_summary_from);
		departureTo = (TextView) departureSummary.findViewById(R.id.departureSummary);
		returnSummary = (LinearLayout) findViewById(R.id.flybus_return_summary);
		returnType = (TextView) returnSummary.findViewById(R.id.flybus_departure_summary_type);
		returnDate = (TextView) returnSummary.findViewById(R.id.flybus_summary_date);
		returnFrom = (TextView) returnSummary.findViewById(R.id.flybus_summary_from);
		returnTo = (TextView) returnSummary.findViewById(R.id.departureSummary);
		email = (EditText) findViewById(R.id.flybus_email_input);
		cardholderName = (EditText) findViewById(R.id.flybus_cardholder_name);
		cardNumber = (EditText) findViewById(R.id.flybus_cardnumber);
		cardExpiry = (TextView) findViewById(R.id.flybus_booking_card_expiry);
		cardExpiry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expandCardExpiryPanel(true);
			}
		});
		cvc = (EditText) findViewById(R.id.flybus_cvc);

		// Gaining focus opens the expiry panel and losing focus closes it, which also commits a
		// complete month and year pick.
		cardExpiry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				expandCardExpiryPanel(hasFocus);
			}
		});

		confirmPayment = (TextView)findViewById(R.id.txt_continue3);
		confirmPayment.setOnClickListener(confirmPaymentClick());

		slider = (RelativeLayout) findViewById(R.id.slider);
		overlay = (RelativeLayout) findViewById(R.id.overlay);

		findViewById(R.id.expire_input).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expandCardExpiryPanel(true);
			}
		});

		findViewById(R.id.expire_slider_header).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expandCardExpiryPanel(false);
			}
		});

		monthRecycler = (RecyclerView) findViewById(R.id.month_recycler);
		monthRecycler.setLayoutManager(new LinearLayoutManager(this));
		// The order of this array fixes the month numbers, so its first entry is month 1.
		final String[] months = getResources().getStringArray(R.array.months);
		Action1<String> monthSelected = new Action1<String>() {
			@Override
			public void call(String month) {
				 // Position plus one gives the month, so the third entry gives 3. A string not in
				 // the array gives -1 + 1 = 0, which counts as no month.
				 expiryMonth = Arrays.asList(months).indexOf(month) + 1;
				// The panel closes only when a year is also set. Otherwise it stays open so the
				// user can pick the year.
				if (expiryYear != null && !expiryYear.isEmpty()) {
					expandCardExpiryPanel(false);
				}
			}
		};

		monthRecycler.setAdapter(new FlybusExipryAdapter(new ArrayList<>(Arrays.asList(months)), monthSelected));

		yearRecycler = (RecyclerView) findViewById(R.id.year_recycler);
		yearRecycler.setLayoutManager(new LinearLayoutManager(this));

		Action1<String> yearSelected = new Action1<String>() {
			@Override
			public void call(String year) {
				// Keeps the third and fourth characters, so "2031" becomes "31". Shorter strings
				// leave expiryYear unchanged.
				if(year != null && year.length() >= 4) {
					expiryYear = year.substring(2, 4);
				}
				// Closes the panel only when a month has already been picked.
				if (expiryMonth > 0) {
					expandCardExpiryPanel(false);
				}
			}
		};

		yearRecycler.setAdapter(new FlybusExipryAdapter(getYears(), yearSelected));

	}

	/**
	 * Returns the current year and the next 49 as four-digit strings, in ascending order.
	 */
	private List getYears() {
		Calendar c = Calendar.getInstance();
		List<String> years = new ArrayList<>();
		for(int i=0; i<50; i++) {
			years.add(String.valueOf(c.get(Calendar.YEAR)));
			c.add(Calendar.YEAR, 1);
		}
		return years;
	}


	private void loadSummary(){
		Calendar c = Calendar.getInstance();

		if(flybusPurchase != null) {
			departureType.setText(flybusPurchase.getProductName());
			// The same Calendar is reused for the return leg, and setTimeInMillis fully replaces
			// the departure time.
			c.setTimeInMillis(flybusPurchase.getDepartureDate());
			String depTime = getDepartureDate(c, flybusPurchase.getDepartureTime());
			departureDate.setText(depTime);
			departureFrom.setText(flybusPurchase.getDeparturePickupName());
			departureTo.setText(flybusPurchase.getDepartureDropoffName());
			if(flybusPurchase.isHasReturn()) {
				returnType.setText(R.string.flybus);
				c.setTimeInMillis(flybusPurchase.getReturnDate());
				String retTime = getDepartureDate(c, flybusPurchase.getReturnTime());
				returnDate.setText(retTime);
				returnFrom.setText(flybusPurchase.getReturnPickupName());
				returnTo.setText(flybusPurchase.getReturnDropOffName());
			} else {
				// With no return leg, the whole return block is hidden instead of being left
				// empty.
				returnSummary.setVisibility(View.GONE);
			}
			priceTotal = (TextView) findViewById(R.id.flybus_summary_total);
			// Formats the total as currency using the Icelandic locale.
			Locale l = new Locale("is", "IS");
			NumberFormat nf = NumberFormat.getCurrencyInstance(l);
			priceTotal.setText(nf.format(flybusPurchase.getTotalPrice()));
		}
	}

	private void expandCardExpiryPanel(boolean expandPanel) {
		int visibility;
		if(expandPanel){
			visibility = View.VISIBLE;
		} else {
			visibility = View.GONE;
		}
		if(expandPanel) {
			// While opening, the slider is first made invisible and the soft keyboard is hidden
			// from whichever view has focus. The slider is then shown at the end of the method.
			slider.setVisibility(View.INVISIBLE);
			View view = getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} else {
			// Closing writes the expiry only when both parts are set. Otherwise the field keeps
			// its previous text.
			if(expiryMonth > 0 && expiryYear != null && !expiryYear.isEmpty()) {
				// Pads to two digits, so month 3 with year "31" gives "03/31".
				String s = expiryMonth < 10 ? "0" + expiryMonth : String.valueOf(expiryMonth);
				cardExpiry.setText(s + "/" + expiryYear);
			}
		}


		// Every call resets the slider's vertical offset to zero before visibility is applied.
		slider.animate().translationY(0);

		overlay.setVisibility(visibility);
		slider.setVisibility(visibility);

	}

	private View.OnClickListener confirmPaymentClick() {
		return new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// The && short-circuits, so an email error is shown only after the card checks
				// pass, and at most one dialog appears.
				if(validatePayment() && validateEmail()) {

					findViewById(R.id.flybus_progressbar)
							.setVisibility(View.VISIBLE);

					// Clearing the handler's composite subscription unsubscribes any earlier
					// request before a new one is set up.
					flyBusBookingHandler.compositeSubscription.clear();
					// The purchase, card data, email, user type and affiliation are handed to the
					// handler before purchase() is called and subscribed to.
					flyBusBookingHandler.subscribe(flybusPurchase, getCardData(),
							email.getText().toString(), UserType.AGENT, Constants.Affiliation.BEICELAND);
					purchaseSubscription = flyBusBookingHandler.purchase().subscribe(
							new Subscriber<JsonPurchaseResult>() {
								@Override
								public void onCompleted() {
								}

								@Override
								public void onError(Throwable e) {
									Utils.displayMessage(FlyBusBookingDetailsActivity.this,R.string.dialog_title_error,
											getString(R.string.flybus_voucher_server_error));
									findViewById(R.id.flybus_progressbar).setVisibility(View.GONE);
								}

								@Override
								public void onNext(
										final JsonPurchaseResult jsonPurchaseResult) {
									// Every non-zero status branch sets this title, and the
									// message under it comes from the result itself.
									String errorTitle = "";
									findViewById(R.id.flybus_progressbar)
											.setVisibility(View.GONE);
									switch (jsonPurchaseResult.status) {

										case 10300: //10300 (Payment failed)
											errorTitle = getString(R.string.flybus_error_payment);
											break;
										case 12: //12 (Unknown)
											errorTitle = getString(R.string.flybus_error_unknown);
											break;
										case 11: //11 (Invalid token)
											errorTitle = getString(R.string.flybus_error_token);								break;
										case 1001: //1001 (Last name is missing)
											errorTitle = getString(R.string.flybus_error_last_name);
											break;
										case 10: //10 (Login failure)
											errorTitle = getString(R.string.flybus_error_login);
											break;
										case 2004: //2004 (Product is not valid)
											errorTitle = getString(R.string.flybus_error_bad_product);
											break;
										case 2005: //2005 (Pickup Location is not valid)
											errorTitle = getString(R.string.flybus_error_bad_pickup);
											break;
										case 2006: //2006 (Dropoff Location is not valid)
											errorTitle = getString(R.string.flybus_error_bad_dropoff);
											break;
										case 2009: //2009 (Time slot is not valid)
											errorTitle = getString(R.string.flybus_error_bad_time_slot);
											break;
										case 111: // Credit card failed
											errorTitle = getString(R.string.flybus_error_payment);
											break;
										// Success passes the purchase, the email and the returned
										// booking number to the voucher screen. It then finishes
										// this activity, so going back does not return to the
										// payment form.
										case 0:
											Intent i = new Intent(v.getContext(), FlybusVoucherActivity.class);
											i.putExtra("flybuspurchase", flybusPurchase);
											i.putExtra("flybusemail", email.getText().toString());
											i.putExtra("flybuspurchasecode", jsonPurchaseResult.bookingNumber);
											startActivity(i);
											finish();
											return;
										// Any status not listed above gets a generic booking error
										// title.
										default:
											errorTitle = getString(R.string.flybus_error_bad_booking);
									}

									// Reached for every status except 0, which returns early.
									Utils.displayMessage(
											FlyBusBookingDetailsActivity.this,
											errorTitle, jsonPurchaseResult.getMessage());
								}
							});
				}
			}
		};

	};
	
	private JsonCardInfo getCardData(){
		JsonCardInfo jsonCardInfo = new JsonCardInfo();
		jsonCardInfo.name = cardholderName.getText().toString();
		// Removes spaces, so "1234 5678" is sent as "12345678".
		jsonCardInfo.cardnumber = cardNumber.getText().toString().trim().replace(" ", "");
		// Removes the slash, so "03/31" is sent as "0331", in month-then-year order.
		jsonCardInfo.expire = cardExpiry.getText().toString().trim().replace("/", "");
		jsonCardInfo.cvc =  cvc.getText().toString().trim();

		return jsonCardInfo;
	}
	
	
	/**
	 * Builds "yyyy-MM-dd" with zero padding, then two spaces and the given time. Calendar months
	 * start at 0, so March (2) is written as "03".
	 */
	private String getDepartureDate(Calendar cal, String departureTime){
		int pYear = cal.get(Calendar.YEAR);
		int pMonth = cal.get(Calendar.MONTH);
		int pDay = cal.get(Calendar.DAY_OF_MONTH);
		pMonth = pMonth + 1;
		String month = Integer.toString(pMonth);
		if(pMonth < 10){
			month = "0" + month;
		}
		String day = pDay < 10 ? "0" + pDay : Integer.toString(pDay);

		return pYear + "-" + month + "-" + day +"  "+departureTime;
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when no purchase was ever started.
		if (purchaseSubscription != null) {
			purchaseSubscription.unsubscribe();
		}
	}

public void onClickBack(View v) {
		
		onBackPressed();
	}
	
	private boolean validatePayment(){
		
		// The cardholder name needs at least 3 characters and a space, so a single word fails.
		if(cardholderName.getText().length() < 3 || !cardholderName.getText().toString().contains(" ")){
			Utils.displayMessage(this, R.string.dialog_title_validation_error, getString(R.string.validate_cardholder));
			
		}else if(cardNumber.getText().toString().trim().length() < 13 || cardNumber.getText().toString().trim().length() > 19){		
			Utils.displayMessage(this, R.string.dialog_title_validation_error, getString(R.string.validate_cardnumber));
			
		}else if(cardExpiry.getText().toString().replace("/", "").length() != 4) {
			Utils.displayMessage(this, R.string.dialog_title_validation_error, getString(R.string.validate_cardexpiry));
			
		}else if(cvc.getText().toString().trim().length() < 3){
			Utils.displayMessage(this, R.string.dialog_title_validation_error, getString(R.string.validate_cvc));
			
		}else{
			return true;
		}
		
		// Reached after any failed check, with only the first failing check's dialog shown.
		return false;
	}

	private boolean validateEmail() {
		String email_pattern = "^.+@.+\\..+$";
		String email = this.email.getText().toString();
		Pattern pattern = Pattern.compile(email_pattern);
		Matcher matcher = pattern.matcher(email);
		if (!matcher.matches()){
			Utils.displayMessage(this, R.string.bookingemail, getString(R.string.validation_email));
		}
		return matcher.matches();
	}
	
}
