/*
 * Confirm button handler for a time picker dialog: it reads hour and minute from the picker in the
 * dialog's view, zero-pads each to two digits, formats them with the dialog_time_picker_format
 * string, hands the text to the TimeCallback and then dismisses the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class TimePickerConfirmListener implements View.OnClickListener {
    final TimePickerDialogs.TimeCallback callback;
    final Context context;
    final Dialog dialog;
    final View dialogView;

    TimePickerConfirmListener(View view, Context context, TimePickerDialogs.TimeCallback timeCallback, Dialog dialog) {
        this.dialogView = view;
        this.context = context;
        this.callback = timeCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // getCurrentHour gives the 24-hour value, 0 to 23, whatever the picker's display mode.
        Integer currentHour = ((TimePicker) this.dialogView.findViewById(R.id.time_picker)).getCurrentHour();
        Integer currentMinute = ((TimePicker) this.dialogView.findViewById(R.id.time_picker)).getCurrentMinute();
        // pad hour and minute to two digits
        String hour = currentHour.toString();
        // Only one-digit values get the zero, e.g. hour 7 and minute 5 become "07" and "05", while
        // 13 passes unchanged.
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        String minute = currentMinute.toString();
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        String time = String.format(this.context.getString(R.string.dialog_time_picker_format), hour, minute);
        // The callback runs before dismiss, so it receives the text while the dialog is still
        // showing.
        this.callback.onTimeSelected(time);
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
