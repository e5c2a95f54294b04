/*
 * OkHttp callback for the invite request. On code 200 it decrypts msg with key, reads its inv
 * field into inviteCode, saves that to prefs and posts message 3 so the handler shows it. Other
 * codes post nothing, while failures and unparsable replies post 1.
 */
package com.cyrano.tvlauncher;

import com.cyrano.tvlauncher.utils.CipherUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息版-邀请响应回调
 */
class MessageBoardInviteCallback implements Callback {

    private final MessageBoardActivity activity;
    private final String key;

    MessageBoardInviteCallback(MessageBoardActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject object = new JSONObject(response.body().string());
            int code = object.optInt("code");
            if (code == 200) {
                // The decrypted text must itself be JSON; if it is not, the JSONException posts
                // message 1 as well.
                activity.inviteCode = new JSONObject(CipherUtils.decrypt(object.optString("msg"), key)).optString("inv");
                // commit writes synchronously on this callback thread. The field is set before
                // message 3 so that the handler reads the new code.
                activity.prefs.edit().putString("inv", activity.inviteCode).commit();
                activity.handler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            // A body that is not JSON posts 1, like a network failure.
            e.printStackTrace();
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.handler.sendEmptyMessage(1);
    }
}
