package com.cyrano.tvlauncher;

import b.e;

import com.cyrano.tvlauncher.utils.CipherUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息版-邀请响应回调
 */
class MessageBoardInviteCallback implements b.f {

    private final MessageBoardActivity activity;
    private final String key;

    MessageBoardInviteCallback(MessageBoardActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /**
     * Only code 200 is acted on, and other codes post nothing. The invite code is saved under
     * "inv" before message 3, so the handler shows the new value.
     */
    @Override
    public void a(e call, b.z response) throws IOException {
        try {
            JSONObject object = new JSONObject(response.n().s());
            int code = object.optInt("code");
            if (code == 200) {
                activity.inviteCode = new JSONObject(CipherUtils.decrypt(object.optString("msg"), key)).optString("inv");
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
    public void a(e call, IOException e) {
        // Network failure posts 1, the request-failed toast.
        activity.handler.sendEmptyMessage(1);
    }
}
