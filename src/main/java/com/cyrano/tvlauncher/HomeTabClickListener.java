package com.cyrano.tvlauncher;

import android.view.View;

class HomeTabClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;
  final int tabIndex;
  
  HomeTabClickListener(HomeActivity paramHomeActivity, int paramInt)
  {
    this.activity = paramHomeActivity;
    this.tabIndex = paramInt;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The border is stopped and hidden before paging, so it does not stay drawn over the old tab.
    this.activity.focusBorder.clearAnimation();
    this.activity.focusBorder.setVisibility(View.INVISIBLE);
    this.activity.viewPager.setCurrentItem(this.tabIndex, true);
  }
}
