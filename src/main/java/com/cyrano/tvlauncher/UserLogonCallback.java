/*
 * Handles a UserActivity reply whose msg is encrypted with the stored key. On code 200 it
 * refreshes the user, posts message 22, dismisses any open dialog and then starts a logon with the
 * same user and password fields. Any other code posts 21 with the decoded msg. Non-JSON bodies and
 * network failures post 10.
 */
package com.cyrano.tvlauncher;

import android.util.Log;
import android.widget.EditText;

import com.cyrano.tvlauncher.utils.CipherUtils;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UserLogonCallback implements Callback {
    final EditText userEdit;
    final EditText passwordEdit;
    final String baseUrl;
    final UserActivity activity;
    final String key;

    UserLogonCallback(UserActivity userActivity, String key, EditText userEdit, EditText passwordEdit, String baseUrl) {
        this.activity = userActivity;
        this.key = key;
        this.userEdit = userEdit;
        this.passwordEdit = passwordEdit;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Message 7 is sent before the body is read or parsed, for every response that arrives.
        this.activity.handler.sendEmptyMessage(7);
        this.activity.responseText = response.body().string();
        try {
            Log.d("tester", this.activity.responseText);
            JSONObject reply = new JSONObject(this.activity.responseText);
            int code = reply.optInt("code");
            String msg = CipherUtils.decrypt(reply.optString("msg"), this.key);
            if (code == 200) {
                this.activity.resultMessage = URLDecoder.decode(msg, "UTF-8");
                this.activity.refreshUser();
                this.activity.handler.sendEmptyMessage(22);
                // The null and isShowing checks let this run when no dialog was created or the
                // dialog is already closed.
                if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                    this.activity.dialog.dismiss();
                }
                // This runs after the success message is posted. It reads the current text of the
                // two EditText fields and targets act=user_logon under baseUrl.
                UserActivity.userLogon(this.activity, this.userEdit, this.passwordEdit, this.baseUrl + "/api.php?app=" + Api.channelId + "&act=user_logon");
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
