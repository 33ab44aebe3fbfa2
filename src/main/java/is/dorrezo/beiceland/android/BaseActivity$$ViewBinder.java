/*
 * Fills a BaseActivity subclass's progressBar field: bind looks up the required view with id
 * progress_bar and casts it into the field, and unbind clears it to null.
 */
package is.dorrezo.beiceland.android;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is only used in the failure message if no view has this id.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
