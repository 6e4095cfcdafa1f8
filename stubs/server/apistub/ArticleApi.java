// API server stand-in: articles, their likes per user, and records of taps in them.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

class ArticleApi {
    static void register(ApiServer s) {
        s.route("GET", "/article", r -> article(s, r.param("articleId")));
        s.route("POST", "/article/like", r -> {
            JsonArray likers = s.find("articles", r.param("articleId")).getAsJsonArray("agreeUsers");
            JsonObject user = s.state.getAsJsonObject("user");
            int at = indexOf(likers, user);
            boolean agree = Boolean.parseBoolean(r.param("agree"));
            if (agree && at < 0) {
                likers.add(user.deepCopy());
            } else if (!agree && at >= 0) {
                likers.remove(at);
            }
            return Map.of("agreed", agree, "article", article(s, r.param("articleId")));
        });
        s.route("POST", "/article/click", r -> record(s, "clicks", r));
        s.route("POST", "/article/action", r -> record(s, "actions", r));
    }

    /** The article as the user sees it: likes counted, links on this server. */
    static JsonElement article(ApiServer s, String id) throws ApiServer.Refusal {
        JsonObject article = s.find("articles", id).deepCopy();
        JsonArray likers = article.getAsJsonArray("agreeUsers");
        article.addProperty("agreed", indexOf(likers, s.state.getAsJsonObject("user")) >= 0);
        article.add("stat", s.gson.toJsonTree(Map.of("agrees", likers.size())));
        return JsonParser.parseString(article.toString().replace("{base}", s.base()));
    }

    static int indexOf(JsonArray users, JsonObject user) {
        return users.asList().stream().map(u -> u.getAsJsonObject().get("id")).toList()
                .indexOf(user.get("id"));
    }

    /** Keeps the request's parameters in the list. */
    static JsonElement record(ApiServer s, String list, ApiServer.Request r) {
        JsonElement record = s.gson.toJsonTree(r.params);
        s.list(list).add(record);
        return record;
    }
}
