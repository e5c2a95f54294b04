/*
 * Runs the VIP and recharge screen over two transports. Volley requests fetch the account and the
 * payment offer, and HttpClient calls handle card keys and orders. Replies go to the handler and
 * listener classes, which write shared fields such as decodedMsg, requestId, requestToken and
 * codeUrls and post numbered messages to handler; the methods here then read those fields. An
 * order runs as follows: handleDecodedMsg builds requestUrl and posts 8, loadPayment fetches the
 * code with the id and token, and showQrCode draws it, with checkOrder, stopPolling and
 * cancelOrder acting on the same requestId.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrano.tvlauncher.domain.Json;
import com.cyrano.tvlauncher.network.HttpClient;
import com.cyrano.tvlauncher.utils.AppUtils;
import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefsUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** VIP and recharge: the VIP status and points, card keys, and online payment by QR code. */
public class EmpowerActivity extends Activity {
    final EmpowerMessageHandler handler = new EmpowerMessageHandler(this);
    final HttpClient httpClient = new HttpClient();
    RequestQueue requestQueue;
    SharedPreferences prefs, sharedPreferences;
    View vipView, fenView, hintView;
    TextView vipStatusText, pointsText, resultText;
    LinearLayout qhbjLayout, kmbjLayout, delErweimaLayout;
    ImageView payQrView;
    /**
     * Kept as the string "0" or "1"; handleResponse sets it on each successful account refresh.
     */
    String expiredFlag = "0";
    String empowerState, loginState, vipLevel, fenCount, decodedMsg, requestUrl, responseText, codeUrls, requestId,
            requestToken, resultMessage, firstErrorMsg, secondErrorMsg, otherErrorMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empower);
        // Both fields name the same preferences object, so a write through either is seen through
        // the other.
        prefs = sharedPreferences = PrefsUtils.prefs(this);
        vipView = findViewById(R.id.vip_row);
        fenView = findViewById(R.id.fen_row);
        vipStatusText = findViewById(R.id.vip_status);
        pointsText = findViewById(R.id.points);
        resultText = findViewById(R.id.result_text);
        payQrView = findViewById(R.id.pay_qr);
        hintView = findViewById(R.id.hint);
        // The hint fades from fully opaque to transparent over 3000 ms; the listener is given this
        // activity for the end of the fade.
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(3000);
        fade.setAnimationListener(new EmpowerHideAnimationListener(this));
        hintView.startAnimation(fade);
        EditText cardEdit = findViewById(R.id.card_edit);
        // The user comes from the stored login and the card from the text box at click time, both
        // trimmed and URL-encoded by UserActivity.enc.
        findViewById(R.id.card_submit).setOnClickListener(v -> httpClient.get(Api.url("card_pay") + "&user="
                + UserActivity.enc(prefs.getString("userName", "")) + "&card=" + UserActivity.enc(cardEdit),
                new EmpowerResponseCallback(this, Constant.numberkey)));
        // The queue must exist before refreshAccount and the pay_config request below, since both
        // add to it.
        requestQueue = Volley.newRequestQueue(this);
        refreshAccount();
        requestQueue.add(new EmpowerGsonRequest(this, Request.Method.GET, Api.url("pay_config"), Json.class,
                new EmpowerResponseListener(this, Constant.numberkey), new EmpowerErrorListener(this), null, null, Constant.numberkey));
    }

    /** The account refresh: stores vip, fen and whether the VIP has expired, then shows the VIP info. */
    void handleResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // A reply other than 200 leaves the stored vip and fen and expiredFlag as they were,
            // and posts nothing.
            if (reply.optInt("code") != 200) {
                return;
            }
            JSONObject account = new JSONObject(CipherUtils.decrypt(reply.optString("msg"), Constant.numberkey));
            prefs.edit().putString("vip", account.optString("vip")).putString("fen", account.optString("fen")).commit();
            // Only an exact "1" marks the VIP as expired; a missing field or any other value, such
            // as "2", gives "0".
            expiredFlag = "1".equals(account.optString("expired")) ? "1" : "0";
            handler.sendEmptyMessage(20);
        } catch (JSONException e) {
            // A reply that isn't JSON is only logged, and no message is posted.
            e.printStackTrace();
        }
    }

    void updateVipInfo() {
        requestQueue.add(new EmpowerGsonRequest(this, Request.Method.GET, Api.url("vip_info"), Json.class,
                new VipInfoResponseListener(this, Constant.numberkey), new EmpowerErrorListener(this), null, null, Constant.numberkey));
    }

    void refreshUserInfo() {
        updateVipInfo();
    }

    /** The account refresh, answered by handleResponse. */
    void refreshAccount() {
        requestQueue.add(new EmpowerAuthRequest(this, Api.url("user_info"), new EmpowerResponseListener2(this), new EmpowerErrorListener(this)));
    }

    void onEmpowerSuccess() {
        refreshAccount();
    }

    /** Shows the offered online payment; choosing it orders. */
    void handleDecodedMsg() {
        try {
            // decodedMsg must already hold the payment choice as JSON with title and type; a parse
            // failure posts 21 and leaves the button and layout unchanged.
            JSONObject choice = new JSONObject(decodedMsg);
            Button payButton = findViewById(R.id.pay_choice);
            payButton.setText(choice.optString("title"));
            payButton.setOnClickListener(v -> {
                // Built when the button is clicked, so it uses the user stored at that moment;
                // message 8 is posted after requestUrl is set.
                requestUrl = Api.url("pay_order") + "&user=" + UserActivity.enc(prefs.getString("userName", ""))
                        + "&type=" + choice.optString("type");
                handler.sendEmptyMessage(8);
            });
            qhbjLayout = findViewById(R.id.qhbj);
            qhbjLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            handler.sendEmptyMessage(21);
        }
    }

    void loadPayment() {
        AppUtils.showLoading(this, R.string.is_loading);
        // requestId and requestToken come from EmpowerRequestCallback: the id from any parsed
        // order reply, the token only from a 200 one.
        httpClient.get(Api.url("pay_code") + "&id=" + requestId + "&token=" + requestToken, new EmpowerCodeCallback(this, requestId, requestToken));
    }

    void showQrCode() {
        // Encodes codeUrls into a 300 by 300 bitmap, black on white.
        payQrView.setImageBitmap(AppUtils.createQrCode(codeUrls, 300, 300, "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
        delErweimaLayout = findViewById(R.id.delerweima);
        delErweimaLayout.setVisibility(View.VISIBLE);
    }

    void checkOrder() {
        httpClient.get(Api.url("pay_status") + "&id=" + requestId, new EmpowerStatusCallback(this));
    }

    void cancelOrder() {
        // Both outcomes of the cancel are ignored; nothing here waits for it.
        httpClient.get(Api.url("pay_cancel") + "&id=" + requestId, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
            }

            @Override
            public void onFailure(Call call, IOException failure) {
            }
        });
    }

    void stopPolling() {
        // Only a pending message 13 is dropped; one already being handled still runs.
        handler.removeMessages(13);
    }

    void hideProgress() {
        // Posted to the UI thread so that network callbacks can call it.
        runOnUiThread(AppUtils::hideLoading);
    }

    /** The order is paid: it is done with. */
    void onEmpowered() {
        // With both cleared, a later loadPayment or checkOrder needs a new order reply to set them
        // again.
        requestId = null;
        requestToken = null;
    }

    /** The payment code is no longer needed. */
    void finishEmpower() {
        // Looks the layout up again and hides it on the UI thread, so it can be called from a
        // callback thread.
        runOnUiThread(() -> findViewById(R.id.delerweima).setVisibility(View.GONE));
    }

    void onEmpowerExpired() {
        stopPolling();
    }
}
