/*
 * Moves the paging dot from the old page to the new one as SwipeView pages. spots must hold one
 * dot per page, indexed by page number.
 */
package is.dorrezo.beiceland.android.location;

import android.widget.ImageView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.sidescroll.SwipeView;

/**
 * Moves the paging dot of a gallery to the page shown.
 */
public class PageChangeListener implements SwipeView.OnPageChangedListener {
    private final ImageView[] spots;

    public PageChangeListener(ImageView[] spots) {
        this.spots = spots;
    }

    @Override
    public void onPageChanged(int oldPage, int newPage) {
        // SwipeView calls this only when the page really changed, with both page numbers clamped
        // to its page range.
        spots[oldPage].setImageResource(R.drawable.paging_off);
        spots[newPage].setImageResource(R.drawable.paging_on);
    }
}
