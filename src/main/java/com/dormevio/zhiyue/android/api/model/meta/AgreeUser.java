package com.dormevio.zhiyue.android.api.model.meta;

/** A user who likes an article. */
public class AgreeUser {
    String id, name;

    public AgreeUser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
