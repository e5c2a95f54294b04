/*
 * Places HomeActivity's shared focus border on the tab view that gains focus, starting its
 * animation and moving it to a fixed position for the tab index rather than the view's measured
 * position. Each instance carries one tab index, which picks the x value, while screen size picks
 * the table and the y value. Losing focus does nothing.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class HomeFocusChangeListener
  implements View.OnFocusChangeListener
{
  final HomeActivity activity;
  final int tabIndex;
  
  HomeFocusChangeListener(HomeActivity activity, int tabIndex)
  {
    this.activity = activity;
    this.tabIndex = tabIndex;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.activity.focusBorder.startAnimation(this.activity.focusAnimation);
      this.activity.focusBorder.setVisibility(View.VISIBLE);
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      // The border is 25 px narrower and 20 px shorter than the view, so a 200x100 view gives a
      // 175x80 border.
      int width = view.getWidth() - 25;
      int height = view.getHeight() - 20;
      // The on-screen x is only a fallback, kept when tabIndex is outside 0 to 7.
      float x = location[0];
      float y;
      // Fixed focus positions per tab, chosen by screen size
      if ((this.activity.screenHeight > 1000) && (this.activity.screenWidth > 1000))
      {
        y = 947.0F;
        switch (this.tabIndex)
        {
        case 0: 
          x = 115.0F;
          break;
        case 1: 
          x = 341.0F;
          break;
        case 2: 
          x = 566.0F;
          break;
        case 3: 
          x = 788.0F;
          break;
        case 4: 
          x = 1011.0F;
          break;
        case 5: 
          x = 1234.0F;
          break;
        case 6: 
          x = 1460.0F;
          break;
        case 7: 
          x = 1685.0F;
          break;
        default: 
          break;
        }
      }
      else
      {
        // Smaller screens pick y by exact height: 800 or 752 give 643, 736 gives 627, and any
        // other height gives 611.
        int screenHeight = this.activity.screenHeight;
        if ((screenHeight == 800) || (screenHeight == 752)) {
          y = 643.0F;
        } else if (screenHeight == 736) {
          y = 627.0F;
        } else {
          y = 611.0F;
        }
        switch (this.tabIndex)
        {
        case 0: 
          x = 53.0F;
          break;
        case 1: 
          x = 204.0F;
          break;
        case 2: 
          x = 354.0F;
          break;
        case 3: 
          x = 502.0F;
          break;
        case 4: 
          x = 651.0F;
          break;
        case 5: 
          x = 799.0F;
          break;
        case 6: 
          x = 950.0F;
          break;
        case 7: 
          x = 1100.0F;
          break;
        default: 
          break;
        }
      }
      this.activity.moveFocusBorder(width, height, x, y);
    }
  }
}
