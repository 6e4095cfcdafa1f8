/*
 * Leaves emoticon editing when the editor reports it closed: it hides the emoticon panel, makes
 * the text field unfocusable and hides the soft keyboard.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

class EmoticonEditListener implements EmoticonTextEdit.CloseListener {

    final ArticleForumActivity activity;

    EmoticonEditListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.emoticonPanel.setVisible(false);
        activity.findViewById(R.id.text).setFocusable(false);
        activity.hideInput();
    }
}
