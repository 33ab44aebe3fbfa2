/*
 * Shows a filter list as a single-choice dialog. newInstance stores the title, the list and the
 * checked position as fragment arguments, and onCreateDialog rebuilds the dialog from them. A tap
 * reports the list's filter type and the tapped index to the hosting FilterActivity, then closes
 * the dialog.
 */
package is.dorrezo.beiceland.android.filter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import is.dorrezo.beiceland.android.FilterActivity;

/**
 * A single choice from a filter list; the choice goes to FilterActivity.onItemSelected.
 */
public class FilterItemsDialog extends DialogFragment {

    public static DialogFragment newInstance(String title, FilterItemList items, int checkedPosition) {
        FilterItemsDialog dialog = new FilterItemsDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        // Arguments survive the fragment being recreated; putSerializable needs the list to be
        // Serializable.
        args.putSerializable("items", items);
        args.putInt("checked", checkedPosition);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FilterItemList items = (FilterItemList) getArguments().getSerializable("items");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setSingleChoiceItems(items.getNames(), getArguments().getInt("checked"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((FilterActivity) getActivity()).onItemSelected(items.getFilterType(), which);
                        dismiss();
                    }
                })
                .create();
    }
}
