package is.dorrezo.beiceland.android.sidescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal gallery that moves a whole page at a time: a swipe longer than the threshold goes
 * to the next or the previous page, a shorter one snaps back.
 */
public class SwipeView extends HorizontalScrollView {
    /** Told when the shown page changes. */
    public interface OnPageChangedListener {
        void onPageChanged(int oldPage, int newPage);
    }

    private final LinearLayout pages;
    private int swipeThreshold;
    private int currentPage;
    private float downX;
    private OnPageChangedListener listener;

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(pages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setHorizontalScrollBarEnabled(false);
    }

    /** How far, in pixels, a finger must move to turn the page. */
    public void setSwipeThreshold(int threshold) {
        swipeThreshold = threshold;
    }

    public int getPageCount() {
        return pages.getChildCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Adds a page at the end. */
    @Override
    public void addView(View page) {
        pages.addView(page);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.listener = listener;
    }

    public void scrollToPage(int page) {
        int newPage = Math.max(0, Math.min(page, getPageCount() - 1));
        int oldPage = currentPage;
        currentPage = newPage;
        smoothScrollTo(newPage * getWidth(), 0);
        if (oldPage != newPage && listener != null) {
            listener.onPageChanged(oldPage, newPage);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = downX - event.getX();
                if (moved > swipeThreshold) {
                    scrollToPage(currentPage + 1);
                } else if (-moved > swipeThreshold) {
                    scrollToPage(currentPage - 1);
                } else {
                    scrollToPage(currentPage);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
