// API stand-in: orders (states as the app's R.array.order_states), the shop's detail.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class OrderApi {
    /** Path, state before, state after. */
    static final Object[][] CHANGES = {{"/order/paid", 0, 1}, {"/order/process", 1, 2},
            {"/order/complete", 2, 3}, {"/order/refund", 4, 5}, {"/order/refund/deny", 4, 2}};

    static void register(ApiServer s) {
        s.route("GET", "/orders", r -> s.list("orders"));
        s.route("GET", "/order", r -> s.find("orders", r.param("orderId")));
        for (Object[] change : CHANGES) {
            s.route("POST", (String) change[0], r -> {
                JsonObject order = s.find("orders", r.param("orderId"));
                if (order.get("state").getAsInt() != (int) change[1]) {
                    return answer("code", 1, "订单状态已变");
                }
                order.addProperty("state", (int) change[2]);
                return answer("code", 0, "");
            });
        }
        s.route("POST", "/order/delete", r -> {
            JsonObject order = s.find("orders", r.param("itemId"));
            if (!"356".contains(order.get("state").getAsString())) {
                return answer("result", 1, "订单未结束，不能删除");
            }
            s.list("orders").remove(order);
            return answer("result", 0, "");
        });
        s.route("POST", "/order/appeal", r -> {
            JsonObject order = s.find("orders", r.param("orderId"));
            order.addProperty("appeal", r.param("text"));
            return order;
        });
        s.route("GET", "/order/reviews", r -> {
            String id = r.param("orderId");
            s.find("orders", id);
            JsonArray found = s.list("reviews").deepCopy();
            found.asList().removeIf(v -> !id.equals(v.getAsJsonObject().get("orderId").getAsString()));
            return ApiServer.page(found, r.intParam("offset", 0), r.intParam("size", 10));
        });
        s.route("GET", "/shop/detail", r -> s.state.get("shop"));
    }

    static JsonObject answer(String name, int value, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty(name, value);
        answer.addProperty("message", message);
        return answer;
    }
}
