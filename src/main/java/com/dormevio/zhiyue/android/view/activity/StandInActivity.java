package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.Serializable;

/**
 * A destination screen that this app only opens: it shows the extras it was given, nothing more.
 */
public class StandInActivity extends ZhiyueActivity {

    /**
     * Starts the screen with the extras given as name, value pairs; for a result when requestCode
     * is not negative.
     */
    public static void launch(Activity from, Class<?> screen, int requestCode, Object... extras) {
        Intent intent = new Intent(from, screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        if (requestCode >= 0) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
