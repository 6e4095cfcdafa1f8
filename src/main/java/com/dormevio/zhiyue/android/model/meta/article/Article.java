/*
 * Holds an article as Gson fills it from the server's JSON, with nested classes for the content,
 * the like count, the share link and the subject. The agreed flag and the agree count are the only
 * values with setters, so they are the only parts that change after loading.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;
import java.util.Map;

/** An article as the server gives it to the current user (agreed: liked by this user). */
public class Article {

    /**
     * Holds the article body as HTML together with its image lists.
     */
    public static class Content {
        String html;
        /**
         * The getters below return these lists themselves, not copies, so a caller's change shows
         * in the article.
         */
        List<String> imageUrls;
        /** The file names of the images. */
        List<String> imageInfos;

        public String getHtml() { return html; }
        public List<String> getImageUrls() { return imageUrls; }
        /**
         * HtmlBuilder.findPos looks up an image's file name in this list to find its position.
         */
        public List<String> getImageInfos() { return imageInfos; }
    }

    public static class Stat {
        /**
         * Defaults to 0 when the JSON has no count.
         */
        int agrees;

        public int getAgrees() { return agrees; }
        /**
         * Changes the count in place on this Stat.
         */
        public void setAgrees(int agrees) { this.agrees = agrees; }
    }

    public static class Urls {
        /** Where a share that earns score goes. */
        String shareExtScore;

        public String getShareExtScore() { return shareExtScore; }
    }

    public static class SubjectInfo {
        String subjectId, title, clipId;

        public String getSubjectId() { return subjectId; }
        public String getTitle() { return title; }
        public String getClipId() { return clipId; }
    }

    /**
     * Filled by Gson from JSON keys with these exact names.
     */
    String id, itemId, clipId, title;
    /** share != 0: may be shared; shareExtScore == 1: a share earns score. */
    int share, shareExtScore;
    boolean agreed;
    Content content;
    /**
     * Gson leaves any object missing from the JSON as null, so getStat, getContent, getUrls and
     * getSubject can return null.
     */
    Stat stat;
    Urls urls;
    Map<String, User> users;
    List<AgreeUser> agreeUsers;
    SubjectInfo subject;

    public String getId() { return id; }
    public String getItemId() { return itemId; }
    public String getClipId() { return clipId; }
    public String getTitle() { return title; }
    public int getShare() { return share; }
    public int getShareExtScore() { return shareExtScore; }
    public boolean isAgreed() { return agreed; }
    /**
     * Changes only the local flag and makes no server call.
     */
    public void setAgreed(boolean agreed) { this.agreed = agreed; }
    public Content getContent() { return content; }
    public Stat getStat() { return stat; }
    public Urls getUrls() { return urls; }
    public Map<String, User> getUsers() { return users; }
    public List<AgreeUser> getAgreeUsers() { return agreeUsers; }
    public SubjectInfo getSubject() { return subject; }
}
