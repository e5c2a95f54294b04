/*
 * Hides EmpowerActivity's hintView with GONE when the animation ends, so the view also stops
 * taking layout space; start and repeat events do nothing.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.view.animation.Animation;

class EmpowerHideAnimationListener implements Animation.AnimationListener {
    final EmpowerActivity activity;

    EmpowerHideAnimationListener(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.hintView.setVisibility(View.GONE);
    }
}
