/*
 * Shows a 24-hour time picker in a plain Dialog and reports the chosen time through TimeCallback
 * as a string. The confirm listener gets the picker's view, the context, the callback and the
 * dialog; the cancel and close listeners get only the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;

/** A dialog to pick a time of day. */
class TimePickerDialogs {
    interface TimeCallback {
        void onTimeSelected(String time);
    }

    /**
     * Inflated with no parent, so the root's layout parameters only take effect once
     * setContentView places the view.
     */
    static void show(Context context, TimeCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);
        ((TimePicker) view.findViewById(R.id.time_picker)).setIs24HourView(true);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        view.findViewById(R.id.btn_confirm).setOnClickListener(
                new TimePickerConfirmListener(view, context, callback, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissClickListener(dialog));
        view.findViewById(R.id.btn_close).setOnClickListener(new DialogCloseClickListener(dialog));
        dialog.show();
    }
}
