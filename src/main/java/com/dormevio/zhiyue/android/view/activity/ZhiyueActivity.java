/*
 * The base of the app's screens. Every toast helper ends in the single short-toast method, and
 * hideInput hides the keyboard for whatever view holds focus.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.utils.ViewUtils;

/**
 * The base of the app's screens, with the helpers that many screens call.
 */
public class ZhiyueActivity extends Activity {

    public Activity getActivity() {
        return this;
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showTextToast(String text) {
        showToast(text);
    }

    public void showNotice(int resId) {
        showToast(resId);
    }

    public void hideInput() {
        View focus = getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // hide the keyboard from.
        ViewUtils.hideSoftInput(focus != null ? focus : getWindow().getDecorView());
    }
}
