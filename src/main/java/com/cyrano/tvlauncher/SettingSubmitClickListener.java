package com.cyrano.tvlauncher;

import android.view.View;

class SettingSubmitClickListener
  implements View.OnClickListener
{
  final SettingActActvity activity;
  
  SettingSubmitClickListener(SettingActActvity paramSettingActActvity)
  {
    this.activity = paramSettingActActvity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The text is passed to saveInput as typed, possibly empty.
    this.activity.saveInput(this.activity.inputEdit.getText().toString());
  }
}
