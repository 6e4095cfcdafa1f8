// Part of the API server stand-in: a clip's second-hand goods and types.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Stream;

class SecondHandApi {
    static void register(ApiServer s) {
        // key (in the title), typeId (a type or a sub-type), areaId, tradeType and isNew (1 new,
        // 2 used) filter when given; price (1 up, 2 down), distance and time (newest) order.
        s.route("GET", "/secondhands", r -> {
            String key = r.param("key"), type = r.param("typeId"), area = r.param("areaId");
            int trade = r.intParam("tradeType", 0), isNew = r.intParam("isNew", 0),
                    price = r.intParam("price", 0);
            Comparator<JsonObject> order = (a, b) -> 0;
            if (price > 0) {
                order = order.thenComparingInt(g -> (price == 1 ? 1 : -1) * num(g, "price"));
            }
            if (r.intParam("distance", 0) > 0) {
                order = order.thenComparingInt(g -> num(g, "distance"));
            }
            if (r.intParam("time", 0) > 0) {
                order = order.thenComparingInt(g -> -num(g, "time"));
            }
            JsonArray items = new JsonArray();
            ofClip(s, "secondhands", r.param("clipId"))
                    .filter(g -> (key == null || str(g, "title").contains(key))
                            && (type == null || type.equals(str(g, "typeId"))
                                    || type.equals(str(g, "subTypeId")))
                            && (area == null || area.isEmpty() || area.equals(str(g, "areaId")))
                            && (trade == 0 || trade == num(g, "tradeType"))
                            && (isNew == 0 || isNew == num(g, "isNew")))
                    .sorted(order).forEach(items::add);
            return ApiServer.page(items, r.intParam("offset", 0), r.intParam("size", 10));
        });
        s.route("GET", "/secondhands/types",
                r -> ofClip(s, "secondhandTypes", r.param("clipId")).toList());
    }

    static Stream<JsonObject> ofClip(ApiServer s, String list, String clipId) {
        return s.list(list).asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> str(o, "clipId").equals(clipId));
    }

    static String str(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    static int num(JsonObject o, String name) {
        return o.get(name).getAsInt();
    }
}
