/*
 * Reads the reply to a payment order and passes the result to the empower screen through its
 * handler's activity fields and numbered messages.
 */
package com.cyrano.tvlauncher;

import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the order reply: an order made loads its payment (16), an earlier order still open is
 * cancelled (19), anything else is a failure (7).
 */
class EmpowerRequestCallback implements Callback {
    final EmpowerMessageHandler handler;

    EmpowerRequestCallback(EmpowerMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject reply = new JSONObject(response.body().string());
            int code = reply.optInt("code");
            // The msg is decrypted and parsed before the code is looked at, so a reply whose msg
            // doesn't parse posts 7 whatever its code.
            JSONObject order = new JSONObject(CipherUtils.decrypt(reply.optString("msg"), Constant.numberkey));
            // Stored for every code, so a 155 reply leaves the open order's id in place for
            // cancelOrder.
            handler.activity.requestId = order.optString("id");
            if (code == 200) {
                handler.activity.requestToken = order.optString("token");
                handler.sendEmptyMessage(16);
            } else if (code == 155) {
                handler.sendEmptyMessage(19);
            } else {
                handler.sendEmptyMessage(7);
            }
        } catch (JSONException e) {
            handler.sendEmptyMessage(7);
        }
    }

    @Override
    public void onFailure(Call call, IOException failure) {
        // A network failure posts the same 7 as an unknown code.
        handler.sendEmptyMessage(7);
    }
}
