/*
 * Runs the FlyBus booking screen. onCreate builds a FlyBusViewModel that gets this fragment as its
 * FlyBusLibraryInterface. The update…UI methods and inputValidationError implement that interface.
 * onViewCreated finds the child views, shows a progress bar and asks the view model for pickup
 * addresses. When they arrive, the Action3 callback hides the progress bar, fills both trip views
 * and runs the update methods. A slide-up picker with a RecyclerView lives in static fields, so
 * setRecycler and toggleSlider can be called without an instance. Dates come back from
 * BookingCalendarActivity through onActivityResult. onPause disposes the view model's
 * subscriptions and onResume rebinds it.
 */
package is.dorrezo.beiceland.android.flybus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.flybuslibrary.android.api.FlyBusAbstractViewModel;
import is.dorrezo.flybuslibrary.android.api.FlyBusLibraryInterface;
import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseInputValidation;

import java.util.Collection;
import java.util.Date;

import rx.functions.Action3;

import dorrezo.jamie.common.json.crm.JsonPickupAddress;

/**
 * FlyBus Viewer for Beiceland
 */
public class FlyBusFragment extends Fragment implements FlyBusLibraryInterface {

    /**
     * Set only by initViewModel from onCreate, so every later lifecycle method and callback relies
     * on onCreate having run first.
     */
    private FlyBusViewModel flybusViewModel;

    private LinearLayout continueBtn;

    private FlyBusView flyBusView;

    private TripView departureView, returnTripView;
    private PassengerSummary passengerSummary;

    private ProgressBar progressBar;
    private LinearLayout flybusButtons, flybusFooter;



    /**
     * These picker views are static and shared by every instance; whichever onCreateView ran last
     * owns them.
     */
    static RelativeLayout fauxSlider;
    static RecyclerView flybusRecycler;
    static RelativeLayout overlay;
    static ScrollView scrollView;

    static TextView recyclerHeader;
    static RelativeLayout recyclerHeaderContainer;

