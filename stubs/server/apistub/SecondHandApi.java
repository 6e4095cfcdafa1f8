// Part of the API server stand-in: a clip's second-hand goods (filtered, ordered, paged) and
// its second-hand types.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SecondHandApi {
    static void register(ApiServer s) {
        // key (in the title), typeId (a type or a sub-type), areaId, tradeType and isNew (1 new,
        // 2 used) filter when given; price (1 up, 2 down), distance and time (newest) order.
        s.route("GET", "/secondhands", r -> {
            String key = r.param("key"), type = r.param("typeId"), area = r.param("areaId");
            int trade = r.intParam("tradeType", 0), isNew = r.intParam("isNew", 0);
            int price = r.intParam("price", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("secondhands")) {
                JsonObject g = e.getAsJsonObject();
                if (str(g, "clipId").equals(r.param("clipId"))
                        && (key == null || str(g, "title").contains(key))
                        && (type == null || type.equals(str(g, "typeId"))
                                || type.equals(str(g, "subTypeId")))
                        && (area == null || area.isEmpty() || area.equals(str(g, "areaId")))
                        && (trade == 0 || trade == g.get("tradeType").getAsInt())
                        && (isNew == 0 || (isNew == 1) == g.get("isNew").getAsBoolean())) {
                    found.add(g);
                }
            }
            Comparator<JsonObject> order = (a, b) -> 0;
            if (price > 0) {
                order = order.thenComparingInt(g -> (price == 1 ? 1 : -1) * g.get("price").getAsInt());
            }
            if (r.intParam("distance", 0) > 0) {
                order = order.thenComparingInt(g -> g.get("distance").getAsInt());
            }
            if (r.intParam("time", 0) > 0) {
                order = order.thenComparing(g -> str(g, "time"), Comparator.reverseOrder());
            }
            found.sort(order);
            JsonArray items = new JsonArray();
            found.forEach(items::add);
            return ApiServer.page(items, r.intParam("offset", 0), r.intParam("size", 10));
        });
        // The clip's types, each with its sub-types.
        s.route("GET", "/secondhands/types", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : s.list("secondhandTypes")) {
                if (str(t.getAsJsonObject(), "clipId").equals(r.param("clipId"))) {
                    types.add(t);
                }
            }
            return types;
        });
    }

    static String str(JsonObject o, String name) {
        return o.get(name).getAsString();
    }
}
