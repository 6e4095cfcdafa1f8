package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Reads the picked time, formats it, reports it to the callback, then closes the dialog.
 */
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
        // Both values are read from the same time_picker view in the dialog layout.
        Integer currentHour = ((TimePicker) this.dialogView.findViewById(R.id.time_picker)).getCurrentHour();
        Integer currentMinute = ((TimePicker) this.dialogView.findViewById(R.id.time_picker)).getCurrentMinute();
        // pad hour and minute to two digits
        String num = currentHour.toString();
        if (num.length() == 1) {
            num = "0" + num;
        }
        String num2 = currentMinute.toString();
        if (num2.length() == 1) {
            num2 = "0" + num2;
        }
        // The format resource takes two string arguments. For 9:05 the call gets "09" and "05".
        String format = String.format(this.context.getString(R.string.dialog_time_picker_format), num, num2);
        // The callback runs before dismiss, so it still sees the dialog open.
        this.callback.onTimeSelected(format);
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
