// Part of the API server stand-in.
package apistub;

class OrderApi {
    static void register(ApiServer s) {
    }
}
