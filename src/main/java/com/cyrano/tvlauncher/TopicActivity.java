/*
 * Lists a topic's items and checks play rights before playing one. onCreate loads the list into
 * vodList and the ListView, and item clicks go to TopicItemClickListener. requestPlay sends the
 * stored user and ckinfo to the server, with the position, for TopicPlayCallback. Known result
 * codes come back as toasts through handler, and openActivity posts its start to the UI thread so
 * it can be called from a network callback.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.cyrano.tvlauncher.network.GsonRequest;
import com.cyrano.tvlauncher.network.HttpClient;
import com.cyrano.tvlauncher.utils.AppUtils;
import com.cyrano.tvlauncher.utils.PrefsUtils;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A topic's items; playing one needs a login and the server's trial or VIP answer. */
public class TopicActivity extends Activity {
    SharedPreferences sharedPreferences;
    int tryFlag;
    String vodType;
    List<VodDataInfo> vodList = new ArrayList<>();
    final HttpClient httpClient = new HttpClient();
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1: the server request failed; 2: not a member and the trial is over; 3: the login
            // has expired; 4: the account is logged in on another device. Any other code shows
            // nothing.
            switch (msg.what) {
                case 1:
                    AppUtils.showToast(TopicActivity.this, "糟糕,服务器请求没成功", R.drawable.toast_shut);
                    break;
                case 2:
                    AppUtils.showToast(TopicActivity.this, "您还不是会员,试看已结束", R.drawable.toast_err);
                    break;
                case 3:
                    AppUtils.showToast(TopicActivity.this, "登录已失效,请重新登录", R.drawable.toast_err);
                    break;
                case 4:
                    AppUtils.showToast(TopicActivity.this, "账号已在其他设备登录", R.drawable.toast_err);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        sharedPreferences = PrefsUtils.prefs(this);
        vodType = getIntent().getStringExtra("vodType");
        ListView list = findViewById(R.id.topic_list);
        list.setOnItemClickListener(new TopicItemClickListener(this));
        Volley.newRequestQueue(this).add(new GsonRequest<>(Request.Method.GET, Api.url("topic_list"), VodDataInfo[].class, items -> {
            // Arrays.asList gives a fixed-size list backed by the reply's array; the adapter shows
            // each item's toString.
            vodList = Arrays.asList(items);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vodList));
        }, error -> handler.sendEmptyMessage(1), null, null, null));
    }

    void openActivity(Class<?> cls, Bundle extras) {
        // Posted to the UI thread, so it can be called from an HttpClient callback.
        runOnUiThread(() -> startActivity(new Intent(this, cls).putExtras(extras)));
    }

    /** Asks the server whether the logged-in account may play the item at position. */
    void requestPlay(int position) {
        // The user is URL-encoded as UTF-8 while ckinfo is sent as stored; both default to "" when
        // no login is stored.
        String url = Api.url("topic_play") + "&user="
                + URLEncoder.encode(sharedPreferences.getString("userName", ""), StandardCharsets.UTF_8)
                + "&ckinfo=" + sharedPreferences.getString("ckinfo", "");
        httpClient.get(url, new TopicPlayCallback(this, position));
    }
}
