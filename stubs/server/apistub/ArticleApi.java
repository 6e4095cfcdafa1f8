// Part of the API server stand-in.
package apistub;

class ArticleApi {
    static void register(ApiServer s) {
    }
}
