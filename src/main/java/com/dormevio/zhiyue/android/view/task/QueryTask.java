package com.dormevio.zhiyue.android.view.task;

/**
 * A query run off the main thread. query fills the call's result and count; the callback gets
 * them as handle(e, result, count) on the main thread.
 */
public abstract class QueryTask<T> {

    public class Call {
        public T result;
        public int count;
    }

    protected abstract void query(Call call) throws Exception;

    public void execute(final ActionTask.ActionCallback callback) {
        final Call call = new Call();
        callback.onBegin();
        ActionTask.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    query(call);
                } catch (Exception e) {
                    error = e;
                }
                final Exception e = error;
                ActionTask.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.handle(e, call.result, call.count);
                    }
                });
            }
        });
    }
}
