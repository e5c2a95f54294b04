/*
 * OkHttp callback for the authorization request. It parses the JSON reply, decrypts its msg with
 * the given key and maps the code to a message on the activity's handler. Any error text is stored
 * in an activity field first, so the handler reads it when the message arrives. Transport failures
 * and bodies that are not JSON both post message 1.
 */
package com.cyrano.tvlauncher;

import com.cyrano.tvlauncher.utils.CipherUtils;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权界面响应回调
 */
class EmpowerResponseCallback implements Callback {

    private final EmpowerActivity activity;
    private final String key;

    EmpowerResponseCallback(EmpowerActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            // msg is decrypted before the code is looked at, so decryption runs for every reply,
            // code 200 included.
            String msg = CipherUtils.decrypt(jsonObject.optString("msg"), key);
            if (code == 200) {
                // loginState is set and onEmpowerSuccess runs on the OkHttp callback thread, both
                // before message 2 is queued.
                activity.loginState = "0";
                activity.onEmpowerSuccess();
                activity.handler.sendEmptyMessage(2);
            } else if (code == 150) {
                // The decrypted text is URL-decoded as UTF-8, so "a%20b" and "a+b" both become "a
                // b".
                activity.firstErrorMsg = URLDecoder.decode(msg, "UTF-8");
                activity.handler.sendEmptyMessage(3);
            } else if (code == 149) {
                activity.secondErrorMsg = URLDecoder.decode(msg, "UTF-8");
                activity.handler.sendEmptyMessage(4);
            } else {
                activity.otherErrorMsg = URLDecoder.decode(msg, "UTF-8");
                activity.handler.sendEmptyMessage(22);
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
