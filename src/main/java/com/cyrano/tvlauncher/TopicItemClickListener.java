/*
 * Handles clicks in TopicActivity's list: with no stored userName it shows a login prompt and
 * opens UserActivity, otherwise it asks the activity to request playback for the clicked position.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrano.tvlauncher.utils.AppUtils;

class TopicItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TopicActivity activity;
  
  TopicItemClickListener(TopicActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.activity.sharedPreferences.getString("userName", null) == null)
    {
      AppUtils.showToastMessage("请先登录账号", this.activity, R.drawable.toast_err);
      this.activity.startActivity(new Intent(this.activity, UserActivity.class));
      return;
    }
    this.activity.requestPlay(position);
  }
}
