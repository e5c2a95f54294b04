/*
 * On click, passes the current text of the activity's inputEdit, as a String, to saveInput.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingSubmitClickListener
  implements View.OnClickListener
{
  final SettingActActvity activity;
  
  SettingSubmitClickListener(SettingActActvity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.saveInput(this.activity.inputEdit.getText().toString());
  }
}
