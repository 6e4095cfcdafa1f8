// Part of the API server stand-in: the current user, the regions and the image bytes.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.regex.Pattern;

class CoreApi {
    static void register(ApiServer s) {
        s.route("GET", "/user", r -> user(s));
        s.route("POST", "/user/region", r -> {
            s.find("regions", r.param("regionId"));
            s.state.getAsJsonObject("user").addProperty("regionId", r.param("regionId"));
            return user(s);
        });
        s.route("GET", "/regions", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            JsonArray found = new JsonArray();
            for (JsonElement region : s.list("regions")) {
                if (region.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                    found.add(region);
                }
            }
            return ApiServer.page(found, r.intParam("offset", 0), r.intParam("size", 10));
        });
        // An image that a record names, by its file name with its extension, e.g. "/img/p1.png"
        // or "g1.png" (not an id such as "p1").
        s.route("GET", "/img/*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            Pattern named = Pattern.compile("[/\"]" + Pattern.quote(name) + "\\\\?\"");
            if (!name.contains(".") || !named.matcher(s.state.toString()).find()) {
                throw new ApiServer.Refusal(404, "no such image: " + name);
            }
            return Files.readAllBytes(ApiServer.DIR.resolve("placeholder.png"));
        });
    }

    /** The user with its region object in place of the region id. */
    static JsonObject user(ApiServer s) throws ApiServer.Refusal {
        JsonObject user = s.state.getAsJsonObject("user").deepCopy();
        if (user.has("regionId")) {
            user.add("region", s.find("regions", user.get("regionId").getAsString()));
        }
        return user;
    }
}
