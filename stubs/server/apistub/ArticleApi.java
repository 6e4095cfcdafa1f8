// Part of the API server stand-in: articles, their likes counted per user, and the records of
// taps on phone numbers, links and targets in them.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class ArticleApi {
    static void register(ApiServer s) {
        s.route("GET", "/article", r -> article(s, r.param("articleId")));
        s.route("POST", "/article/like", r -> {
            JsonArray likers = s.find("articles", r.param("articleId")).getAsJsonArray("agreeUsers");
            JsonObject user = s.state.getAsJsonObject("user");
            int at = indexOf(likers, user.get("id").getAsString());
            boolean agree = Boolean.parseBoolean(r.param("agree"));
            if (agree && at < 0) {
                JsonObject liker = new JsonObject();
                liker.add("id", user.get("id"));
                liker.add("name", user.get("name"));
                likers.add(liker);
            } else if (!agree && at >= 0) {
                likers.remove(at);
            }
            JsonObject result = new JsonObject();
            result.addProperty("agreed", agree);
            result.add("article", article(s, r.param("articleId")));
            return result;
        });
        s.route("POST", "/article/click", r -> record(s, "clicks", r, "articleId", "type", "value"));
        s.route("POST", "/article/action",
                r -> record(s, "actions", r, "articleId", "targetId", "flag", "type", "value"));
    }

    /** The article as the current user sees it: its likes counted, its links on this server. */
    static JsonElement article(ApiServer s, String id) throws ApiServer.Refusal {
        JsonObject article = s.find("articles", id).deepCopy();
        JsonArray likers = article.getAsJsonArray("agreeUsers");
        article.addProperty("agreed",
                indexOf(likers, s.state.getAsJsonObject("user").get("id").getAsString()) >= 0);
        JsonObject stat = new JsonObject();
        stat.addProperty("agrees", likers.size());
        article.add("stat", stat);
        return JsonParser.parseString(article.toString().replace("{base}", s.base()));
    }

    static int indexOf(JsonArray users, String userId) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getAsJsonObject().get("id").getAsString().equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    static JsonObject record(ApiServer s, String list, ApiServer.Request r, String... names) {
        JsonObject record = new JsonObject();
        for (String name : names) {
            record.addProperty(name, r.param(name));
        }
        s.list(list).add(record);
        return record;
    }
}
