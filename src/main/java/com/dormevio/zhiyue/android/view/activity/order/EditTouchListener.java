/*
 * Touch listener for fields on the order edit screen that asks ViewUtils to update the soft
 * keyboard when a touch starts.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;

class EditTouchListener implements View.OnTouchListener {
    final OrderDetailEditActivity activity;

    EditTouchListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // react on ACTION_DOWN only, never consume the event
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The application context is passed rather than the activity itself.
            ViewUtils.updateSoftInput(view, this.activity.getApplicationContext(), true);
            return false;
        }
        // With false returned, the view's own onTouchEvent still receives this event and every
        // later one in the gesture.
        return false;
    }
}
