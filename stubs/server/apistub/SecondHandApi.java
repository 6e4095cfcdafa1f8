// Part of the API server stand-in.
package apistub;

class SecondHandApi {
    static void register(ApiServer s) {
    }
}
