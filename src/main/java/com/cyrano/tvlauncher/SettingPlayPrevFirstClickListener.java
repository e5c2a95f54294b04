package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevFirstClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayPrevFirstClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    /**
     * Steps firstOptionView back one entry. Text missing from firstOptions counts as index 0, so
     * it wraps to the last entry. With duplicates the last match wins.
     */
    public void onClick(View view) {
        String charSequence = this.activity.firstOptionView.getText().toString();
        int i = 0;
        for (int i2 = 0; i2 < this.activity.firstOptions.length; i2++) {
            if (charSequence != null && charSequence.equals(this.activity.firstOptions[i2])) {
                i = i2;
            }
        }
        // Wrap around to the last option when at the first one
        if (i == 0) {
            this.activity.firstOptionView.setText(this.activity.firstOptions[this.activity.firstOptions.length - 1]);
            return;
        }
        this.activity.firstOptionView.setText(this.activity.firstOptions[i - 1]);
    }
}
