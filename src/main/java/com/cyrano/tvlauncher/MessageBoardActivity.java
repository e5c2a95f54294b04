/*
 * Loads the invite event screen from three requests sent together in onCreate: the event info, the
 * message list and the account info, each with its own listener and error listener. Every reply
 * goes through decode, so a non-200 code takes the same path as bad JSON. The event info can chain
 * a fourth request for the invite code when the event is on. Failures post 1 to handler, while
 * handleResponse only logs a bad reply.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cyrano.tvlauncher.network.HttpClient;
import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The invite event: its state, the account's invite code, the share QR code and the messages. */
public class MessageBoardActivity extends Activity {
    final MessageBoardHandler handler = new MessageBoardHandler(this);
    final HttpClient httpClient = new HttpClient();
    Context context;
    SharedPreferences prefs;
    /**
     * The event state from onInfoLoaded; 0 stops the invite code request.
     */
    int activityState;
    TextView infoView;
    ImageView qrImageView;
    String inviteCode, shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board);
        context = this;
        prefs = PrefsUtils.prefs(this);
        infoView = findViewById(R.id.info);
        qrImageView = findViewById(R.id.share_qr);
        // The three requests run independently, so their replies may arrive in any order.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(new MessageBoardAuthRequest(this, Api.url("event_info"), new MessageBoardResponseListener(this), new MessageBoardErrorListener2(this)));
        queue.add(new MessageBoardStringRequest(this, Api.url("messages"), new MessageBoardResponseListener2(this), new MessageBoardVolleyErrorListener(this)));
        queue.add(new MessageBoardTokenRequest(this, Api.url("user_info"), new MessageBoardStringResponseListener(this), new MessageBoardErrorListener(this)));
    }

    private static JSONObject decode(String response) throws JSONException {
        JSONObject reply = new JSONObject(response);
        if (reply.optInt("code") != 200) {
            // A missing code reads as 0, so a reply without one fails here as "code 0".
            throw new JSONException("code " + reply.optInt("code"));
        }
        return reply;
    }

    /** The event's state and share URL; the invite code follows while the event is on. */
    void onInfoLoaded(String response) {
        try {
            JSONObject info = new JSONObject(CipherUtils.decrypt(decode(response).optString("msg"), Constant.numberkey));
            activityState = info.optInt("state");
            shareUrl = info.optString("url");
        } catch (JSONException e) {
            handler.sendEmptyMessage(1);
            return;
        }
        // Message 2 is posted for every parsed info reply, before the state is checked.
        handler.sendEmptyMessage(2);
        // State 0 posts 3 and skips the invite code; any other value, such as 1, goes on to
        // request it for the stored user.
        if (activityState == 0) {
            handler.sendEmptyMessage(3);
            return;
        }
        httpClient.get(Api.url("invite_code") + "&user=" + UserActivity.enc(prefs.getString("userName", "")),
                new MessageBoardInviteCallback(this, Constant.numberkey));
    }

    void parseMessages(String response) {
        try {
            JSONArray array = new JSONArray(CipherUtils.decrypt(decode(response).optString("msg"), Constant.numberkey));
            List<String> messages = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each entry is taken as a string and shown as one list row; an empty array gives
                // an empty list.
                messages.add(array.getString(i));
            }
            ((ListView) findViewById(R.id.messages)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages));
        } catch (JSONException e) {
            handler.sendEmptyMessage(1);
        }
    }

    /** The account refresh: stores the account's vip and points. */
    static void handleResponse(MessageBoardActivity activity, String response) {
        try {
            JSONObject account = new JSONObject(CipherUtils.decrypt(decode(response).optString("msg"), Constant.numberkey));
            // Only vip and fen are stored, and nothing is posted.
            activity.prefs.edit().putString("vip", account.optString("vip")).putString("fen", account.optString("fen")).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void handleError(VolleyError error) {
        // Every Volley error becomes message 1; the error itself isn't read.
        handler.sendEmptyMessage(1);
    }

    static void reportError(MessageBoardActivity activity, VolleyError error) {
        activity.handleError(error);
    }
}
