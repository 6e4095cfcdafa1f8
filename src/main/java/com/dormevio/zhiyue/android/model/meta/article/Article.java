package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;
import java.util.Map;

/**
 * An article as the server gives it to the current user: its HTML with the images in it, its likes
 * (agreed: by this user), the users it links to and its topic.
 */
public class Article {

    public static class Content {
        String html;
        List<String> imageUrls;
        List<ImageInfo> imageInfos;

        public String getHtml() {
            return html;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public List<ImageInfo> getImageInfos() {
            return imageInfos;
        }
    }

    /** An image of the content, by its file name. */
    public static class ImageInfo {
        String img;

        public String getImg() {
            return img;
        }
    }

    public static class Stat {
        int agrees;

        public int getAgrees() {
            return agrees;
        }

        public void setAgrees(int agrees) {
            this.agrees = agrees;
        }
    }

    public static class Urls {
        String shareExtScore;

        /** Where a share that earns score goes. */
        public String getShareExtScore() {
            return shareExtScore;
        }
    }

    /** The topic the article belongs to. */
    public static class SubjectInfo {
        String subjectId;
        String title;
        String clipId;

        public String getSubjectId() {
            return subjectId;
        }

        public String getTitle() {
            return title;
        }

        public String getClipId() {
            return clipId;
        }
    }

    String id;
    String itemId;
    String clipId;
    String title;
    int share;
    int shareExtScore;
    boolean agreed;
    Content content;
    Stat stat;
    Urls urls;
    Map<String, User> users;
    List<AgreeUser> agreeUsers;
    SubjectInfo subject;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getClipId() {
        return clipId;
    }

    public String getTitle() {
        return title;
    }

    /** Nonzero when the article may be shared. */
    public int getShare() {
        return share;
    }

    /** 1 when a share of the article earns score. */
    public int getShareExtScore() {
        return shareExtScore;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public Content getContent() {
        return content;
    }

    public Stat getStat() {
        return stat;
    }

    public Urls getUrls() {
        return urls;
    }

    public Map<String, User> getUsers() {
        return users;
    }

    public List<AgreeUser> getAgreeUsers() {
        return agreeUsers;
    }

    public SubjectInfo getSubject() {
        return subject;
    }
}
