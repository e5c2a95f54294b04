package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextFirstClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayNextFirstClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    /**
     * Steps firstOptionView forward one entry. Text missing from firstOptions counts as index 0,
     * so it moves to index 1 rather than the first entry. With duplicates the last match wins.
     */
    public void onClick(View view) {
        String charSequence = this.activity.firstOptionView.getText().toString();
        int i = 0;
        for (int i2 = 0; i2 < this.activity.firstOptions.length; i2++) {
            if (charSequence != null && charSequence.equals(this.activity.firstOptions[i2])) {
                i = i2;
            }
        }
        // Wrap around to the first option when at the last one
        if (i == this.activity.firstOptions.length - 1) {
            this.activity.firstOptionView.setText(this.activity.firstOptions[0]);
            return;
        }
        this.activity.firstOptionView.setText(this.activity.firstOptions[i + 1]);
    }
}
