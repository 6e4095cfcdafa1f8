package com.dormevio.zhiyue.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of starting the app: the server stand-in, the application, then the launcher or
 * the screen named by -Dactivity with the string extras of -Dextras=name=value,name=value. Prints
 * the texts that the screen shows and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends ScreenTest {

    @Test
    public void run() throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(
                System.getProperty("activity", MainActivity.class.getName())).asSubclass(Activity.class);
        List<Object> extras = new ArrayList<>();
        // For example, "articleId=a1,tab=2" gives articleId, a1, tab and 2 in that order. Each
        // pair splits at its first "=", so a value may itself hold "=", and pieces with no "=" are
        // skipped. The default empty string yields one piece without "=", and so no extras.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                extras.add(pair.substring(0, pair.indexOf('=')));
                extras.add(pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = open(screen, extras.toArray());
        // waitUntil here only runs main-thread tasks for two fixed seconds, below ScreenTest's
        // ten-second limit, so background loads can post their results.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        // The window has no real size under the test runner, so it is measured and laid out at the
        // bitmap's exact size before printing and drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("== " + screen.getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden view prunes its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText()
                    + (view.isSelected() ? "  [selected]" : ""));
        }
        // A view whose resource entry name is image_checked, and which got this far, is shown, so
        // it prints as a checked mark under its row's texts.
        if (view.getId() != View.NO_ID && view.getResources() != null
                && "image_checked".equals(entryName(view))) {
            System.out.println("  [checked]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String entryName(View view) {
        // Ids with no resource entry make getResourceEntryName throw a RuntimeException. The empty
        // string then simply fails the image_checked match.
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
