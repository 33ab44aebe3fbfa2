/*
 * Binds the two TextViews of TermsFragment after the base fragment's views are bound, and clears
 * them again on unbind.
 */
package is.dorrezo.beiceland.android.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.BaseFragment$$ViewBinder;
import is.dorrezo.beiceland.android.R;

public class TermsFragment$$ViewBinder<T extends TermsFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the layout has no view with this id, naming the field in
        // the message.
        view = (View) finder.findRequiredView(source, R.id.terms_body, "field 'termsBody'");
        target.termsBody = (TextView) finder.castView(view, R.id.terms_body, "field 'termsBody'");

        view = (View) finder.findRequiredView(source, R.id.terms_header, "field 'termsHeader'");
        target.termsHeader = (TextView) finder.castView(view, R.id.terms_header, "field 'termsHeader'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the views once they are unbound.
        super.unbind(target);
        target.termsBody = null;
        target.termsHeader = null;
    }
}
