/*
 * Makes only the topic title's text, not the blank space after it, open the topic list on a press.
 * It measures the title with the view's paint and estimates how many lines the title wraps to
 * within the padded width. It then checks that the press falls on the last line and left of where
 * that line's text ends. It always returns false, so the touch still reaches the view.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;

class TopicTitleTouchListener implements View.OnTouchListener {

    final ArticleForumActivity activity;

    TopicTitleTouchListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A null subject or a blank title skips hit testing entirely.
                String topicTitle = "";
                if (activity.subjectInfo != null)
                    topicTitle = activity.subjectInfo.getTitle();
                if (StringUtils.isNotBlank(topicTitle)) {
                    Paint paint = activity.topicTitleView.getPaint();
                    Rect bounds = new Rect();
                    paint.getTextBounds(topicTitle, 0, topicTitle.length(),
                            bounds);
                    // getTextBounds measures the title as one unwrapped line. Its width is
                    // therefore the total text width, and its height is one line's height.
                    int singleLineWidth = bounds.width();
                    int singleLineHeight = bounds.height();
                    int touchY = (int) event.getY();
                    int touchX = (int) event.getX();
                    int maxLineWidth = activity.topicTitleView.getWidth()
                            - activity.topicTitleView.getPaddingLeft()
                            - activity.topicTitleView.getPaddingRight();
                    // Ceiling division: a width of 450 in a 200-pixel line gives 450 / 200 = 2,
                    // plus 1, which is 3 lines; a width of exactly 400 gives 2.
                    int lineCount = singleLineWidth % maxLineWidth != 0 ? singleLineWidth
                            / maxLineWidth + 1 : singleLineWidth
                            / maxLineWidth;
                    // A measured width of 0 gives 0 lines, which is raised to 1.
                    if (lineCount == 0)
                        lineCount++;
                    // Presses below the estimated text block are ignored.
                    if (touchY <= activity.topicTitleView.getPaddingTop()
                            + singleLineHeight * lineCount) {
                        // Lines are counted from 1: with a line height of 40 and top padding of
                        // 10, touchY 95 gives (95 - 10) / 40 + 1 = 3.
                        int lineIndex = (touchY
                                - activity.topicTitleView.getPaddingTop()) / singleLineHeight + 1;
                        if (lineIndex == 0)
                            lineIndex = 1;
                        // Only the last line is tested, so presses on earlier, full lines do
                        // nothing.
                        if (lineIndex == lineCount) {
                            if (lineCount == 1) {
                                if (touchX <= singleLineWidth) {
                                    // Opens the list with the subject's clip id when it is not
                                    // blank, otherwise with the article's clip id.
                                    TopicListActivity
                                            .start(activity.getActivity(),
                                                    activity.subjectInfo
                                                            .getSubjectId(),
                                                    StringUtils
                                                            .isNotBlank(activity.subjectInfo
                                                                    .getClipId()) ? activity.subjectInfo
                                                            .getClipId()
                                                            : activity.article
                                                                    .getClipId(),
                                                    "other", 0);
                                }
                            } else {
                                // On the last of several lines, the text left is the total width
                                // minus the full lines before it, e.g. 450 - 2 * 200 = 50, so
                                // touchX up to 50 counts. touchX is measured from the view's left
                                // edge without subtracting padding.
                                if (touchX <= singleLineWidth
                                        - (lineCount - 1) * maxLineWidth) {
                                    TopicListActivity
                                            .start(activity.getActivity(),
                                                    activity.subjectInfo
                                                            .getSubjectId(),
                                                    StringUtils
                                                            .isNotBlank(activity.subjectInfo
                                                                    .getClipId()) ? activity.subjectInfo
                                                            .getClipId()
                                                            : activity.article
                                                                    .getClipId(),
                                                    "other", 0);
                                }
                            }
                        }
                    }
                }
                break;
        }
        return false;
    }
}
