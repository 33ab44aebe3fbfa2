/*
 * Runs the extras step of a day-tour booking. initialLoad asks the shared client for bookable
 * extras, and updateUI receives them, fills the main list and shows the totals. onQtyClick
 * remembers the tapped extra and its row, then opens the sliding quantity panel. onQtySelected
 * stores the chosen quantity through the client, redraws that row and the prices, and closes the
 * panel. The continue button moves on to details or additional information, depending on the
 * tour's pickup and drop-off services.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursExtraInterface;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.apiModels.BookableExtraDto;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingInfo;

import java.util.List;

/**
 * Apply extras for bookable items and scale price accordingly.
 * The slider has the quantity options depending on pricingType.
 * Per booking has only two options 0 or 1 x the price of items
 * Per person has options up to the smaller of maxPerBooking and the number of tickets.
 */
public class DayToursExtrasActivity extends DayTourBaseActivity implements DayToursExtraInterface,
        DayTourBookableExtraRecyclerAdapter.ExtraCallBacks,
        DayToursExtraQtuRecyclerAdapter.DaytoursExtraQtyRecyclerCallBack {

    @Bind(R.id.continue_button)
    Button continueButton;

    @Bind(R.id.daytours_details_total_price_txt)
    TextView extraTotalPrice;

    @Bind(R.id.daytours_extra_recycler)
    RecyclerView recycler;

    @Bind(R.id.daytours_extra_qty_recycler)
    RecyclerView qtyRecycler;

    @Bind(R.id.daytours_extra_sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @Bind(R.id.daytours_extra_sliding_layout_qty)
    LinearLayout slidingTicketsLayout;

    @Bind(R.id.daytours_details_total_price)
    TextView totalPrice;

    private List<BookableExtraDto> bookableExtras;

    /**
     * Read from the client in onCreate; newIntent uses it.
     */
    private ParcelableBookingInfo tour;
    private String tripId;

    /**
     * initLoadDone reports this flag; updateUI sets it.
     */
    private boolean loadFinished = false;
    private int selected = 0;

    /**
     * Set by onQtyClick; showSlider and onQtySelected read it, so a row must be tapped before a
     * quantity can be picked.
     */
    private BookableExtraDto currentBookableExtraSelection;
    private int currentBookableExtraPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daytour_extras);
        ButterKnife.bind(this);

        tour = getDaytourClientInstance().getParcelable();

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = newIntent();
                startActivity(i);
            }
        });
    }

    /**
     * Opens DayTourYourDetailsActivity when there are no pickup/drop-off details or neither
     * service is offered, and DayTourAdditionalInformationActivity when either service is offered.
     */
    private Intent newIntent() {
        return tour.getPickupAndDropOffDto() == null ||
                (!tour.getPickupAndDropOffDto().isPickupService() &&
                        !tour.getPickupAndDropOffDto().isDropOffService()) ?
                new Intent(this, DayTourYourDetailsActivity.class) :
                new Intent(this, DayTourAdditionalInformationActivity.class);
    }

    /**
     * Toggles the panel. When it is neither expanded nor anchored, a new quantity adapter is built
     * for the current extra, capped by the ticket count, and the panel expands. Otherwise the
     * panel is hidden.
     */
    public void showSlider() {
        if (slidingUpPanelLayout != null) {
            if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED &&
                    slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {

                qtyRecycler.setLayoutManager(new LinearLayoutManager(this));
                qtyRecycler.setAdapter(new DayToursExtraQtuRecyclerAdapter(
                        this, currentBookableExtraSelection,
                        this,
                        getDaytourClientInstance().getTicketCount()));

                slidingTicketsLayout.setVisibility(View.VISIBLE);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        }
    }

    /**
     * Sums price times quantity using int values and skips extras missing either value. For
     * example, price 1500 with quantity 2 plus price 500 with no quantity gives 3000.
     * bookableExtras must already be set by updateUI.
     */
    public void updatePrice() {
        int totalPriceInt = 0;
        for (BookableExtraDto extra : bookableExtras) {
            if (extra.getQuantity() != null && extra.getPrice() != null) {
                totalPriceInt += extra.getPrice().intValue() * extra.getQuantity().intValue();
            }
        }
        extraTotalPrice.setText(
                getResources().getString(R.string.total_extras_price) + " " +
                        String.valueOf(totalPriceInt) + " " +
                        getResources().getString(R.string.isk));
        // The tour total is formatted by the client, not computed from the sum above.
        totalPrice.setText(getDaytourClientInstance().getCalculatedTotalTourPrice());
    }

    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {
        return this;
    }

    @Override
    protected boolean initLoadDone() {
        return loadFinished;
    }

    @Override
    protected void initialLoad() {
        getDaytourClientInstance().loadBookableExtras();
    }

    @Override
    public void updateBookableExtraQtyAndTotalPrice(long id, int qty) {
        getDaytourClientInstance().updateBookableExtraQty(id, qty);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    public void updateUI(List<BookableExtraDto> list) {
        // Marked done as soon as the list arrives, before any views are touched.
        loadFinished = true;
        bookableExtras = list;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object that updatePrice later sums.
        recycler.setAdapter(new DayTourBookableExtraRecyclerAdapter(
                this, bookableExtras,
                getDaytourClientInstance().getTicketCount()));
        updatePrice();
        showProgressbar(false);
    }

    @Override
    public void onQtyClick(BookableExtraDto bookableExtraDto, int position) {
        for (BookableExtraDto extra : bookableExtras) {
            if (extra.getId().equals(bookableExtraDto.getId())) {
                currentBookableExtraSelection = extra;
                currentBookableExtraPosition = position;
                showSlider();
                break;
            }
        }
    }

    @Override
    public void updateIncludedExtra(BookableExtraDto bookableExtraDto, int quantity) {

        getDaytourClientInstance().updateBookableExtraQty(bookableExtraDto.getId(), quantity);
    }

    @Override
    public void onQtySelected(int qty) {
        updateBookableExtraQtyAndTotalPrice(currentBookableExtraSelection.getId(), qty);

        recycler.getAdapter().notifyItemChanged(currentBookableExtraPosition);
        updatePrice();
        showSlider();
    }
}
