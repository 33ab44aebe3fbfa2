/*
 * List adapter base that animates each row as it is returned: rows at or after the last shown
 * position use the up animation, earlier rows the down one, so scrolling down and up each get
 * their own motion. Subclasses build the row in getViewRow, which getView wraps. The constructor
 * also keeps the screen metrics and a row width of 93.75% of the screen width for subclasses.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import is.dorrezo.beiceland.android.R;

import java.util.List;

public abstract class SlideViewAdapter<T> extends ArrayAdapter<T>{

	protected int widthPixels, heightPixels;
	protected double widthPercentage;
	
	protected int width;
	private int lastposition = 0;
	private View lastView;	

	private Animation mSlideInDownAnimation, mSlideInUpAnimation;

	protected DisplayMetrics metrics;

	public SlideViewAdapter(Context context, int textViewResourceId,
			List<T> objects, DisplayMetrics metrics) {
		super(context, textViewResourceId, objects);		
		
		// Both animations are loaded once and shared by all rows, each with its duration set to
		// 350 ms here.
		mSlideInDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_down_self);
		mSlideInDownAnimation.setDuration(350);

		mSlideInUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up_self);
		mSlideInUpAnimation.setDuration(350);

		this.metrics = metrics;
		widthPixels = this.metrics.widthPixels;
		heightPixels = this.metrics.heightPixels;
		
		widthPercentage = 0.9375;
		// For a 1080-pixel-wide screen, width is (int)(1080*0.9375) = 1012.
		width = (int) (widthPixels*widthPercentage);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View returnView = getViewRow(position, convertView, parent);

		// A null row is returned as is and leaves the last position and view unchanged.
		if (returnView == null){
			returnView = null;
		} else {		
			// Only the most recently returned row keeps its animation. The previous row is cleared
			// first, as it may share the animation object or be this same view.
			if (lastView != null){
				lastView.clearAnimation();
			}
			// An equal position counts as moving down, so redrawing row 5 right after row 5 uses
			// the up animation.
			if (position >= lastposition){
				returnView.startAnimation(mSlideInUpAnimation);
			} else {
				returnView.startAnimation(mSlideInDownAnimation);	
			}
			
			lastposition = position;
			lastView = returnView;
		}
		return returnView;
	}
	
	/**
	 * Builds the view for one row; getView adds the animation, and a null return is passed through
	 * untouched.
	 */
	public abstract View getViewRow(final int position, View convertView, ViewGroup parent);
}
