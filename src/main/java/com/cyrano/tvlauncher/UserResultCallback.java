/*
 * Processes a UserActivity reply whose msg is decrypted with the key passed in and URL-decoded
 * into resultMessage. Code 200 refreshes the user, posts message 22 and closes an open dialog.
 * Other codes post 21, while unparseable bodies and network failures post 10. Message 7 goes out
 * first for every delivered response.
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

class UserResultCallback implements Callback {
    final String key;
    final UserActivity activity;

    UserResultCallback(UserActivity userActivity, String key) {
        this.activity = userActivity;
        this.key = key;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.activity.handler.sendEmptyMessage(7);
        this.activity.responseText = response.body().string();
        try {
            Log.d("tester", this.activity.responseText);
            JSONObject reply = new JSONObject(this.activity.responseText);
            int code = reply.optInt("code");
            String msg = CipherUtils.decrypt(reply.optString("msg"), this.key);
            if (code == 200) {
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                // The order on success is refreshUser, then message 22, then the dialog dismissal;
                // the dialog is left alone when it is null or already hidden.
                this.activity.refreshUser();
                this.activity.handler.sendEmptyMessage(22);
                if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                    this.activity.dialog.dismiss();
                }
                // The early return keeps the failure path below, which overwrites resultMessage
                // and posts 21, from running after a success.
                return;
            }
            this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
            this.activity.handler.sendEmptyMessage(21);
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
