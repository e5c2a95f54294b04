/*
 * Sends GET requests through one OkHttpClient shared by every instance, since the client is
 * static, and relays each result to the caller's callback.
 */
package com.cyrano.tvlauncher.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Each screen's OkHttp client; callbacks run on OkHttp's thread. */
public class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void get(String url, Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is closed as soon as the caller's onResponse returns, so its body
                // must be read inside that call and not kept for later.
                try (response) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }
        });
    }
}