    /**
     * Starts true and is set true again by loadNewPickupTimes; no code in this class sets it back
     * to false.
     */
    public static boolean loadingTimes = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel(new FlyBusViewModel(getActivity(), this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.flybus_view, null);
        fauxSlider = (RelativeLayout) v.findViewById(R.id.faux_slider);


        // One listener serves both the header text and its container, so a tap on either opens or
        // closes the picker.
        View.OnClickListener headerClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSlider();
            }
        };


        recyclerHeader = (TextView) v.findViewById(R.id.flybus_recycler_header);
        recyclerHeader.setOnClickListener(headerClick);

        recyclerHeaderContainer = (RelativeLayout) v.findViewById(R.id.flybus_recycler_header_container);
        recyclerHeaderContainer.setOnClickListener(headerClick);
        overlay = (RelativeLayout) v.findViewById(R.id.overlay);

        scrollView = (ScrollView) v.findViewById(R.id.flybus_scrollview);


        flybusRecycler = (RecyclerView) v.findViewById(R.id.flybus_recycler);
        flybusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));



        passengerPanel = (LinearLayout) v.findViewById(R.id.passenger_panel);


        // Example: heightPixels 1920 and density 3.0 give dpHeight 640, so setMinimumHeight
        // receives 320.
        DisplayMetrics displayMetrics = v.getContext().getResources().getDisplayMetrics();
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;

        passengerPanel.setMinimumHeight((int) (dpHeight / 2f));

        return v;

    }



    /**
     * Header text and adapter are set before the toggle. Because toggleSlider flips the current
     * state, calling this while the picker is already open closes it.
     */
    public static void setRecycler(String s, RecyclerView.Adapter adapter) {

        recyclerHeader.setText(s);
        flybusRecycler.setAdapter(adapter);
        toggleSlider();
    }



    /**
     * Request codes for the calendar: 0xFF is 255 for departure and 254 for return. Both are small
     * enough for fragment request codes.
     */
    public final int DEPARTURE_DATE = 0xFF;
    public final int RETURN_DATE = DEPARTURE_DATE-1;


    /**
     * Assigned in onCreateView and only given a minimum height there.
     */
    LinearLayout passengerPanel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data or the "dateSelected" extra, neither date changes.
        if (data != null && data.hasExtra("dateSelected")) {
            Date date = (Date) data.getSerializableExtra("dateSelected");

            if (requestCode == DEPARTURE_DATE) {

                // The return view's default times are seeded from the new departure date before
                // the view model stores that date.
                returnTripView.setupDefaultTimes(date);
                flybusViewModel.setOutboundDate(date);
            }

            if (requestCode == RETURN_DATE) {
                flybusViewModel.setReturnDate(date);
            }


        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flybusButtons = (LinearLayout) view.findViewById(R.id.flybus_buttons);
        flybusFooter = (LinearLayout) view.findViewById(R.id.flybus_footer);
        progressBar = (ProgressBar) view.findViewById(R.id.flybus_progressbar);

        flybusViewModel.onCreateViewModel();

        flyBusView = (FlyBusView) view.findViewById(R.id.flybus_view);

        departureView = (TripView) view.findViewById(R.id.flybus_departureview);
        departureView.setDeparture(true);

        returnTripView = (TripView) view.findViewById(R.id.flybus_returnview);
        returnTripView.setDeparture(false);

        passengerSummary = (PassengerSummary) view.findViewById(R.id.flybus_passnegersview);

        // Each of the three continue views gets its own listener instance, and all of them run the
        // same check and start the same activity.
        view.findViewById(R.id.flybus_continue_btn).setOnClickListener(continuePress());
        view.findViewById(R.id.flybus_continue_header).setOnClickListener(continuePress());
        view.findViewById(R.id.flybus_continue_img).setOnClickListener(continuePress());

        // Buttons and footer stay hidden until populatePickupsAndInitUI calls loadProgress(false).
        loadProgress(true);




        flybusViewModel.getLoginAndGetPickups(populatePickupsAndInitUI());


        setupTrips();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding happens here and not in onViewCreated because onPause unbinds flyBusView.
        // onResume always follows onViewCreated, so all four views exist by now.
        flyBusView.setViewModel(flybusViewModel);
        departureView.setViewModel(flybusViewModel);
        returnTripView.setViewModel(flybusViewModel);
        passengerSummary.setViewModel(flybusViewModel);
        // A pickup load that onPause dropped before its answer is sent again.
        if (flybusViewModel.addresses == null && !flybusViewModel.internalCompositeSubscription.hasSubscriptions()) {
            flybusViewModel.getLoginAndGetPickups(populatePickupsAndInitUI());
        }
    }

    /**
     * Swaps the progress bar with the buttons and footer, so exactly one of the two is visible.
     */
    private void loadProgress(boolean show) {
        flybusButtons.setVisibility(show ? View.GONE : View.VISIBLE);
        flybusFooter.setVisibility(show ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Open picker: it slides down by its own height, becomes GONE, the scroll view is re-enabled
     * and the overlay is hidden. Closed picker: it slides back to 0, becomes visible, scrolling is
     * disabled and the overlay covers the form.
     */
    public static void toggleSlider() {
        boolean pickerLayoutVisible = findPickerVisibilityStatus();

        if (pickerLayoutVisible) {
            fauxSlider.animate().translationY(fauxSlider.getHeight());
        } else {
            fauxSlider.animate().translationY(0);
        }

        fauxSlider.setVisibility(pickerLayoutVisible ? View.GONE : View.VISIBLE);
        scrollView.setEnabled(pickerLayoutVisible);
        overlay.setVisibility(pickerLayoutVisible ? View.GONE : View.VISIBLE);
    }

    public static boolean findPickerVisibilityStatus() {
        // Before onCreateView has set fauxSlider, this reports the picker as closed.
        return (fauxSlider != null && fauxSlider.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the subscriptions drops any pickup or time answer still in flight. Only
        // flyBusView is unbound here; the other views keep their reference until onResume sets it
        // again.
        flybusViewModel.dispose();
        flyBusView.setViewModel(null);
    }

    /**
     * The Action3 receives the full address list, the KEF index as the "from" value and the BSI
     * index as the "to" value. The departure view uses them in that order. The return view gets
     * the KEF-free list with the two indexes swapped, so it runs the other way.
     */
    private Action3<Collection<JsonPickupAddress>, Integer, Integer> populatePickupsAndInitUI() {
        return new Action3<Collection<JsonPickupAddress>, Integer, Integer>() {
            @Override
            public void call(Collection<JsonPickupAddress> addresses, Integer kefIndex, Integer bsiIndex) {

                loadProgress(false);

                departureView.setAddressList(addresses, kefIndex, bsiIndex);

                returnTripView.setAddressList(flybusViewModel.addressesKefExcluded, bsiIndex, kefIndex);

                // After the address lists are in place, every part of the form is refreshed from
                // the view model's current state.
                updateHasReturnUI();
                updateDepartureDateUI();
                updateDeparturePickupTimesUI();
                updateOutboundTripUI();
                updateReturnDateUI();
                updateReturnPickupTimesUI();
                updateReturnTripUI();

                updatePassengerSummaryUI();
            }
        };
    }

    /**
     * Each date field opens the calendar with its own request code, which onActivityResult uses to
     * tell departure from return.
     */
    private void setupTrips() {
        departureView.setTitle("DEPARTURE");
        departureView.date.setOnClickListener(dateSelected(DEPARTURE_DATE));



        returnTripView.setTitle("RETURN");
        returnTripView.date.setOnClickListener(dateSelected(RETURN_DATE));
    }

    private View.OnClickListener continuePress() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next screen starts only when the view model accepts the input. The booking
                // is passed as a parcelable under "flybuspurchase".
                if (flybusViewModel.prepareAndValidateForPurchase()) {
                    Intent intent = new Intent(getActivity(), FlyBusBookingDetailsActivity.class);
                    intent.putExtra("flybuspurchase", flybusViewModel.getParcelable());
                    startActivity(intent);
                }

            }
        };
    }



    @Override
    public void initViewModel(FlyBusAbstractViewModel flyBusAbstractViewModel) {
        // The cast requires a FlyBusViewModel; any other FlyBusAbstractViewModel throws
        // ClassCastException.
        this.flybusViewModel = (FlyBusViewModel) flyBusAbstractViewModel;
    }

    @Override
    public void updateHasReturnUI() {
        // The return section is shown only when the outbound trip has hasReturn set, and the total
        // price is recomputed after that switch.
        returnTripView.setVisibility(flybusViewModel.outboundTrip.hasReturn ? View.VISIBLE : View.GONE);
        passengerSummary.updateTotalPrice();

    }

    @Override
    public void updateDepartureDateUI() {

        departureView.setDate(flybusViewModel.getOutboundDate());
    }

    @Override
    public void updateReturnDateUI() {
        returnTripView.setDate(flybusViewModel.getReturnDate());
    }

    @Override
    public void loadNewPickupTimes() {
        loadingTimes = true;
        // Example: if the outbound pickup is the KEF id, times are fetched for the return date and
        // fed to the return view. Otherwise they are fetched for the outbound date and fed to the
        // departure view.
        if (flybusViewModel.outboundTrip.pickupAddressId.equals(flybusViewModel.getKefId())) {
            flybusViewModel.getTimes(returnTripView.formatDate(flybusViewModel.getReturnDate()), returnTripView.populateTimes());

        } else {
            flybusViewModel.getTimes(departureView.formatDate(flybusViewModel.getOutboundDate()), departureView.populateTimes());

        }


    }

    @Override
    public void updateDeparturePickupTimesUI() {


        if (flybusViewModel.getOutboundPickupTime() != null) {
            departureView.setPickupTime(flybusViewModel.getOutboundPickupTime().name);


        } else {

            // With no pickup time chosen, a KEF pickup shows the "flexible" string and any other
            // address shows "touchtoselect".
            departureView.setPickupTime(flybusViewModel.outboundTrip.pickupAddressId.equals(flybusViewModel.getKefId()) ? getResources().getString(R.string.flexible) : getResources().getString(R.string.touchtoselect));

        }


    }

    @Override
    public void updateReturnPickupTimesUI() {


        if (flybusViewModel.getReturnPickupTime() != null) {
            returnTripView.setPickupTime(flybusViewModel.getReturnPickupTime().name);

        } else {

            returnTripView.setPickupTime(flybusViewModel.returnTrip.pickupAddressId.equals(flybusViewModel.getKefId()) ? getResources().getString(R.string.flexible) : getResources().getString(R.string.touchtoselect));

        }
    }

    @Override
    public void updateReturnTripUI() {
        // KEF defaults are applied before the return trip's own selection, so the selection is
        // applied after the defaults.
        returnTripView.setKefDefaults();
        returnTripView.setSelection(flybusViewModel.returnTrip);

    }

    @Override
    public void updateOutboundTripUI() {
        departureView.setSelection(flybusViewModel.outboundTrip);
        // An outbound change also restyles the return view's to/from text.
        returnTripView.setToFromStyle(R.style.BookLineValueFont);
    }

    @Override
    public void updatePassengerSummaryUI() {
        passengerSummary.updateTotalPrice();
    }

    @Override
    public void inputValidationError(FlybusPurchaseInputValidation flybusPurchaseInputValidation) {

        Toast toast = Toast.makeText(getActivity().getApplicationContext(), flybusPurchaseInputValidation.getErrorMsg(), Toast.LENGTH_LONG);
        toast.show();

    }

    public View.OnClickListener dateSelected(final int dateCode) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the picker is open. The clicked view's parent must be a
                // TripView, whose beIcelandTour is passed to the calendar.
                if (!findPickerVisibilityStatus()) {
                    TripView trip = (TripView) view.getParent();
                    Intent filterIntent = new Intent(view.getContext(), BookingCalendarActivity.class);
                    filterIntent.putExtra("tour", trip.beIcelandTour);
                    getActivity().overridePendingTransition(0, 0);
                    startActivityForResult(filterIntent, dateCode);
                }
            }
        };
    }



    /**
     * Static reader for the flag that loadNewPickupTimes sets.
     */
    public static boolean isLoadingTimes() {
        return loadingTimes;
    }
}
