/*
 * Advances firstOptionView to the next entry of SettingPlayActivity.firstOptions on each click,
 * returning to the first entry after the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextFirstClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayNextFirstClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    public void onClick(View view) {
        String text = this.activity.firstOptionView.getText().toString();
        int index = 0;
        // If the shown text matches no entry, index stays 0 and the click shows the second option.
        // With a single option, index 0 is also the last, so the text stays the same.
        for (int i = 0; i < this.activity.firstOptions.length; i++) {
            if (text != null && text.equals(this.activity.firstOptions[i])) {
                index = i;
            }
        }
        // Wrap around to the first option when at the last one
        if (index == this.activity.firstOptions.length - 1) {
            this.activity.firstOptionView.setText(this.activity.firstOptions[0]);
            return;
        }
        this.activity.firstOptionView.setText(this.activity.firstOptions[index + 1]);
    }
}
