package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

class SettingPlayArrowKeyListener implements View.OnKeyListener {
    final SettingPlayActivity activity;

    SettingPlayArrowKeyListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    /**
     * Always returns false, so the key event is never consumed and still reaches the view's
     * default handling.
     */
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        String charSequence = this.activity.keyOptionView.getText().toString();
        // A held key repeats ACTION_DOWN, stepping one option per repeat.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int i2;
            switch (i) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    i2 = 0;
                    // The loop reuses i, so the key code is lost after it; only break follows.
                    // Unmatched text counts as index 0.
                    for (i = 0; i < this.activity.keyOptions.length; i++) {
                        if (charSequence != null && charSequence.equals(this.activity.keyOptions[i])) {
                            i2 = i;
                        }
                    }
                    if (i2 == 0) {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[this.activity.keyOptions.length - 1]);
                    } else {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[i2 - 1]);
                    }
                    // The _f image stays until the matching ACTION_UP restores the _n one.
                    this.activity.leftArrowButton.setImageResource(R.drawable.select_left_arrows_f);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    i2 = 0;
                    for (i = 0; i < this.activity.keyOptions.length; i++) {
                        if (charSequence != null && charSequence.equals(this.activity.keyOptions[i])) {
                            i2 = i;
                        }
                    }
                    if (i2 == this.activity.keyOptions.length - 1) {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[0]);
                    } else {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[i2 + 1]);
                    }
                    this.activity.rightArrowButton.setImageResource(R.drawable.select_right_arrows_f);
                    break;
            }
        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (i) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    this.activity.leftArrowButton.setImageResource(R.drawable.select_left_arrows_n);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    this.activity.rightArrowButton.setImageResource(R.drawable.select_right_arrows_n);
                    break;
            }
        }
        return false;
    }
}
