/*
 * OkHttp callback for a topic play request from TopicActivity, holding the clicked item's
 * position. On a 200 reply it reads the nested msg JSON, stores vip and Clientmode in shared
 * preferences, then either opens VodDetailsActivity for that item or posts message 2; codes 127
 * and 114 post 3 or 4. Feedback goes through the activity's handler, while the details screen is
 * opened directly.
 */
package com.cyrano.tvlauncher;

import android.os.Bundle;

import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefsUtils;
import com.cyrano.tvlauncher.vod.VodDetailsActivity;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onResponse parses the response body as the reply JSON. onFailure only posts message 1.
 */
class TopicPlayCallback
  implements Callback
{
  final TopicActivity activity;
  final int itemPosition;
  
  TopicPlayCallback(TopicActivity activity, int itemPosition)
  {
    this.activity = activity;
    this.itemPosition = itemPosition;
  }
  
  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    // The body can be read only once, so it is kept in a string and each parse below reuses it.
    String body = response.body().string();
    try
    {
      int code = new JSONObject(body).optInt("code");
      if (code == 200)
      {
        // msg is itself a JSON string; if it is not valid JSON, the JSONException branch posts
        // message 1.
        String msg = new JSONObject(body).optString("msg");
        int tryValue = new JSONObject(msg).optInt("Try");
        String vip = new JSONObject(msg).optString("vip");
        // An empty vip leaves the stored value unchanged, but Clientmode is always written, and
        // optInt gives 0 when it is missing.
        if (!vip.isEmpty()) {
          this.activity.sharedPreferences.edit().putString("vip", vip).commit();
        }
        int clientMode = new JSONObject(msg).optInt("Clientmode");
        this.activity.sharedPreferences.edit().putInt("Clientmode", clientMode).commit();
        // Only a Try of exactly 1 counts; a missing Try reads as 0 and takes the message 2 path.
        if (tryValue == 1) {
          this.activity.tryFlag = 1;
        } else {
          this.activity.tryFlag = 0;
        }
        if (this.activity.tryFlag == 1)
        {
          CipherUtils.decrypt(PrefsUtils.getString(this.activity, "pgUrl", ""), Constant.numberkey);
          CipherUtils.decrypt(PrefsUtils.getString(this.activity, "HOST", ""), Constant.numberkey);
          // itemPosition indexes vodList directly, so the list must still hold the clicked item.
          VodDataInfo item = this.activity.vodList.get(this.itemPosition);
          Bundle extras = new Bundle();
          extras.putString("vodtype", this.activity.vodType);
          extras.putString("vodstate", "专题");
          // The details screen receives the vod type, a fixed topic state label and the item's
          // nextlink.
          extras.putString("nextlink", item.getNextlink());
          this.activity.openActivity(VodDetailsActivity.class, extras);
          this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          return;
        }
        if (this.activity.tryFlag == 0)
        {
          this.activity.handler.sendEmptyMessage(2);
          return;
        }
      }
      // 127 and 114 also clear the stored login
      else if (code == 127)
      {
        this.activity.handler.sendEmptyMessage(3);
        this.activity.sharedPreferences.edit().putString("userName", null).putString("passWord", null).putString("ckinfo", null).commit();
        return;
      }
      else if (code == 114)
      {
        this.activity.handler.sendEmptyMessage(4);
        this.activity.sharedPreferences.edit().putString("userName", null).putString("passWord", null).putString("ckinfo", null).commit();
        return;
      }
    }
    catch (JSONException e)
    {
      // Malformed JSON posts 1, like a network failure. Any code besides 200, 127 and 114 posts
      // no handler message.
      e.printStackTrace();
      this.activity.handler.sendEmptyMessage(1);
    }
  }
  
  @Override
  public void onFailure(Call call, IOException e)
  {
    this.activity.handler.sendEmptyMessage(1);
  }
}
