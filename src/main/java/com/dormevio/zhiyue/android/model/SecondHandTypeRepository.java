/*
 * Caches the second-hand types of one clip, fetched through ZhiyueModel, and answers list queries
 * from that cache. getAllSecondHandTypes must finish before getSortList or getSortSubList is
 * called, because both read types and throw while it is still null.
 */
package com.dormevio.zhiyue.android.model;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A clip's second-hand types with their sub-types, as getAllSecondHandTypes loaded them. */
public class SecondHandTypeRepository {
    /**
     * Gson fills subs from the JSON along with the inherited id and name.
     */
    static class SecondHandType extends IdNameMeta {
        List<IdNameMeta> subs;
    }

    private final ZhiyueModel model;
    private List<SecondHandType> types;

    public SecondHandTypeRepository(ZhiyueModel model) {
        this.model = model;
    }

    public Boolean getAllSecondHandTypes(String clipId) throws IOException {
        // Replaces the whole cache. If get throws, the assignment never happens and the earlier
        // list stays.
        types = model.get("/secondhands/types",
                new TypeToken<List<SecondHandType>>() {}.getType(), "clipId", clipId);
        return Boolean.TRUE;
    }

    public List<IdNameMeta> getSortList() {
        // Returns a copy, so callers can change the list without touching the cache.
        return new ArrayList<>(types);
    }

    /** The type itself first, standing for all of it, then its sub-types. */
    public List<IdNameMeta> getSortSubList(String id) {
        // For example, a type A with subs [a1, a2] and the id "A" give [A, a1, a2]. An unknown id
        // gives an empty list. If two types share an id, each one adds its own entries.
        List<IdNameMeta> list = new ArrayList<>();
        for (SecondHandType type : types) {
            if (type.getId().equals(id)) {
                list.add(type);
                list.addAll(type.subs);
            }
        }
        return list;
    }
}
