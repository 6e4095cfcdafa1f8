/*
 * Downloads an image's bytes through the shared ZhiyueModel inside an ActionTask and decodes them
 * into a Bitmap. The result handler sets a successful bitmap on the view and then passes the
 * result on to the caller's callback. The returned LoadTask carries only the URL, and the same
 * object reaches the callback, so a caller can match a finished load to its request.
 */
package com.dormevio.zhiyue.android.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ActionTask;

/**
 * Loads an image from the server into an ImageView off the main thread; the callback hears of
 * every load, with a null bitmap when it failed.
 */
public class BitmapLoader {

    public static class LoadTask {
        public final String url;

        LoadTask(String url) {
            this.url = url;
        }

        public abstract static class Callback {
            public abstract void onLoaded(LoadTask task, Bitmap bitmap);
        }
    }

    public static LoadTask load(String url, final ImageView view, final LoadTask.Callback callback) {
        final LoadTask task = new LoadTask(url);
        ActionTask.execute(0, () -> {
            byte[] bytes = ZhiyueApplication.getInstance().getZhiyueModel().download(task.url);
            // decodeByteArray gives null for bytes that are not an image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }, new ActionTask.ActionCallback() {
            @Override
            public void handle(Exception e, Object result, int type) {
                // When the download threw or decoding failed, the view keeps its current image.
                if (result != null) {
                    view.setImageBitmap((Bitmap) result);
                }
                // Called in every case, with null on failure. The exception itself is not passed
                // on.
                callback.onLoaded(task, (Bitmap) result);
            }
        });
        return task;
    }
}
