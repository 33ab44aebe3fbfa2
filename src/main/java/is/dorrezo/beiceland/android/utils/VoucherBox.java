/*
 * Square layout box whose side is half the screen width, less one and a half times its margin on
 * the side chosen by the position attribute. When built from XML, initMetrics reads the screen
 * width and the position attribute; onMeasure then sets equal width and height. onMeasure casts
 * its layout params to RelativeLayout's, so the box must sit in a RelativeLayout.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import is.dorrezo.beiceland.android.R;

public class VoucherBox extends LinearLayout {

	private DisplayMetrics metrics = null;
	/**
	 * These 10-pixel defaults remain only when built without attributes; initMetrics overwrites
	 * them.
	 */
	private int width = 10;
	private int height = 10;
	private Position position = Position.left;

	public enum Position {
		left, right;
	}

	public VoucherBox(Context context) {
		super(context);
	}

	public VoucherBox(Context context, AttributeSet attrs) {
		super(context, attrs);

		initMetrics(context, attrs);
	}

	private void initMetrics(Context context, AttributeSet attrs) {
		DisplayMetrics metrics = new DisplayMetrics();

		WindowManager windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);

		width = (int) (metrics.widthPixels * 0.5);
		height = width;

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.VoucherBox);

		final int N = a.getIndexCount();
		for (int i = 0; i < N; ++i) {
			int attr = a.getIndex(i);

			switch (attr) {
			case R.styleable.VoucherBox_position:

				int index = 0;
				try {
					// Read as a string and used as an index into Position: 0 is left, 1 is right;
					// an unparsable value falls back to 0.
					index = Integer.parseInt(a.getString(attr));
				} catch (Exception e) {

				}

				position = Position.values()[index];
				break;
			}
		}
		a.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int lMargin = ((RelativeLayout.LayoutParams) getLayoutParams()).leftMargin;
		int rMargin = ((RelativeLayout.LayoutParams) getLayoutParams()).rightMargin;
		int mWidth = width;
		switch (position) {
		case left:
			// For a 540-pixel base and a left margin of 20, the side is 540 - 20 - 10 = 510.
			mWidth = mWidth - lMargin - (lMargin / 2);
			break;
		case right:
			mWidth = mWidth - rMargin - (rMargin / 2);
			break;
		}

		if (isInEditMode()) {
			// The layout editor preview uses a fixed 300-pixel square.
			mWidth = 300;
		}

		// Height always equals the computed width, whatever measure specs were passed in.
		setMeasuredDimension(mWidth, mWidth);
	}
}
