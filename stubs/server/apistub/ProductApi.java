// Part of the API server stand-in: the shops' products.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

class ProductApi {
    static void register(ApiServer s) {
        // The products of the shop with that item id.
        s.route("GET", "/shop/products", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement product : s.list("products")) {
                if (product.getAsJsonObject().get("itemId").getAsString().equals(r.param("itemId"))) {
                    found.add(product);
                }
            }
            return found;
        });
    }
}
