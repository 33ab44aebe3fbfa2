/*
 * Lists tour cards in a RecyclerView, showing each card's title and place and loading its key
 * picture with Picasso. While the picture loads, a progress view stands in its place, and the
 * holder swaps the two when the load succeeds. A tap on a card passes that card to the listener
 * given at construction.
 */
package is.dorrezo.beiceland.android.daytours;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.models.TourCard;

import java.util.List;

public class DayToursToursAdapter extends RecyclerView.Adapter<DayToursToursAdapter.ViewHolder>{
    /**
     * Kept as given, not copied. After a change to this list the adapter must be told through
     * RecyclerView's notify methods for the rows to follow.
     */
    private final List<TourCard> tours;
    private final OnSelectTourListener callBack;


    public DayToursToursAdapter(List<TourCard> tours, OnSelectTourListener callBack){
        this.tours = tours;
        this.callBack = callBack;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.daytours_card_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // position must lie within the list, as RecyclerView guarantees from getItemCount.
        final TourCard tc = tours.get(position);
        holder.setTourCard(tc);
        // A reused holder starts again as a new one does, without the last card's picture.
        holder.getImage().setVisibility(View.GONE);
        holder.daytourProgress.setVisibility(View.VISIBLE);
        // A card without an image URL keeps the progress view showing and the image hidden.
        if(tc.getKeyImageURL() != null){
            Uri uri = Uri.parse(tc.getKeyImageURL());
            final Context context = holder.getImage().getContext();
            // The load runs asynchronously. Success swaps the progress view for the image. Failure
            // only logs, so the progress view stays.
            Picasso.with(context)
                    .load(uri)
                    .into(holder.getImage(), new Callback() {
                @Override
                public void onSuccess() {
                    holder.stopProgressBar();
                }

                @Override
                public void onError() {
                    holder.showError();

                }
            });
        }
        // The listener is replaced on each bind, so a reused row reports the card it now shows,
        // not an earlier one.
        holder.daytourCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.OnSelectTour(tc);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view rather than an error.
        return tours != null ? tours.size() : 0;
    }


    /**
     * Starts with the image hidden and the progress view shown, and the same state is set again on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final Context context;
        @Bind(R.id.daytour_image) ImageView image;
        @Bind(R.id.daytour_progress) LinearLayout daytourProgress;
        @Bind(R.id.daytour_title) TextView tourTitle;
        @Bind(R.id.dayour_place) TextView tourLocation;
        @Bind(R.id.daytour_card_view) CardView daytourCardView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            context = v.getContext();
            image.setVisibility(View.GONE);
            daytourProgress.setVisibility(View.VISIBLE);
        }

        public void setTourCard(TourCard tc){
            tourTitle.setText(tc.getHeader());
            tourLocation.setText(tc.getLocation());
        }

        public ImageView getImage(){
            return image;
        }

        public void stopProgressBar(){
            image.setVisibility(View.VISIBLE);
            daytourProgress.setVisibility(View.GONE);
        }

        /**
         * Leaves the view state untouched, so the progress view remains where the picture would
         * be.
         */
        public void showError(){
            Log.d("Toursadapter", "Error loading image");
        }
    }


    /**
     * Receives the card the user tapped.
     */
    public interface OnSelectTourListener{
        void OnSelectTour(TourCard tc);
    }
}
