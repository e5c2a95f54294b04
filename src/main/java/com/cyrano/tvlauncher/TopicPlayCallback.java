package com.cyrano.tvlauncher;

import android.os.Bundle;

import b.e;

import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefsUtils;
import com.cyrano.tvlauncher.vod.VodDetailsActivity;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overload taking b.z parses paramz.n().s() as the reply JSON. The overload taking IOException
 * only posts message 1.
 */
class TopicPlayCallback
  implements b.f
{
  final TopicActivity activity;
  final int itemPosition;
  
  TopicPlayCallback(TopicActivity paramTopicActivity, int paramInt)
  {
    this.activity = paramTopicActivity;
    this.itemPosition = paramInt;
  }
  
  @Override
  public void a(e parame, b.z paramz)
    throws IOException
  {
    String str = paramz.n().s();
    try
    {
      // msg is itself a JSON string, and it is parsed again for each of Try, vip and Clientmode.
      int code = new JSONObject(str).optInt("code");
      if (code == 200)
      {
        str = new JSONObject(str).optString("msg");
        // org.json optInt gives 0 for a missing key. An absent Try therefore means tryFlag 0, and
        // an absent Clientmode stores 0.
        int tryValue = new JSONObject(str).optInt("Try");
        String vip = new JSONObject(str).optString("vip");
        if (!vip.isEmpty()) {
          this.activity.sharedPreferences.edit().putString("vip", vip).commit();
        }
        int clientMode = new JSONObject(str).optInt("Clientmode");
        // commit writes synchronously on this callback's thread before the code continues.
        this.activity.sharedPreferences.edit().putInt("Clientmode", clientMode).commit();
        if (tryValue == 1) {
          this.activity.tryFlag = 1;
        } else {
          this.activity.tryFlag = 0;
        }
        // With Try 1, VodDetailsActivity opens for the clicked item with only vodtype, vodstate
        // and nextlink.
        if (this.activity.tryFlag == 1)
        {
          str = PrefsUtils.getString(this.activity, "pgUrl", "");
          CipherUtils.decrypt(str, Constant.numberkey);
          CipherUtils.decrypt(PrefsUtils.getString(this.activity, "HOST", ""), Constant.numberkey);
          // itemPosition must still be a valid index into vodList when the reply arrives, or get
          // throws.
          VodDataInfo localVodDataInfo = (VodDataInfo)this.activity.vodList.get(this.itemPosition);
          Bundle localBundle = new Bundle();
          localBundle.putString("vodtype", this.activity.vodType);
          localBundle.putString("vodstate", "专题");
          localBundle.putString("nextlink", localVodDataInfo.getNextlink());
          this.activity.openActivity(VodDetailsActivity.class, localBundle);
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
        // With userName cleared, the next topic click shows the login prompt instead of playing.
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
    catch (JSONException localJSONException)
    {
      // Malformed JSON posts 1, like a network failure. Any code besides 200, 127 and 114 posts
      // no handler message.
      localJSONException.printStackTrace();
      this.activity.handler.sendEmptyMessage(1);
    }
  }
  
  @Override
  public void a(e parame, IOException paramIOException)
  {
    this.activity.handler.sendEmptyMessage(1);
  }
}
