/*
 * Handles the reply to a UserActivity request whose msg field is encrypted with the key given at
 * construction. It posts message 7, stores the raw body, then decrypts and URL-decodes msg into
 * resultMessage. Code 200 posts 22 and every other code posts 21. A body that is not JSON, or a
 * network failure, posts 10 instead.
 */
package com.cyrano.tvlauncher;

import android.util.Log;

import com.cyrano.tvlauncher.utils.CipherUtils;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UserCodeCallback implements Callback {
    final String key;
    final UserActivity activity;

    UserCodeCallback(UserActivity userActivity, String key) {
        this.activity = userActivity;
        this.key = key;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // This is posted before parsing, so it goes out for every delivered response, including
        // ones that later fail to parse.
        this.activity.handler.sendEmptyMessage(7);
        this.activity.responseText = response.body().string();
        try {
            Log.d("tester", this.activity.responseText);
            JSONObject reply = new JSONObject(this.activity.responseText);
            int code = reply.optInt("code");
            // msg is decrypted before the code is checked, so it is decoded for failures too.
            // optString gives an empty string when msg is missing.
            String msg = CipherUtils.decrypt(reply.optString("msg"), this.key);
            if (code == 200) {
                // URL decoding maps + to a space and %XX escapes to UTF-8 bytes, so the shown
                // message can hold any UTF-8 text.
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                this.activity.handler.sendEmptyMessage(22);
            } else if (code == 201) {
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                this.activity.handler.sendEmptyMessage(21);
            } else if (code == 121) {
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                this.activity.handler.sendEmptyMessage(21);
            } else if (code == 115) {
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                this.activity.handler.sendEmptyMessage(21);
            } else if (code == 123) {
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                this.activity.handler.sendEmptyMessage(21);
            } else {
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                this.activity.handler.sendEmptyMessage(21);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(10);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.handler.sendEmptyMessage(10);
    }
}
