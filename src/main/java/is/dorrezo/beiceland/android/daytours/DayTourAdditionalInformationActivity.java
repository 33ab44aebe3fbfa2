/*
 * Runs the booking step where the traveler reviews a day tour and chooses pickup and drop-off. The
 * booking comes from the day-tour client. onResume renders it at once when locations are already
 * loaded; otherwise initialLoad asks the client for the tour's locations. The result arrives in
 * updateUI, which draws the summary, restores earlier choices and fills the two place lists shown
 * in a sliding panel. List taps, the custom-place toggles and typed custom names all write into
 * the same booking result and recompute the total price. The continue button checks that a pickup
 * choice was made and that custom names are filled in, then opens the details step.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import is.dorrezo.beiceland.android.BaseActivity;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.genericadapter.GenericAdapter;
import is.dorrezo.beiceland.android.utils.Fonts;
import is.dorrezo.beiceland.android.utils.Utils;
import is.dorrezo.daytourslibrary.android.DayTourAddInfoInterface;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityAvailabilityDto;
import is.dorrezo.daytourslibrary.android.models.Locations;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.PickupAndDropOffDto;
import is.dorrezo.daytourslibrary.android.models.Place;
import is.dorrezo.daytourslibrary.android.utils.PriceCalculation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class DayTourAdditionalInformationActivity
    extends DayTourBaseActivity
    implements DayTourAddInfoInterface {


    @Bind(R.id.day_tour_title) TextView        title;
    @Bind(R.id.list_passengers) LinearLayout    listPassengers;
    @Bind(R.id.day_tour_date) TextView          dayTourDate;
    @Bind(R.id.day_tour_time) TextView          dayTourTime;
    @Bind(R.id.pickup_container) LinearLayout pickupContainer;
    @Bind(R.id.btn_custom_pickup) ToggleButton btnCustomPickup;
    @Bind(R.id.pickup_title) TextView           pickupTitle;
    @Bind(R.id.pickup_price) TextView           pickupPrice;
    @Bind(R.id.dropoff_container) LinearLayout dropoffContainer;
    @Bind(R.id.dropoff_title) TextView          dropoffTitle;
    @Bind(R.id.btn_custom_dropoff) ToggleButton btnCustomDropoff;
    @Bind(R.id.dropoff_price) TextView          dropoffPrice;
    @Bind(R.id.no_pickup_info) TextView         noPickupInfo;
    @Bind(R.id.nopickup_container) RelativeLayout noPickupContainer;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @Bind(R.id.sliding_layout_locations) LinearLayout sliderLocations;
    @Bind(R.id.pickup_locations_list) RecyclerView recyclerViewDropoff;
    @Bind(R.id.dropoff_locations_list) RecyclerView recyclerViewPickup;
    @Bind(R.id.select_pickup_location) EditText     selectPickup;
    @Bind(R.id.select_dropoff_location) EditText     selectDropoff;
    @Bind(R.id.daytours_details_total_price) TextView       totalPrice;
    @Bind(R.id.btn_continue_add_info) Button btnContinue;


    /**
     * Gate for the continue button. It is set by a pickup list tap, by checking the custom-pickup
     * toggle, or when the tour has no pickup service. Unchecking the toggle clears it again, so a
     * list choice is needed once more.
     */
    boolean pickupTouched = false;

    private ParcelableBookingInfo tour;
    private ActivityAvailabilityDto selectedActivityAvailability;
    private ArrayList<PriceCategory> priceCategories;
    private PickupAndDropOffDto pickupAndDropOffDto;

    private GenericAdapter genericAdapterPickup;
    private GenericAdapter genericAdapterDropoff;

    private Locations locations;

    /**
     * Backing lists for the two adapters. updateUI refills them in place, with a title-only
     * placeholder at index 0 of each, and then notifies the adapters.
     */
    private ArrayList<Place> pickupPlaces = new ArrayList<>();
    private ArrayList<Place> dropoffPlaces = new ArrayList<>();

    /**
     * Returned to the base class through initLoadDone. It is set only after updateUI has drawn the
     * loaded locations, and reset in onResume when either the booking or the locations are
     * missing.
     */
    private boolean loadDone = false;

    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytour_additional_information);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        // The booking is read again on every resume. Rendering also needs locations, because
        // initPickups iterates them, so without both nothing is drawn here.
        tour = getDaytourClientInstance().getParcelable();
        if(tour == null || locations == null) {
            loadDone = false;
        } else {
            initViews(tour);
            initPickups();
        }

        // Both fields start non-focusable, so a tap reaches onPickupSelectClick and opens the list
        // instead of the keyboard. Only setCustomMode makes a field focusable again.
        selectPickup.setFocusable(false);
        selectDropoff.setFocusable(false);

        super.onResume();
    }

    /**
     * Restores the names of places chosen earlier by matching each place's string id against the
     * stored numeric place id; e.g. a stored 42 matches a place with id "42". A field is filled
     * only when its flag is set, and it stays unchanged when no place matches. Requires locations
     * to be non-null, which both callers ensure.
     */
    private void initPickups() {

        if (
            getDaytourClientInstance().getParcelable() != null &&
            getDaytourClientInstance().getParcelable().getActivityBookingResult() != null &&
            getDaytourClientInstance().getParcelable().getActivityBookingResult().getPickup() != null &&
            getDaytourClientInstance().getParcelable().getActivityBookingResult().getPickup()
        ) {
            for (Place p : locations.getPickupPlaces()) {
                if (p.getId().equals(String.valueOf(getDaytourClientInstance().getParcelable().getActivityBookingResult().getPickupPlaceId()))) {
                    selectPickup.setText(p.getTitle());
                    break;
                }
            }
        }
        if (getDaytourClientInstance().getParcelable().getActivityBookingResult().getDropoff() != null &&
            getDaytourClientInstance().getParcelable().getActivityBookingResult().getDropoff()
        ) {
            for (Place p : locations.getDropoffPlaces()) {
                if (p.getId().equals(String.valueOf(getDaytourClientInstance().getParcelable().getActivityBookingResult().getDropoffPlaceId()))) {
                    selectDropoff.setText(p.getTitle());
                    break;
                }
            }

        }
    }

    /**
     * Rebuilds the whole summary from the booking and runs again on each resume and after each
     * load. initLocationsLists runs first so genericAdapterPickup exists before the custom-pickup
     * listener that uses it is installed.
     */
    private void initViews(ParcelableBookingInfo tour) {
        initLocationsLists();

        priceCategories = tour.getPriceCategories();
        pickupAndDropOffDto = tour.getPickupAndDropOffDto();
        selectedActivityAvailability = tour.getSelectedAvailability();

        title.setText(tour.getTourTitle());

        String dateStr = Utils.getFormattedDate(tour.getSelectedDate(), TimeZone.getTimeZone("UTC"));

        dayTourDate.setText(
            getResources().getString(R.string.date_txt) + " " + dateStr
        );

        dayTourTime.setText(
            getResources().getString(R.string.time_txt) + " " + tour.getDepartureHour()
        );

        // Clearing first stops repeated calls from stacking passenger rows. Only categories with a
        // positive count get a row; e.g. two adults and zero children give a single row, "2x" plus
        // the adult title.
        listPassengers.removeAllViews();

        for (PriceCategory priceCategory : priceCategories) {
            if (priceCategory.getCount() > 0) {
                View passengerView = getLayoutInflater().inflate(R.layout.passengers, null);

                TextView passengerCount = (TextView) passengerView.findViewById(R.id.passenger_count);
                TextView passengerTitle = (TextView) passengerView.findViewById(R.id.passenger_type);

                passengerCount.setText(String.valueOf(priceCategory.getCount()) + "x");
                passengerTitle.setText(priceCategory.getTitle());

                listPassengers.addView(passengerView);
            }
        }

        if (pickupAndDropOffDto.isPickupService()) {
            initPickupView();
        } else {
            // With no pickup service there is nothing to choose, so the continue check is
            // satisfied in advance.
            pickupTouched = true;
        }

        if (pickupAndDropOffDto.isDropOffService()) {
            initDropOffView();
        } else {
            dropoffContainer.setVisibility(View.GONE);
        }

        btnContinue.setOnClickListener(continuePress());
    }

    private void initPickupView() {
        pickupContainer.setVisibility(View.VISIBLE);
        selectPickup.setFocusable(false);
        noPickupInfo.setText(pickupAndDropOffDto.getNoPickupMsg());

        if (pickupAndDropOffDto.isCustomPickupAllowed()) {
            initCustomPickup();
        }

        // Joins the pickup label, " - ", the minutes value and the minutes-before label; e.g. a
        // value of 30 gives "<pickup> - 30 <minutes before>".
        pickupTitle.setText(getString(R.string.daytour_additional_info_pickup) + " - " +
            String.valueOf(pickupAndDropOffDto.getPickupMinutesBefore()+ " " + getResources().getString(R.string.minutes_before_txt)));

        // The price depends on the pricing type, the passenger categories with their counts, and
        // the per-category and flat pickup prices of the chosen availability. A result of zero or
        // less is shown as free.
        Long pricePickup = PriceCalculation.calculatePricePickup(
            pickupAndDropOffDto.getPickupPricingType(),
            priceCategories,
            selectedActivityAvailability.getPickupPricesByCategory(),
            selectedActivityAvailability.getPickupPrice()
        );

        if (pricePickup > 0) {
            pickupPrice.setText(getResources().getString(R.string.price_txt) + " " + PriceCalculation.priceToString(pricePickup));
        } else {
            pickupPrice.setText(getString(R.string.daytour_additional_info_free));
        }
    }

    private void initDropOffView() {
        dropoffContainer.setVisibility(View.VISIBLE);
        selectDropoff.setFocusable(false);

        if (pickupAndDropOffDto.isCustomDropoffAllowed()) {
            initCustomDropOff();
        }

        dropoffTitle.setText(getString(R.string.daytour_additional_info_drop_off));

        Long priceDropoff = PriceCalculation.calculatePriceDropoff(
            pickupAndDropOffDto.getDropoffPricingType(),
            priceCategories,
            selectedActivityAvailability.getDropoffPricesByCategory(),
            selectedActivityAvailability.getDropoffPrice()
        );

        if (priceDropoff > 0) {
            dropoffPrice.setText(getResources().getString(R.string.price_txt) + " " + PriceCalculation.priceToString(priceDropoff));
        } else {
            dropoffPrice.setText(getString(R.string.daytour_additional_info_free));
        }
    }

    private void initCustomDropOff() {
        btnCustomDropoff.setVisibility(View.VISIBLE);

        // Switching between list and custom drop-off drops the typed description and clears the
        // field. The total is then recomputed because the drop-off flag changed.
        btnCustomDropoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                getDaytourClientInstance().getParcelable().getActivityBookingResult().setDropoff(isChecked);
                getDaytourClientInstance().getParcelable().getActivityBookingResult().setDropoffPlaceDescription(null);
                totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
                selectDropoff.setText("");
                selectDropoff.setFocusable(false);
                closeKeyboard();
            }
        });
    }

    private void initCustomPickup() {
        btnCustomPickup.setVisibility(View.VISIBLE);
        btnCustomPickup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked means custom pickup: the flag follows the toggle, any typed description
                // is dropped, and the list highlight is reset to -1 so no row is drawn bold.
                getDaytourClientInstance().getParcelable().getActivityBookingResult().setPickup(isChecked);
                getDaytourClientInstance().getParcelable().getActivityBookingResult().setPickupPlaceDescription(null);
                genericAdapterPickup.setLastTouchedItemPosition(-1);
                genericAdapterPickup.notifyDataSetChanged();
                totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
                selectPickup.setText("");
                selectPickup.setFocusable(false);
                closeKeyboard();
                // Checking the toggle counts as a pickup choice. Unchecking it means continue will
                // not proceed until a new list tap is made.
                pickupTouched = isChecked;

            }
        });
    }

    private void initLocationsLists() {
        recyclerViewPickup.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDropoff.setLayoutManager(new LinearLayoutManager(this));

        // New adapters are made on each initViews call, but they wrap the same place lists, so
        // filling those lists afterwards is enough to show the places.
        genericAdapterPickup = new AdapterImplementation(pickupPlaces, R.layout.sliding_panel_item, new OnClickPickUpItem(), this, recyclerViewPickup);
        genericAdapterDropoff = new AdapterImplementation(dropoffPlaces, R.layout.sliding_panel_item, new OnClickDropOffItem(), this, recyclerViewDropoff);


        recyclerViewPickup.setAdapter(genericAdapterPickup);
        recyclerViewDropoff.setAdapter(genericAdapterDropoff);


    }

    private View.OnClickListener continuePress() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: a pickup choice, then a custom pickup name, then a
                // custom drop-off name. The first failure shows a toast and stops. If the drop-off
                // name is missing, a valid custom pickup has already been written into the
                // booking.
                if (!pickupTouched) {
                    Toast.makeText(view.getContext(), R.string.daytours_pickup_not_selected, Toast.LENGTH_LONG).show();
                } else {
                    if (btnCustomPickup.isChecked()) {
                        if (selectPickup.getText().length() == 0) {
                            Toast.makeText(view.getContext(), R.string.daytours_pickup_name_missing, Toast.LENGTH_LONG).show();
                            return;
                        }

                        getDaytourClientInstance().getParcelable().getActivityBookingResult().setPickupPlaceDescription(selectPickup.getText().toString());
                        getDaytourClientInstance().getParcelable().getActivityBookingResult().setPickup(true);
                    }

                    if (btnCustomDropoff.isChecked()) {
                        if (selectDropoff.getText().length() == 0) {
                            Toast.makeText(view.getContext(), R.string.daytours_dropoff_name_missing, Toast.LENGTH_LONG).show();
                            return;
                        }

                        getDaytourClientInstance().getParcelable().getActivityBookingResult().setDropoffPlaceDescription(selectDropoff.getText().toString());
                        getDaytourClientInstance().getParcelable().getActivityBookingResult().setDropoff(true);
                    }

                    // The booking, with the choices written above, is stored back on the client
                    // before the details screen opens.
                    getDaytourClientInstance().setParcelableTour(tour);
                    Intent intent = new Intent(DayTourAdditionalInformationActivity.this, DayTourYourDetailsActivity.class);
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * Handles clicks on the pickup field or arrow; any other view id is treated as the drop-off
     * side. With the matching custom toggle checked, the field becomes editable; otherwise the
     * matching list opens in the sliding panel.
     */
    public void onPickupSelectClick(View view) {
        if(view.getId() == R.id.select_pickup_location || view.getId() == R.id.pickup_arrow) {
            if (btnCustomPickup.isChecked()) {
                setCustomMode(selectPickup);
            } else {
                selectPickup.setFocusable(false);
                showPickupList();
                showSlidingPanel();
            }

            totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
        } else {

            if (btnCustomDropoff.isChecked()) {
                setCustomMode(selectDropoff);
            } else {
                selectDropoff.setFocusable(false);
                showDropoffList();
                showSlidingPanel();
            }

            totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
        }
    }

    /**
     * Hides the panel, makes the field editable by key and touch, focuses it and asks for the soft
     * keyboard. A null field does nothing.
     */
    private void setCustomMode(EditText editText) {
        if (editText != null) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected boolean initLoadDone() {
        return loadDone;
    }

    /**
     * The result arrives through updateUI. Exceptions thrown during the call go to the base class
     * onError.
     */
    @Override
    protected void initialLoad() {
        try {
            // tour is assigned in onResume before super.onResume runs.
            getDaytourClientInstance().loadActivityLocations(tour.getTourId());
        } catch (Throwable throwable) {
            // This calls the base onError directly, so this class's override, which also hides the
            // progress bar, does not run for exceptions thrown here.
            super.onError(throwable);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The load runs again on the next resume.
        showProgressbar(false);
        super.onError(throwable);
    }

    @Override
    public void updateUI(Locations locations) {
        // locations is stored first because initPickups, called next, iterates it.
        this.locations = locations;
        initViews(tour);
        initPickups();
        pickupPlaces.clear();
        pickupPlaces.addAll(new ArrayList<Place>(Arrays.asList(locations.getPickupPlaces())));

        Place noPickup = new Place();
        noPickup.setTitle(getString(R.string.daytour_additional_info_no_pickup));
        // The placeholder has only a title set and goes to index 0, ahead of the loaded places.
        // The item handlers treat a null or empty id as no pickup. E.g. three loaded places give
        // four rows, with the real places at positions 1 to 3.
        pickupPlaces.add(0, noPickup);

        genericAdapterPickup.notifyDataSetChanged();

        dropoffPlaces.clear();
        dropoffPlaces.addAll(new ArrayList<Place>(Arrays.asList(locations.getDropoffPlaces())));

        Place noDropoff = new Place();
        noDropoff.setTitle(getString(R.string.daytour_additional_info_no_drop_off));
        dropoffPlaces.add(0, noDropoff);

        genericAdapterDropoff.notifyDataSetChanged();
        // Set only after both lists are filled, so initLoadDone reports true once this update is
        // complete.
        loadDone = true;

        totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
        showProgressbar(false);
    }

    private void showPickupList() {
        recyclerViewPickup.setVisibility(View.VISIBLE);
        recyclerViewDropoff.setVisibility(View.GONE);
    }

    private void showDropoffList() {
        recyclerViewPickup.setVisibility(View.GONE);
        recyclerViewDropoff.setVisibility(View.VISIBLE);
    }

    protected void showSlidingPanel() {
        if (slidingUpPanelLayout != null) {
            // An open panel, whether expanded or anchored, is first set to HIDDEN and then to
            // EXPANDED. So a call on an open panel always passes through the hidden state.
            if ((slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
                || slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    public void closeKeyboard()
    {
        // the view that currently has focus in this layout
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private class OnClickPickUpItem implements GenericAdapter.OnItemClick {

        @Override
        public void itemClick(Object item, View view, int pos) {
            Place selectedPickupPlace = (Place) item;
            // Any tap counts as a pickup choice, including the no-pickup placeholder. The total at
            // the end is recomputed even when the item is null.
            pickupTouched = true;

            if(selectedPickupPlace != null) {
                String id = selectedPickupPlace.getId();
                // The no-pickup notice shows only for a null id, and only when the tour has a
                // non-empty no-pickup message; any other row hides it.
                if (id == null && pickupAndDropOffDto.getNoPickupMsg() != null && !pickupAndDropOffDto.getNoPickupMsg().isEmpty()) {
                    noPickupContainer.setVisibility(View.VISIBLE);
                } else {
                    noPickupContainer.setVisibility(View.GONE);
                }
                // A non-empty id sets the pickup flag and is parsed as an integer place id, e.g.
                // "42" becomes 42. A null or empty id clears both. Ids must be decimal strings, or
                // Integer.valueOf throws.
                getDaytourClientInstance().getParcelable().getActivityBookingResult().setPickup(id != null && !id.isEmpty());

                getDaytourClientInstance().getParcelable().getActivityBookingResult().setPickupPlaceId(
                    id != null && !id.isEmpty() ?
                        Integer.valueOf(id) : null
                );

                selectPickup.setText(selectedPickupPlace.getTitle());

                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                // The tapped position is kept so bindView draws that row bold the next time the
                // rows are bound.
                genericAdapterPickup.setLastTouchedItemPosition(pos);
            }


            totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
        }
    }

    /**
     * A place sets the dropoff flag and place id; the "No drop-off" entry (a null or empty id)
     * clears both. Drop-off taps never change pickupTouched.
     */
    private class OnClickDropOffItem implements GenericAdapter.OnItemClick {

        @Override
        public void itemClick(Object item, View view, int pos) {
            Place selectedDropoffPlace = (Place) item;

            if(selectedDropoffPlace != null) {
                selectDropoff.setText(selectedDropoffPlace.getTitle());
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                genericAdapterDropoff.setLastTouchedItemPosition(pos);
                String id = selectedDropoffPlace.getId();
                getDaytourClientInstance().getParcelable().getActivityBookingResult().setDropoff(id != null && !id.isEmpty());
                getDaytourClientInstance().getParcelable().getActivityBookingResult().setDropoffPlaceId(id != null && !id.isEmpty() ? Integer.valueOf(id) : null);

                totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
            }
        }
    }

    /**
     * Puts each place's title into the shared row layout. The row at the adapter's last touched
     * position gets the black font and every other row the regular font, so -1 leaves every row
     * regular.
     */
    private class AdapterImplementation extends GenericAdapter<Place> {
        public AdapterImplementation(List<Place> list, int layoutId, Context context, RecyclerView view) {
            super(list, layoutId, context, view);
        }

        public AdapterImplementation(List<Place> list, int layoutId, GenericAdapter.OnItemClick<Place> onClick, Context context, RecyclerView view) {
            super(list, layoutId, onClick, context, view);
        }

        @Override
        protected void bindView(final Place place, ViewHolder holder, int position) {
            // Logs each bound place's id and title under the base activity's tag.
            Log.d(BaseActivity.TAG, place.getId() + " " + place.getTitle());
            final TextView txtItemName = (TextView) holder.itemView.findViewById(R.id.txt_item_name);
            txtItemName.setText(place.getTitle());

            if(position == getLastTouchedItemPosition()) {
                txtItemName.setTypeface(Fonts.font(DayTourAdditionalInformationActivity.this, "fonts/DINCond-Black.otf"));
            } else {
                txtItemName.setTypeface(Fonts.font(DayTourAdditionalInformationActivity.this, "fonts/DINCond-Regular.otf"));
            }
        }
    }


}
