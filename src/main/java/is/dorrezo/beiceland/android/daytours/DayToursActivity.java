/*
 * Shows one day tour and takes the user through picking passengers and a date before booking.
 * onCreate reads the tour id from the intent and builds the month calendar. initialLoad asks the
 * shared day tour client to load the tour and its availability, and the client calls back into
 * updateUI, updateDatesUI, updatePriceUI and promptForMultipleDates. Passenger counts chosen in
 * the sliding panel go to the client, which then reloads that month's availability, and a tapped
 * calendar day or a chosen pickup time becomes the client's selected date. The continue button
 * checks the date and ticket count, then opens the next screen based on the booking's extras and
 * pickup options.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.viewpagerindicator.CirclePageIndicator;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.BeIcelandTextView;
import is.dorrezo.daytourslibrary.android.DayTourDetailInterface;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.api.AvailabilityRequest;
import is.dorrezo.daytourslibrary.android.api.PriceCategory;
import is.dorrezo.daytourslibrary.android.apiModels.ActivityAvailabilityDto;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;
import is.dorrezo.daytourslibrary.android.models.TourDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Takes the client's detail callbacks, the passenger row and quantity callbacks, and the pickup
 * dialog's callback, so all of them report back to this one instance.
 */
public class DayToursActivity extends DayTourBaseActivity
        implements DayTourDetailInterface,
        DayTourPassengerRecyclerAdapter.ExtraCallBacks,
        DayToursPassengerAdapter.DaytoursPassengerQtyRecyclerCallBack,
        MultipleDatesDialogFragment.OnPickupSelect {

    /**
     * Set in updateUI and returned by initLoadDone, so it stays false until the tour details have
     * arrived.
     */
    private boolean tourLoaded = false;
    /**
     * Raw id from the intent; it stays null when the extra is missing, and then the parse in
     * initialLoad fails and goes to onError.
     */
    private String tripId;
    private long id;
    private DayToursCalendarAdapter mCalendarAdapter;
    /**
     * Month shown in the calendar grid. nextMonth can push it past 11, and Calendar's lenient set
     * rolls that into the next year: month 13 on a current-year calendar gives February of the
     * following year. The year is set only in initCalendar.
     */
    private int mCurrentSelectedMonth, mCurrentSelectedYear;
    private MultipleDatesDialogFragment dialogFragment;
    /**
     * Maps start time to availability entry for the last multiple-pickup prompt; pickupSelect
     * reads it back.
     */
    private HashMap<String, ActivityAvailabilityDto> pickupTimes;
    private boolean isExpanded = false;
    private List<PriceCategory> priceCategories;
    private PriceCategory currentPriceCategory;
    /**
     * Kept between onQtyClick and onQtySelected, so the chosen quantity goes to that price
     * category and only that row is redrawn.
     */
    private int currentPassengerPosition;

    @Bind(R.id.calendar_progress_bar) ProgressBar calendarProgressBar;
    @Bind(R.id.daytours_calendar_textview) BeIcelandTextView calendarBtn;
    @Bind(R.id.calendar) LinearLayout calendar;
    @Bind(R.id.txt_feed) TextView title;
    @Bind(R.id.daytours_more_or_less) TextView readMore;
    @Bind(R.id.passenger_picker_header) TextView passengerPickerHeader;
    /**
     * Quantities 0 to 99 offered by the passenger quantity picker; filled once in onCreate.
     */
    final List<Integer> numbers = new ArrayList<>();

    /**
     * Indexed by Calendar.MONTH, which runs from 0 to 11, to build the month title.
     */
    private final String[] MONTHS = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October", "November",
            "December"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytour);
        // Must follow setContentView because binding looks views up in the inflated layout;
        // initCalendar below uses the bound calendar view.
        ButterKnife.bind(this);

        if (getIntent().hasExtra("DAYTOURS_TOUR_ID")) {
            tripId = getIntent().getStringExtra("DAYTOURS_TOUR_ID");
        }

        for (int i = 0; i < 100; i++) {
            numbers.add(i, i);
        }
        clearClient();
        initCalendar();
    }

    /**
     * Shows the current month, gives the grid an adapter with no available days yet, and turns a
     * tapped day into the client's selected date.
     */
    private void initCalendar() {
        Calendar currentMonth = Calendar.getInstance();
        // The grid starts on the weekday of the month's first day.
        currentMonth.set(Calendar.DATE, 1);
        mCurrentSelectedMonth = currentMonth.get(Calendar.MONTH);
        mCurrentSelectedYear = currentMonth.get(Calendar.YEAR);
        List<Calendar> days = new ArrayList<>();
        this.mCalendarAdapter = new DayToursCalendarAdapter(this, currentMonth, days);

        ((GridView) calendar.findViewById(R.id.layout_grid_days)).setAdapter(mCalendarAdapter);
        ((GridView) calendar.findViewById(R.id.layout_grid_days)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Get the day of the month that's selected
                final Calendar c = Calendar.getInstance();
                TextView daySelectedView = (TextView) view.findViewById(R.id.calendar_txt_current_day);
                String daySelected = daySelectedView.getText().toString();
                // The blank cells before the 1st hold no day.
                if (daySelected.isEmpty()) {
                    return;
                }
                // Uses the displayed month and year, not today's, so tapping 5 while March is
                // shown gives March 5.
                c.set(mCurrentSelectedYear, mCurrentSelectedMonth, Integer.parseInt(daySelected));

                /*
                Set the date of the tour, collapse the sliding panel and show the selected date
                in the calendar button.
                */

                getDaytourClientInstance().updateSelectedDate(new Date(c.getTimeInMillis()));
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                // The button text comes from the client's stored date rather than from c, so it
                // shows whatever the client kept.
                updateDateButton(getDaytourClientInstance().getSelectedDate());
            }
        });
        setCurrentMonthView(currentMonth);
    }

    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {
        return this;
    }

    @Override
    protected boolean initLoadDone() {
        return tourLoaded;
    }

    @Override
    protected void initialLoad() {
            try {
                // Long.parseLong throws NumberFormatException for a null or non-numeric tripId.
                // The Throwable catch sends that, and any failure during loading, to onError.
                id = Long.parseLong(tripId);
                // Registers this activity before the load so that the client's callbacks reach it.
                updateClientDetailInterface();
                getDaytourClientInstance().loadTourById(this.id);
                // Availability is requested only once a ticket is chosen, because the request
                // carries the ticket count.
                if(getDaytourClientInstance().getTicketCount() > 0) {
                    loadAvailability(new Date(Calendar.getInstance().getTimeInMillis()));
                }
            } catch (Throwable e) {
                super.onError(e);
            }
    }

    private void loadAvailability (Date date) {
        // The spinner stays visible until setDates hides it when availability arrives.
        calendarProgressBar.setVisibility(View.VISIBLE);
        getDaytourClientInstance().loadActivityAvailability (new AvailabilityRequest(id, date, getDaytourClientInstance().getTicketCount()));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume so the client again reports to this instance each time it
        // resumes.
        updateClientDetailInterface();
        updateDateButton(getDaytourClientInstance().getSelectedDate());
        super.onResume();
    }

    @Override
    public void updateUI(TourDetails tourDetails) {
        // Called by the client once the tour is loaded. It builds one passenger button row per
        // price category, renders the description as HTML with tappable links, and fills the image
        // pager.
        tourLoaded = true;
        priceCategories = tourDetails.getPriceCategoryList();
        passengerButtonsRecycler.setLayoutManager (new LinearLayoutManager(this));
        passengerButtonsRecycler.setAdapter(new DayTourPassengerRecyclerAdapter(this, priceCategories));

        this.title.setText(tourDetails.getTourCard().getHeader());

        toursDetailText.setText(Html.fromHtml(tourDetails.getTourCard().getDescription()));
        toursDetailText.setMovementMethod(LinkMovementMethod.getInstance());

        //Track the view for analytics
        sendViewTracker("BEICELAND DAYTOURS: "+tourDetails.getTourCard().getHeader(), this);
        getDaytourClientInstance().setTourTitle(tourDetails.getActivityBookingResults().getTitle());

        viewPager.setAdapter (new DayToursCustomPagerAdapter(this, tourDetails.getTourCard().getImageList()));
        // The indicator is attached after the pager has its adapter, so it can count the pages.
        indicator.setViewPager(viewPager);
        indicator.setRadius(8);
        showProgressbar(false);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    /**
     * Open the passenger tab of the sliding panel
     */
    public void showSlider () {
        // Works as a toggle: an expanded or anchored panel is hidden. Any other state gets a fresh
        // quantity list, switches to the passenger section and expands. onQtyClick opens the
        // panel, and onQtySelected calls this again to close it.
        if (slidingUpPanelLayout != null) {
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            } else {
                passengerRecycler.setLayoutManager(new LinearLayoutManager(this));
                passengerRecycler.setAdapter(new DayToursPassengerAdapter(this, numbers, activity));
                slidingTicketsLayout.setVisibility(View.VISIBLE);
                slidingCalendarLayout.setVisibility(View.GONE);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        }
    }

    private void updateAvailability() {
        List<Calendar> days = new ArrayList<>();
        // Turns the client's availability into calendar days. The entry equal to the selected date
        // is marked as the selected day instead of being listed. With no availability nothing
        // changes and the spinner stays visible.
        if (getDaytourClientInstance().getAvailability() != null) {
            for (ActivityAvailabilityDto activityAvailabilityDto : getDaytourClientInstance().getAvailability()) {
                Calendar c = Calendar.getInstance();

                c.setTimeInMillis(activityAvailabilityDto.getDate());
                // Setting the zone after the millis keeps the instant but makes the day fields
                // read in UTC, so the adapter sees the UTC day of the timestamp, not the device's
                // local day.
                c.setTimeZone(TimeZone.getTimeZone("UTC"));
                if (!activityAvailabilityDto.equals(getDaytourClientInstance().getSelectedDate())) {
                    days.add(c);
                } else {
                    mCalendarAdapter.setSelectedDay(c);
                }
            }
            setDates(days);
        }
    }
    private void setDates(List<Calendar> days) {
        // Hides the spinner shown by loadAvailability.
        calendarProgressBar.setVisibility(View.GONE);
        mCalendarAdapter.setDays(days);
        mCalendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDatesUI(List<ActivityAvailabilityDto> list) {
        // The list argument is not read; the days come from the client's stored availability.
        updateAvailability();
    }

    @Override
    public void updatePriceUI(String price) {
        // An empty price hides the text but keeps its space (INVISIBLE, not GONE); price must not
        // be null.
        if (!price.isEmpty() && !price.equals("")) {
            totalPrice.setVisibility (View.VISIBLE);
            totalPrice.setText (price);
        } else {
            totalPrice.setVisibility(View.INVISIBLE);
        }
    }

    public void updateDateButton (ActivityAvailabilityDto date) {
        // Null shows the select-dates prompt; onPassengerSelect passes null after each change to
        // the ticket count.
        if (date != null) {
            calendarBtn.setText (date.getLocalizedDate() + " - "+date.getStartTime());
        } else {
            calendarBtn.setText(getResources().getString(R.string.daytours_tour_detail_select_dates));
        }
    }
    /**
     * @param possibleDates is a list of dates when there are more than one pick up times on the same date
     * @return always 0
     */
    @Override
    public int promptForMultipleDates(List<ActivityAvailabilityDto> possibleDates) {
        // Keyed by start time, so entries that share a start time collapse to the last one. The
        // user's choice comes back through pickupSelect, not through the return value.
        pickupTimes = new HashMap<>();
        for (ActivityAvailabilityDto availabilityDto : possibleDates) {
            pickupTimes.put(availabilityDto.getStartTime(), availabilityDto);
        }
        dialogFragment = MultipleDatesDialogFragment.newInstance(pickupTimes.keySet());
        dialogFragment.show(getFragmentManager(), "Dialog");
        return 0;
    }

    /**
     * Register this activity as the detail interface of the day tour client
     */
    @Override
    public void updateClientDetailInterface() {
        getDaytourClientInstance().setDayTourDetailInterface(this);
    }
    /**
     * Store the amount of selected passengers for this trip
     */


    public void onPassengerSelect(long id, int count) {
        getDaytourClientInstance().updateTickets(id, count);
        // Requests availability from the first of the displayed month. The day is set before the
        // month so that the 31st cannot spill into the next month. The year is today's, and a
        // month above 11 rolls over leniently.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        c.set(Calendar.MONTH, mCurrentSelectedMonth);
        loadAvailability(c.getTime());
        updateDateButton(null);
        if (getDaytourClientInstance().getTicketCount() > 0) {
            // The faded background marks the calendar button as unusable until a ticket is chosen,
            // matching the check in buttonClick.
            calendarBtn.setBackgroundResource(R.drawable.rounded_pink_button);
        } else {
            calendarBtn.setBackgroundResource(R.drawable.rounded_pink_faded_button);
        }
    }

    /**
     * Callback that stores the selected time of a trip if there are many pickup times
     * on the same date.
     * @param time Pick up time
     */
    @Override
    public void pickupSelect(String time) {
        dialogFragment.dismiss();
        // time must be one of the keys stored by promptForMultipleDates; an unknown time puts null
        // into the client.
        getDaytourClientInstance().setSelectedDate(pickupTimes.get(time));
        updateDateButton(getDaytourClientInstance().getSelectedDate());
    }

    //Make the detail text expandable
    public void expandReadMore(View v) {
        isExpanded = !isExpanded;
        // 500 lines works as no limit; collapsed, the text shows 5 lines.
        toursDetailText.setMaxLines (isExpanded ? 500 : 5);
        readMore.setText (isExpanded ?
                getString(R.string.daytours_details_read_less) : getString(R.string.daytours_details_read_more));
    }
    /**
     * Handles the calendar and continue buttons in the interface
     */
    public void buttonClick (View v) {
        // Dispatches on the clicked view's id; any other id does nothing.
        switch (v.getId()) {
            case R.id.daytours_daytour_calendar_btn:
                // The calendar needs a ticket count because availability is requested per ticket
                // count.
                if (getDaytourClientInstance().getTicketCount() > 0) {
                    slidingCalendarLayout.setVisibility(View.VISIBLE);
                    slidingTicketsLayout.setVisibility(View.GONE);
                    slideUpPanel();
                } else {
                    Toast.makeText (this, getResources().getString(R.string.daytours_details_select_passenger_error), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.daytours_daytour_continue_btn:
                if (validate()) {
                    Intent i = nextIntent();
                    startActivity(i);
                }
                break;
            default:
                break;
        }

    }

    /*
        Depending on the situation, either call extras activity, additional details activity if pickup service,
        or the your details activity
     */
    private Intent nextIntent() {
        ParcelableBookingInfo bookingInfo = getDaytourClientInstance().getParcelable();
        // Checks run in order: bookable extras first, then pickup or drop-off service, then the
        // details screen. A tour with both extras and pickup therefore goes to the extras screen.
        if (bookingInfo.getBookableExtras() != null && !bookingInfo.getBookableExtras().isEmpty()) {
            return new Intent(this, DayToursExtrasActivity.class);
        } else if (bookingInfo.getPickupAndDropOffDto() != null &&
                (bookingInfo.getPickupAndDropOffDto().isPickupService() || bookingInfo.getPickupAndDropOffDto().isDropOffService())) {
            return new Intent(this, DayTourAdditionalInformationActivity.class);
        } else {
            return new Intent(this, DayTourYourDetailsActivity.class);
        }
    }
    /**
     * Make sure user selectd a date and amount of passengers before continuing to booking process
     * @return true if valid input
     */
    private boolean validate() {
        boolean valid = false;
        // Only the first missing item is reported: with neither a date nor tickets, the user sees
        // the date message.
        if (getDaytourClientInstance().getSelectedDate() == null) {
            Toast.makeText (this, getResources().getString(R.string.daytours_details_select_date_error), Toast.LENGTH_LONG).show();
        } else if (getDaytourClientInstance().getTicketCount() <= 0) {
            Toast.makeText (this, getResources().getString(R.string.daytours_details_select_passenger_error), Toast.LENGTH_LONG).show();
        } else {
            valid = true;
        }
        return valid;
    }

    public void slideUpPanel () {
        if (slidingUpPanelLayout != null) {
            // An expanded or anchored panel is hidden and then expanded again; any other state is
            // expanded directly. Unlike showSlider, it always ends expanded.
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**********************
     Calendar functions
     **********************/

    public void previousMonth(View view) {
        Calendar cal = Calendar.getInstance();
        int currentMonth = cal.get(Calendar.MONTH);

        // Compares months only and never goes before the current month. In April (3), the
        // displayed April cannot go back, and changeMonth still reloads the same month.
        if (this.mCurrentSelectedMonth - 1 >= currentMonth) {
            this.mCurrentSelectedMonth--;
        }
        changeMonth();

    }

    public void nextMonth(View view) {
        Calendar cal = Calendar.getInstance();
        int currentMonth = cal.get(Calendar.MONTH);

        // Allows up to twelve months ahead: in April (3) the limit is 15, which Calendar resolves
        // to April of the next year.
        if (this.mCurrentSelectedMonth + 1 <= currentMonth + 12) {
            this.mCurrentSelectedMonth++;
        }
        changeMonth();
    }

    private void changeMonth() {
        // Starts from today, so the year is the current one and a month above 11 rolls into the
        // next year.
        Calendar newMonthCal = (Calendar) Calendar.getInstance().clone();
        // Day 1 first, so that the 29th to 31st don't roll into the month after.
        newMonthCal.set(Calendar.DATE, 1);
        newMonthCal.set(Calendar.MONTH, this.mCurrentSelectedMonth);
        loadAvailability(newMonthCal.getTime());
        // The grid moves to the new month and is redrawn. setCurrentMonthView then takes the title
        // from the calendar's resolved month and year, which keeps the name index within 0 to 11.
        this.mCalendarAdapter.changeMonth(newMonthCal);
        this.mCalendarAdapter.notifyDataSetChanged();

        setCurrentMonthView(newMonthCal);
    }

    private void setCurrentMonthView(Calendar newMonthCal) {
        int currentMonth = newMonthCal.get(Calendar.MONTH);
        int currentYear = newMonthCal.get(Calendar.YEAR);
        ((TextView) calendar.findViewById(R.id.txt_month)).setText(MONTHS[currentMonth] + " " + currentYear);
        // Requests the month's availability only when tickets are chosen, as initialLoad does.
        if (getDaytourClientInstance().getTicketCount() > 0) {
            loadAvailability(new Date(newMonthCal.getTimeInMillis()));
        }
    }


    @Override
    public void onQtyClick(PriceCategory priceCategory, int position) {
        // Stored for onQtySelected, which has only the quantity to go on.
        currentPassengerPosition = position;
        currentPriceCategory = priceCategory;
        passengerPickerHeader.setText("Select number of "+priceCategory.getTitle());
        showSlider();
    }

    @Override
    public void onQtySelected(int qty) {
        // currentPriceCategory is set by onQtyClick, which must run first; redrawing only that row
        // shows the new count.
        onPassengerSelect(currentPriceCategory.getId(), qty);
        passengerButtonsRecycler.getAdapter().notifyItemChanged(currentPassengerPosition);
        showSlider();
    }

    /**
     * Filled by the same ButterKnife.bind call in onCreate as the fields above, so they are usable
     * from then on.
     */
    @Bind(R.id.daytours_tour_detail_main_text) TextView toursDetailText;
    @Bind(R.id.daytours_tour_viewpager) ViewPager viewPager;
    @Bind(R.id.daytour_viewpager_indicator) CirclePageIndicator indicator;
    /**
     * Null-checked in showSlider and slideUpPanel before any state change.
     */
    @Bind(R.id.daytours_sliding_layout) SlidingUpPanelLayout slidingUpPanelLayout;
    /**
     * The panel shows either this passenger section or the calendar section; code that shows one
     * sets the other to GONE.
     */
    @Bind(R.id.daytours_details_sliding_layout_passenger) LinearLayout slidingTicketsLayout;
    @Bind(R.id.daytours_sliding_layout_calendar) LinearLayout slidingCalendarLayout;
    @Bind(R.id.daytours_details_total_price) BeIcelandTextView totalPrice;
    @Bind(R.id.daytour_passenger_recycler) RecyclerView passengerRecycler;
    /**
     * One button row per price category, built in updateUI.
     */
    @Bind(R.id.list_passengers) RecyclerView passengerButtonsRecycler;

}
