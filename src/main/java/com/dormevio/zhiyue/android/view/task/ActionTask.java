package com.dormevio.zhiyue.android.view.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a call off the main thread: the callback's onBegin comes before the call, and handle with
 * its exception or result after it, both on the main thread.
 */
public class ActionTask {
    static final Executor EXECUTOR = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ActionCallback {
        void handle(Exception e, Object result, int type);

        /** Nothing to show before the call, unless a caller says otherwise. */
        default void onBegin() {
        }
    }

    public interface Action {
        Object run() throws Exception;
    }

    public static void execute(final int type, final Action action, final ActionCallback callback) {
        callback.onBegin();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Exception error = null;
                try {
                    result = action.run();
                } catch (Exception e) {
                    error = e;
                }
                final Object r = result;
                final Exception e = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.handle(e, r, type);
                    }
                });
            }
        });
    }
}
