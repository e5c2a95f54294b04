/*
 * Moves firstOptionView back one entry in SettingPlayActivity.firstOptions on each click, wrapping
 * from the first entry to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevFirstClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayPrevFirstClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    public void onClick(View view) {
        String text = this.activity.firstOptionView.getText().toString();
        int index = 0;
        // Unmatched text leaves index 0, which the wrap check treats as the first entry, so the
        // click shows the last option. With {A,B,C} and text C it shows B.
        for (int i = 0; i < this.activity.firstOptions.length; i++) {
            if (text != null && text.equals(this.activity.firstOptions[i])) {
                index = i;
            }
        }
        // Wrap around to the last option when at the first one
        if (index == 0) {
            this.activity.firstOptionView.setText(this.activity.firstOptions[this.activity.firstOptions.length - 1]);
            return;
        }
        this.activity.firstOptionView.setText(this.activity.firstOptions[index - 1]);
    }
}
