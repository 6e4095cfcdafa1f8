/*
 * A LinearLayout that adds one close button when it is built. A click on the button is forwarded
 * to the listener given to setCloseListener. setVisible switches between VISIBLE and GONE, so a
 * hidden panel takes no space.
 */
package com.dormevio.zhiyue.android.utils.emoticon.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;

/** The emoticon panel under a comment field; its close button tells the CloseListener. */
public class EmoticonTextEdit extends LinearLayout {

    public interface CloseListener { void onClose(); }

    CloseListener closeListener;

    public EmoticonTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button close = new Button(context);
        close.setText(R.string.article_close);
        // The listener is read when the click happens, so it can be set after construction, but it
        // must be set before the first click.
        close.setOnClickListener(v -> closeListener.onClose());
        addView(close);
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
