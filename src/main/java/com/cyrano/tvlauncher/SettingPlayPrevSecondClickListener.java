package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevSecondClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayPrevSecondClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    /**
     * Steps secondOptionView back one entry. Text missing from secondOptions counts as index 0 and
     * wraps to the last entry. With three options, index 1 shows index 0.
     */
    public void onClick(View view) {
        String charSequence = this.activity.secondOptionView.getText().toString();
        int i = 0;
        for (int i2 = 0; i2 < this.activity.secondOptions.length; i2++) {
            if (charSequence != null && charSequence.equals(this.activity.secondOptions[i2])) {
                i = i2;
            }
        }
        // Wrap around to the last option when at the first one
        if (i == 0) {
            this.activity.secondOptionView.setText(this.activity.secondOptions[this.activity.secondOptions.length - 1]);
            return;
        }
        this.activity.secondOptionView.setText(this.activity.secondOptions[i - 1]);
    }
}
