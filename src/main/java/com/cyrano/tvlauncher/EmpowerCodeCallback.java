/*
 * Handles the reply to a code request on EmpowerActivity: it hides the progress view, stores the
 * raw body in responseText and picks handler messages from the JSON code. Codes 135 and 133 set
 * state YES and stop polling. Code 1 with non-empty code_urls stores the request id, token and
 * URLs, sets state NO and schedules a status poll (message 13). Any other reply stops polling.
 */
package com.cyrano.tvlauncher;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class EmpowerCodeCallback implements Callback {
    final String requestId;
    final String requestToken;
    final EmpowerActivity activity;

    EmpowerCodeCallback(EmpowerActivity empowerActivity, String requestId, String requestToken) {
        this.activity = empowerActivity;
        this.requestId = requestId;
        this.requestToken = requestToken;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.activity.hideProgress();
        this.activity.responseText = response.body().string();
        try {
            JSONObject reply = new JSONObject(this.activity.responseText);
            int code = reply.optInt("code");
            if (code == 135 || code == 133) {
                this.activity.empowerState = "YES";
                if (code == 135) {
                    this.activity.handler.sendEmptyMessage(9);
                } else {
                    this.activity.handler.sendEmptyMessage(18);
                }
                this.activity.stopPolling();
                return;
            }
            // This is sent for every reply that is not 135 or 133, before the code 1 check, so it
            // also comes before failure message 17.
            this.activity.handler.sendEmptyMessage(11);
            String codeUrls = reply.optString("code_urls");
            this.activity.requestId = this.requestId;
            // requestId is stored even on this failure path, while requestToken is stored only on
            // success. optString returns an empty string when code_urls is absent, which counts as
            // a failure here.
            if (code != 1 || codeUrls.isEmpty()) {
                this.activity.stopPolling();
                this.activity.handler.sendEmptyMessage(17);
                return;
            }
            this.activity.requestToken = this.requestToken;
            this.activity.empowerState = "NO";
            // Poll the empower status again after a delay
            this.activity.handler.sendEmptyMessageDelayed(13, 4000);
            this.activity.codeUrls = codeUrls;
            this.activity.handler.sendEmptyMessage(10);
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(17);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.hideProgress();
    }
}
