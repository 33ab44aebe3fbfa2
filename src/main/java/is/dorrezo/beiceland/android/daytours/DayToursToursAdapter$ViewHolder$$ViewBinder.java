/*
 * Connects a tour card row's picture, progress view, title, place and card views to the holder's
 * fields, and clears them again. Every view is required, so a row layout without one of these ids
 * fails to bind.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;

public class DayToursToursAdapter$ViewHolder$$ViewBinder<T extends is.dorrezo.beiceland.android.daytours.DayToursToursAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * No parent binder is called, so the holder's fields are the only ones this method fills.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing. Each cast
    // fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.daytour_image, "field 'image'");
    target.image = finder.castView(view, R.id.daytour_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.daytour_progress, "field 'daytourProgress'");
    target.daytourProgress = finder.castView(view, R.id.daytour_progress, "field 'daytourProgress'");
    view = finder.findRequiredView(source, R.id.daytour_title, "field 'tourTitle'");
    target.tourTitle = finder.castView(view, R.id.daytour_title, "field 'tourTitle'");
    view = finder.findRequiredView(source, R.id.dayour_place, "field 'tourLocation'");
    target.tourLocation = finder.castView(view, R.id.dayour_place, "field 'tourLocation'");
    view = finder.findRequiredView(source, R.id.daytour_card_view, "field 'daytourCardView'");
    target.daytourCardView = finder.castView(view, R.id.daytour_card_view, "field 'daytourCardView'");
  }

  /**
   * Nulls every field that bind set, so an unbound holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.daytourProgress = null;
    target.tourTitle = null;
    target.tourLocation = null;
    target.daytourCardView = null;
  }
}
