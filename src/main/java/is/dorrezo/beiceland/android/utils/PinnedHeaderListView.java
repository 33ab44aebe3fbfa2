/*
 * Draws one extra header view over a ListView, outside its rows. onMeasure sizes the header,
 * onLayout places it at the top and runs configureHeaderView for the first visible position, and
 * dispatchDraw paints it after the rows while headerVisible is set. An adapter that implements
 * PinnedHeaderAdapter decides for each position whether the header is gone, fully shown or pushed
 * up, and fills it with that position's data and an alpha. Without such an adapter or a header
 * view, the list behaves as a plain ListView.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose current section's header stays pinned at the top, and is pushed up by the next
 * section's header as that one arrives.
 */
public class PinnedHeaderListView extends ListView {
    /** What the adapter says of the header at a position. */
    public interface PinnedHeaderAdapter {
        /**
         * A position's state picks one branch in configureHeaderView; any other value leaves the
         * header's visibility as it was.
         */
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter adapter;
    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // The fading edge is turned off whenever a header is set; passing null leaves the
            // length as it was.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves this null, which makes configureHeaderView return at once.
        this.adapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child of the list, so it is measured here with the list's own
            // specs.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /** Shows, hides or pushes up the pinned header for the first visible row. */
    public void configureHeaderView(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(headerView, position, MAX_ALPHA);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                int bottom = firstView == null ? headerHeight : firstView.getBottom();
                // With headerHeight 40 and the first row's bottom at 25, y is 25 - 40 = -15 and
                // alpha is 255 * 25 / 40 = 159, so the header spans -15 to 25 and meets the row's
                // bottom. Once that bottom is 40 or more, y is 0 and alpha is 255; with no first
                // row, bottom defaults to headerHeight, giving the same result.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                // The zero check avoids a division by zero before the header has been measured.
                int alpha = headerHeight == 0 ? MAX_ALPHA : MAX_ALPHA * (headerHeight + y) / headerHeight;
                adapter.configurePinnedHeader(headerView, position, alpha);
                // The header is laid out again only when its top has moved.
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
    }

    /** Whether the pinned header shows now. */
    public boolean isHeaderVisible() {
        return headerVisible;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
