/*
 * Lets the D-pad left and right keys cycle keyOptionView through SettingPlayActivity.keyOptions,
 * wrapping at both ends. A press steps the text and swaps the matching arrow button to its _f
 * image, and the release restores the _n image. Other keys and other actions change nothing.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

class SettingPlayArrowKeyListener implements View.OnKeyListener {
    final SettingPlayActivity activity;

    SettingPlayArrowKeyListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        String text = this.activity.keyOptionView.getText().toString();
        // A held key repeats ACTION_DOWN, stepping one option per repeat.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int index;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    index = 0;
                    // Unmatched text counts as index 0.
                    for (int i = 0; i < this.activity.keyOptions.length; i++) {
                        if (text != null && text.equals(this.activity.keyOptions[i])) {
                            index = i;
                        }
                    }
                    // Left from the first option, or from text that matched nothing, shows the
                    // last one; with three options, index 0 goes to index 2.
                    if (index == 0) {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[this.activity.keyOptions.length - 1]);
                    } else {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[index - 1]);
                    }
                    this.activity.leftArrowButton.setImageResource(R.drawable.select_left_arrows_f);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    index = 0;
                    for (int i = 0; i < this.activity.keyOptions.length; i++) {
                        if (text != null && text.equals(this.activity.keyOptions[i])) {
                            index = i;
                        }
                    }
                    // Right from the last option wraps to index 0. Unmatched text is treated as
                    // index 0 and so moves to index 1.
                    if (index == this.activity.keyOptions.length - 1) {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[0]);
                    } else {
                        this.activity.keyOptionView.setText(this.activity.keyOptions[index + 1]);
                    }
                    this.activity.rightArrowButton.setImageResource(R.drawable.select_right_arrows_f);
                    break;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    this.activity.leftArrowButton.setImageResource(R.drawable.select_left_arrows_n);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    this.activity.rightArrowButton.setImageResource(R.drawable.select_right_arrows_n);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the view and its parents still handle
        // the key in their usual way.
        return false;
    }
}
