/*
 * Volley success callback for the VIP info request. On a reply with code 200 it decrypts msg with
 * key, reads vip and fen into the activity and saves both to prefs. It then makes both views
 * visible and posts handler message 5 or 6. A null reply or any other code changes nothing.
 */
package com.cyrano.tvlauncher;

import android.annotation.SuppressLint;
import android.view.View;

import com.android.volley.Response;
import com.cyrano.tvlauncher.domain.Json;
import com.cyrano.tvlauncher.utils.CipherUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VipInfoResponseListener implements Response.Listener<Json> {

    private final EmpowerActivity activity;
    private final String key;

    VipInfoResponseListener(EmpowerActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResponse(Json json) {
        if (json != null && json.getCode() == 200) {
            try {
                // The same msg is decrypted and parsed twice, once for each field. optString gives
                // an empty string for a missing key, so the equals test below never meets null.
                activity.vipLevel = new JSONObject(CipherUtils.decrypt(json.getMsg(), key)).optString("vip");
                activity.fenCount = new JSONObject(CipherUtils.decrypt(json.getMsg(), key)).optString("fen");
                activity.prefs.edit().putString("vip", activity.vipLevel).putString("fen", activity.fenCount).commit();
                if (activity.vipLevel.equals("999999999")) {
                    activity.vipView.setVisibility(View.VISIBLE);
                    activity.fenView.setVisibility(View.VISIBLE);
                    activity.handler.sendEmptyMessage(5);
                } else {
                    activity.vipView.setVisibility(View.VISIBLE);
                    activity.fenView.setVisibility(View.VISIBLE);
                    activity.handler.sendEmptyMessage(6);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
