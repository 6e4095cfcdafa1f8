/*
 * Sends every API call as a blocking HTTP request to the ApiUrls base plus a path, and decodes the
 * JSON reply with Gson into the type asked for. Both get and post funnel into request. It builds
 * one URL-encoded string from name, value pairs and puts it in the query for GET or in the form
 * body for POST. read then takes the body and turns any status of 400 or more into an IOException.
 * The only state is user, which loadUser and saveRegion set and the user getters read. download
 * uses read to get raw bytes from a full URL.
 */
package com.dormevio.zhiyue.android.model;

import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The client side of the API: every call goes to the base URL of ApiUrls and comes back as JSON.
 * Calls block, so they run off the main thread (QueryTask, ActionTask).
 */
public class ZhiyueModel {
    /**
     * One Gson instance serves every decode.
     */
    private final Gson gson = new Gson();
    /**
     * Holds the last user returned by loadUser or saveRegion, and is null before either succeeds.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public String getUserId() {
        // Gives null rather than throwing when no user has been loaded.
        return user == null ? null : user.getId();
    }

    public boolean isCity() {
        // Gives false while no user is loaded.
        return user != null && user.isCity();
    }

    public User loadUser() throws IOException {
        // A failed request throws before the assignment, so the earlier user stays.
        user = get("/user", User.class);
        return user;
    }

    public User saveRegion(String regionId) throws IOException {
        // The server answers with the updated user, which replaces the cached one.
        user = post("/user/region", User.class, "regionId", regionId);
        return user;
    }

    /** One page of the app's regions matching the keyword, from the offset on. */
    public PortalRegions getRegions(String appId, String keyword, long offset) throws IOException {
        // The long offset is turned into text by String.valueOf in request, for example 40 becomes
        // offset=40.
        return get("/regions", PortalRegions.class, "appId", appId, "keyword", keyword,
                "offset", offset);
    }

    /** A page of a clip's second-hand goods; null and 0 leave a filter or order out. */
    public SecondHandsListItems getSecondHands(String clipId, String typeId, String areaId,
            int tradeType, String sort, int isNew, int price, int distance, int time, int size,
            int offset) throws IOException {
        // Passing a null key leaves the key parameter out of the query.
        return searchSecondHands(null, clipId, typeId, areaId, tradeType, sort, isNew, price,
                distance, time, size, offset);
    }

    /** The same, of the goods whose title holds the key. */
    public SecondHandsListItems searchSecondHands(String key, String clipId, String typeId,
            String areaId, int tradeType, String sort, int isNew, int price, int distance,
            int time, int size, int offset) throws IOException {
        // Only null values are dropped. The int filters are always sent, so isNew 0 goes out as
        // isNew=0.
        return get("/secondhands", SecondHandsListItems.class, "key", key, "clipId", clipId,
                "typeId", typeId, "areaId", areaId, "tradeType", tradeType, "sort", sort,
                "isNew", isNew, "price", price, "distance", distance, "time", time, "size", size,
                "offset", offset);
    }

    /** GET of path with the query parameters given as name, value pairs. */
    public <T> T get(String path, Type type, Object... params) throws IOException {
        // The result is cast unchecked to T, so type must match what the caller assigns it to.
        return request("GET", path, type, params);
    }

    /** POST of path with the form parameters given as name, value pairs. */
    public <T> T post(String path, Type type, Object... params) throws IOException {
        // The pairs travel in the request body rather than the URL.
        return request("POST", path, type, params);
    }

    public byte[] download(String url) throws IOException {
        // Takes a full URL, not a path, and returns the bytes without decoding them as JSON.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // An error status throws from read, and the finally block still disconnects.
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    private <T> T request(String method, String path, Type type, Object... params)
            throws IOException {
        StringBuilder query = new StringBuilder();
        // Walks the pairs two at a time, and a trailing name with no value is ignored. For example
        // ("a", 1, "b", null, "c", "x y") gives "a=1&c=x+y": the null pair is skipped and the
        // space becomes a plus sign. Names are appended without encoding.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                query.append(query.length() == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
            }
        }
        // The path is appended to the base, and for GET the query follows after "?".
        String url = ApiUrls.url(path);
        // An empty query adds no "?", so a call with only null values requests the bare path.
        if ("GET".equals(method) && query.length() > 0) {
            url += "?" + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Has to be set before any output stream is opened or the response is read.
            connection.setRequestMethod(method);
            if ("POST".equals(method)) {
                // Without doOutput, getOutputStream cannot send the form body.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The stream is closed before read asks for the response code, which completes the
                // request.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            }
            // The whole body is decoded as UTF-8 text first. Gson gives null for an empty body.
            return gson.fromJson(new String(read(connection), "UTF-8"), type);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        // Asking for the status sends the request if it has not gone out yet, and blocks until the
        // reply arrives.
        int status = connection.getResponseCode();
        // An error status is read from the error stream, which can be null when the server sent no
        // body.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null stream leaves out empty, so an error then carries an empty message.
        if (in != null) {
            try (InputStream input = in) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read reports no more data.
                for (int n; (n = input.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        // The body is read before throwing, so the server's error text becomes the exception
        // message.
        if (status >= 400) {
            throw new IOException(out.toString("UTF-8"));
        }
        return out.toByteArray();
    }
}
