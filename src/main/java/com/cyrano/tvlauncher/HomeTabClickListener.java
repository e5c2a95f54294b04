/*
 * A tab click stops and hides the focus border, then scrolls the activity's ViewPager to this
 * listener's tab index with animation.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class HomeTabClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;
  final int tabIndex;
  
  HomeTabClickListener(HomeActivity activity, int tabIndex)
  {
    this.activity = activity;
    this.tabIndex = tabIndex;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.focusBorder.clearAnimation();
    this.activity.focusBorder.setVisibility(View.INVISIBLE);
    this.activity.viewPager.setCurrentItem(this.tabIndex, true);
  }
}
