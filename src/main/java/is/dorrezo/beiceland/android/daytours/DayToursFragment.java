/*
 * Lists day tours. initialLoad asks the shared client to load activities. updateUI shows the
 * returned tour cards in the recycler and then marks loading as done. Selecting a tour starts
 * DayToursActivity with the tour's id under the key DAYTOURS_TOUR_ID.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.models.TourCard;

import java.util.List;

public class DayToursFragment extends DayToursBaseFragment
        implements DayToursToursAdapter.OnSelectTourListener,
        DayToursUIInterFace<List<TourCard>> {

    @Bind(R.id.daytours_recycler)
    RecyclerView toursRecycler;

    /**
     * initLoadDone reports this; updateUI sets it after the list is shown.
     */
    private boolean activitiesLoaded = false;

    public DayToursFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is sent every time the fragment resumes, not only on first display.
        sendViewTracker("BEICELAND DAYTOURS: Tours Screen", getContext());
    }

    @Override
    protected DayToursUIInterFace UIInterfaceProvider() {
        return this;
    }

    @Override
    protected boolean initLoadDone() {
        return activitiesLoaded;
    }

    @Override
    protected void initialLoad() {
        getDaytourClientInstance().loadActivities();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError();
    }

    @Override
    public void updateUI(List<TourCard> tourCards) {
        toursRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself receives tour selections through OnSelectTour.
        toursRecycler.setAdapter(new DayToursToursAdapter(tourCards, this));
        showProgressbar(false);
        activitiesLoaded = true;
    }

    @Override
    public void OnSelectTour(TourCard tour) {
        Intent i = new Intent(getActivity(), DayToursActivity.class);
        // The receiving activity must read the id with this same key.
        i.putExtra("DAYTOURS_TOUR_ID", tour.getTourId());
        startActivity(i);
    }
}
