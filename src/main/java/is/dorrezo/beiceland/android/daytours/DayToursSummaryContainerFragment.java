/*
 * Builds the price summary for a booking from the ParcelableBookingPaymentInfo passed in its
 * arguments. newInstance stores the info under a fixed key. onViewCreated binds the views, reads
 * the info back and calls initFragment. initFragment appends one DaytoursSummaryItemView per line
 * to summaryContainer: grouped pricing categories first, then extras, pickup and drop-off, and the
 * total last. Rows are only ever appended, so each call to initFragment adds another full set.
 */
package is.dorrezo.beiceland.android.daytours;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.apiModels.ExtraResult;
import is.dorrezo.daytourslibrary.android.apiModels.PricingCategoryBookingResult;
import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DayToursSummaryContainerFragment extends Fragment{

    @Bind(R.id.daytours_summary)
    LinearLayout summaryContainer;

    @Bind(R.id.daytours_payment_title)
    TextView title;

    private ParcelableBookingPaymentInfo paymentInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daytours_summary_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // This key must match the one written in newInstance.
        if (getArguments().containsKey("DAYTOURS_TOUR_PAYMENT_INFO")) {
            paymentInfo = getArguments().getParcelable("DAYTOURS_TOUR_PAYMENT_INFO");
        }
        initFragment();
    }

    public void initFragment() {
        title.setText(paymentInfo.getBooking().getTitle());
        // priceCategories keeps the first booking seen for each booked title, and
        // priceCategoriesCount counts how many bookings share that title.
        HashMap<String, PricingCategoryBookingResult> priceCategories = new HashMap<>();
        HashMap<String, Integer> priceCategoriesCount = new HashMap<>();
        for (PricingCategoryBookingResult pc : paymentInfo.getBooking().getPricingCategoryBookings()) {
            if (priceCategoriesCount.containsKey(pc.getBookedTitle())) {
                priceCategoriesCount.put(pc.getBookedTitle(), priceCategoriesCount.get(pc.getBookedTitle()) + 1);
            } else {
                priceCategoriesCount.put(pc.getBookedTitle(), 1);
                priceCategories.put(pc.getBookedTitle(), pc);
            }
        }
        // HashMap iteration order is unspecified, so the category rows can appear in any order.
        for (String key : priceCategories.keySet()) {
            PricingCategoryBookingResult pc = priceCategories.get(key);
            Integer count = priceCategoriesCount.get(key);
            // For example, three bookings titled "Adult" at price 5000 give count 3, the row title
            // "3x Adult" and the price 15000; the first booking's price stands for the whole
            // group.
            String title = count + "x " + pc.getBookedTitle();
            Long price = Long.valueOf(count * pc.getPrice());
            summaryContainer.addView(new DaytoursSummaryItemView(getActivity(), title, price));

        }
        if(paymentInfo.getBooking() != null && paymentInfo.getBooking().getExtras().size() > 0) {

            // Only extras that are non-null and have a quantity above zero are kept;
            // toBlocking().single() collects the filtered list synchronously on the calling
            // thread.
            List<ExtraResult> extras =
                    Observable.from(paymentInfo.getBooking().getExtras())
                            .filter(new Func1<ExtraResult, Boolean>() {
                                @Override
                                public Boolean call(ExtraResult extraResult) {
                                    return !(extraResult == null || extraResult.getQuantity() == null) && extraResult.getQuantity() > 0;
                                }
                            })
                            .toList()
                            .toBlocking()
                            .single();
            // Extras get a single row carrying the booking's total extras price, not one row per
            // extra.
            if (extras != null && extras.size() > 0) {
                summaryContainer.addView(
                        new DaytoursSummaryItemView(getActivity(),
                                getString(R.string.daytour_additional_info_extra),
                                paymentInfo.getBooking().getExtrasPrice()));
            }
        }

        if(paymentInfo.getBooking().getPickup()){
            summaryContainer.addView(
                    new DaytoursSummaryItemView(getActivity(),
                            getString(R.string.daytour_additional_info_pickup),
                            paymentInfo.getBooking().getPickupPrice()));
        }
        if(paymentInfo.getBooking().getDropoff()){
            summaryContainer.addView(
                    new DaytoursSummaryItemView(getActivity(),
                            getString(R.string.daytour_additional_info_drop_off),
                            paymentInfo.getBooking().getDropoffPrice()));
        }

        // A missing total price is shown as 0.
        Long totalPrice = paymentInfo.getBooking().getTotalPrice() != null ?
                Long.valueOf(paymentInfo.getBooking().getTotalPrice()) : 0l;

        // The total row is always appended last.
        summaryContainer.addView(
                new DaytoursSummaryItemView(getActivity(),
                        getString(R.string.daytour_additional_info_total),
                        totalPrice));

    }

    public static DayToursSummaryContainerFragment newInstance(ParcelableBookingPaymentInfo paymentInfo) {
        Bundle args = new Bundle();
        // The info is stored as a Parcelable in the arguments Bundle, so it is available again
        // when the framework recreates the fragment.
        args.putParcelable("DAYTOURS_TOUR_PAYMENT_INFO", paymentInfo);
        DayToursSummaryContainerFragment fragment = new DayToursSummaryContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
