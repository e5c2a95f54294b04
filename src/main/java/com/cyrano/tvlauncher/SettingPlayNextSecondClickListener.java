/*
 * Moves secondOptionView forward through SettingPlayActivity.secondOptions on each click, wrapping
 * from the final entry back to index 0.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextSecondClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayNextSecondClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    public void onClick(View view) {
        String text = this.activity.secondOptionView.getText().toString();
        int index = 0;
        // If entries repeat, the last match wins. Unmatched text leaves index 0, so with {A,B,C}
        // and unknown text the click shows B.
        for (int i = 0; i < this.activity.secondOptions.length; i++) {
            if (text != null && text.equals(this.activity.secondOptions[i])) {
                index = i;
            }
        }
        // Wrap around to the first option when at the last one
        if (index == this.activity.secondOptions.length - 1) {
            this.activity.secondOptionView.setText(this.activity.secondOptions[0]);
            return;
        }
        this.activity.secondOptionView.setText(this.activity.secondOptions[index + 1]);
    }
}
