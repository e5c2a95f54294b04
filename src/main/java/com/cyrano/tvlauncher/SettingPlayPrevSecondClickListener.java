/*
 * Steps secondOptionView backwards through SettingPlayActivity.secondOptions on each click,
 * wrapping from index 0 to the final entry.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevSecondClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayPrevSecondClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    public void onClick(View view) {
        String text = this.activity.secondOptionView.getText().toString();
        int index = 0;
        // When nothing matches, index stays 0 and the wrap below selects the last entry,
        // options[2] of three. Text matching options[1] selects options[0].
        for (int i = 0; i < this.activity.secondOptions.length; i++) {
            if (text != null && text.equals(this.activity.secondOptions[i])) {
                index = i;
            }
        }
        // Wrap around to the last option when at the first one
        if (index == 0) {
            this.activity.secondOptionView.setText(this.activity.secondOptions[this.activity.secondOptions.length - 1]);
            return;
        }
        this.activity.secondOptionView.setText(this.activity.secondOptions[index - 1]);
    }
}
