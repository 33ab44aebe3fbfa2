/*
 * Binds the tours screen: after the base fragment binder runs, bind finds the tours RecyclerView
 * by id and stores it in toursRecycler, and unbind clears it after the base fields.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.BaseFragment$$ViewBinder;
import is.dorrezo.beiceland.android.R;

public class DayToursFragment$$ViewBinder<T extends DayToursFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the fragment layout lacks daytours_recycler.
    view = finder.findRequiredView(source, R.id.daytours_recycler, "field 'toursRecycler'");
    target.toursRecycler = finder.castView(view, R.id.daytours_recycler, "field 'toursRecycler'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toursRecycler = null;
  }
}
