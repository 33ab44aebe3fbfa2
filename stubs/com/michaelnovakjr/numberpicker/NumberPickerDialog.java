/*
 * Stand-in for michaelnovakjr's NumberPickerDialog, which no registry serves: a dialog around
 * android.widget.NumberPicker that starts at the given value; OK hands the picked value on.
 */
package com.michaelnovakjr.numberpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

public class NumberPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public interface OnNumberSetListener {
        void onNumberSet(int selectedNumber);
    }

    private final NumberPicker picker;
    private final OnNumberSetListener listener;

    public NumberPickerDialog(Context context, int startValue, OnNumberSetListener listener, String title) {
        super(context);
        this.listener = listener;
        picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(99);
        picker.setValue(startValue);
        setTitle(title);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.clearFocus();
        listener.onNumberSet(picker.getValue());
    }
}
