/*
 * Records taps on an article's phone numbers and links by posting to "/article/click" with the
 * article id, a type of "phone" or "link" and the tapped value. Each post runs once through
 * ActionTask off the main thread. Only the phone path lets a caller hear the answer; link taps and
 * the static post always drop it into IGNORED.
 */
package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.task.ActionTask;

/** Records taps on an article's phone numbers and links on the server. */
public class ArticleLinkHandler {
    /**
     * A callback that does nothing, with the interface's empty onBegin, so ActionTask can call
     * both methods on it without a null check.
     */
    static final ActionTask.ActionCallback IGNORED = new ActionTask.ActionCallback() {
        @Override
        public void handle(Exception e, Object result, int type) {
        }
    };

    final ZhiyueModel model;

    public ArticleLinkHandler(ZhiyueApplication application) {
        model = application.getZhiyueModel();
    }

    public void handlePhoneClick(String phone, String articleId, ActionTask.ActionCallback callback) {
        // A null callback falls back to IGNORED, because ActionTask.execute calls callback.onBegin
        // at once and would fail on null.
        ActionTask.execute(0, () -> model.post("/article/click", Object.class, "articleId", articleId,
                "type", "phone", "value", phone), callback != null ? callback : IGNORED);
    }

    public void handleLinkClick(String url, String articleId) {
        post(model, "/article/click", "articleId", articleId, "type", "link", "value", url);
    }

    /** Posts in the background, the answer unheard. */
    public static void post(ZhiyueModel model, String path, Object... params) {
        ActionTask.execute(0, () -> model.post(path, Object.class, params), IGNORED);
    }
}
