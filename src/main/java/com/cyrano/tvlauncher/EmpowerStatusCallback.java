/*
 * Handles each status-poll reply for EmpowerActivity. Code 200 sets state YES, stores msg, posts
 * message 14, stops polling, then runs onEmpowered and finishEmpower in that order. Code 154 polls
 * again after 4000 ms, and code 201 posts 15 and calls onEmpowerExpired. Network failures and
 * non-JSON bodies go through onFailure's delayed retry.
 */
package com.cyrano.tvlauncher;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class EmpowerStatusCallback implements Callback {
    final EmpowerActivity activity;

    EmpowerStatusCallback(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.activity.responseText = response.body().string();
        try {
            JSONObject reply = new JSONObject(this.activity.responseText);
            Log.d("tester", this.activity.responseText);
            int code = reply.optInt("code");
            if (code == 200) {
                this.activity.empowerState = "YES";
                this.activity.resultMessage = reply.optString("msg");
                this.activity.handler.sendEmptyMessage(14);
                this.activity.stopPolling();
                this.activity.onEmpowered();
                this.activity.finishEmpower();
                return;
            }
            if (code == 154) {
                // Still pending: poll again while not yet empowered
                if (this.activity.empowerState == "NO") {
                    this.activity.handler.sendEmptyMessageDelayed(13, 4000);
                }
            } else if (code == 201) {
                this.activity.handler.sendEmptyMessage(15);
                this.activity.onEmpowerExpired();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON is retried like a failed poll
            onFailure(call, new IOException(e));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed poll is retried like a pending one
        if (this.activity.empowerState == "NO") {
            this.activity.handler.sendEmptyMessageDelayed(13, 4000);
        }
    }
}
