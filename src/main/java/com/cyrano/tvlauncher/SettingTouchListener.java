/*
 * Touch listener for SettingActActvity that always returns false, so it never consumes a touch and
 * the view handles it normally.
 */
package com.cyrano.tvlauncher;

import android.view.MotionEvent;
import android.view.View;

class SettingTouchListener
  implements View.OnTouchListener
{
  final SettingActActvity activity;
  
  SettingTouchListener(SettingActActvity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return false;
  }
}
