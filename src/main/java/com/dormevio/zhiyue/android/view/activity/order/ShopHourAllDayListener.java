/*
 * Click handler for the all-day checkbox on the order edit screen. It reads the checkbox state
 * after the click and either fills the begin and end hour fields with the all-day strings and
 * locks their rows, or restores the default hours and unlocks them.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopHourAllDayListener implements View.OnClickListener {
    final OrderDetailEditActivity activity;

    ShopHourAllDayListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // A CheckBox toggles before its click listener runs, so checking the box takes this
        // branch.
        if (this.activity.allDayCheck.isChecked()) {
            this.activity.shopHourBegin.setText(this.activity.getString(R.string.shop_hours_all_day_begin));
            this.activity.shopHourEnd.setText(this.activity.getString(R.string.shop_hours_all_day_end));
            // Unclickable rows stop taps on the begin and end hours from reacting while all-day is
            // on.
            this.activity.findViewById(R.id.lay_shop_hour_begin).setClickable(false);
            this.activity.findViewById(R.id.lay_shop_hour_end).setClickable(false);
        } else {
            // Unchecking overwrites any hours chosen earlier with the default strings rather than
            // restoring prior values.
            this.activity.shopHourBegin.setText(this.activity.getString(R.string.shop_hours_default_begin));
            this.activity.shopHourEnd.setText(this.activity.getString(R.string.shop_hours_default_end));
            this.activity.findViewById(R.id.lay_shop_hour_begin).setClickable(true);
            this.activity.findViewById(R.id.lay_shop_hour_end).setClickable(true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
