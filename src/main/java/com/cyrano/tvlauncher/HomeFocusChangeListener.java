package com.cyrano.tvlauncher;

import android.view.View;

/**
 * Places the shared focus border over the focused home tab. The y value is always fixed, and x is
 * fixed for tabs 0-7.
 */
class HomeFocusChangeListener
  implements View.OnFocusChangeListener
{
  final HomeActivity activity;
  final int tabIndex;
  
  HomeFocusChangeListener(HomeActivity paramHomeActivity, int paramInt)
  {
    this.activity = paramHomeActivity;
    this.tabIndex = paramInt;
  }
  
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    // Only focus gain acts. On focus loss the border stays until the next gain, or until a tab
    // click hides it.
    if (paramBoolean)
    {
      this.activity.focusBorder.startAnimation(this.activity.focusAnimation);
      this.activity.focusBorder.setVisibility(View.VISIBLE);
      int[] arrayOfInt = new int[2];
      paramView.getLocationOnScreen(arrayOfInt);
      // The border is the view shrunk by 25 px in width and 20 px in height, e.g. a 250x120 tab
      // gives 225x100.
      int i = paramView.getWidth() - 25;
      int j = paramView.getHeight() - 20;
      float f1 = arrayOfInt[0];
      int k = arrayOfInt[1];
      float f2;
      // Fixed focus positions per tab, chosen by screen size
      if ((this.activity.screenHeight > 1000) && (this.activity.screenWidth > 1000))
      {
        // Large screens (both sides over 1000 px) use y 947, and tab x positions are about 225 px
        // apart.
        f2 = 947.0F;
        switch (this.tabIndex)
        {
        case 0: 
          f1 = 115.0F;
          break;
        case 1: 
          f1 = 341.0F;
          break;
        case 2: 
          f1 = 566.0F;
          break;
        case 3: 
          f1 = 788.0F;
          break;
        case 4: 
          f1 = 1011.0F;
          break;
        case 5: 
          f1 = 1234.0F;
          break;
        case 6: 
          f1 = 1460.0F;
          break;
        case 7: 
          f1 = 1685.0F;
          break;
        // A tab index outside 0-7 keeps the view's measured screen x, in this branch and the other
        // one.
        default: 
          break;
        }
      }
      else
      {
        // Small-screen y depends on the exact height, and tab x positions are about 150 px apart.
        int height = this.activity.screenHeight;
        if ((height == 800) || (height == 752)) {
          f2 = 643.0F;
        } else if (height == 736) {
          f2 = 627.0F;
        } else {
          f2 = 611.0F;
        }
        switch (this.tabIndex)
        {
        case 0: 
          f1 = 53.0F;
          break;
        case 1: 
          f1 = 204.0F;
          break;
        case 2: 
          f1 = 354.0F;
          break;
        case 3: 
          f1 = 502.0F;
          break;
        case 4: 
          f1 = 651.0F;
          break;
        case 5: 
          f1 = 799.0F;
          break;
        case 6: 
          f1 = 950.0F;
          break;
        case 7: 
          f1 = 1100.0F;
          break;
        default: 
          break;
        }
      }
      this.activity.moveFocusBorder(i, j, f1, f2);
    }
  }
}
