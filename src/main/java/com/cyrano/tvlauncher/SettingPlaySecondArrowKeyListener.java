/*
 * Handles the remote's left and right keys on the second row of the play settings screen, cycling
 * secondValueView through secondOptions. A key press steps the shown value one entry back or
 * forward, wrapping at either end, and switches that arrow to its focused image. The matching key
 * release restores the normal image. Returning false leaves the event unconsumed, so the view's
 * default key handling still runs.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

/**
 * 设置-播放第二行遥控器左右按钮
 */
class SettingPlaySecondArrowKeyListener implements View.OnKeyListener {

    private final SettingPlayActivity activity;

    SettingPlaySecondArrowKeyListener(SettingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The text is read once, before any change.
        String text = activity.secondValueView.getText().toString();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // The position comes from matching the current text. If nothing matches it
                    // stays 0, so left jumps to the last entry and right to entry 1. If entries
                    // repeat, the last match is used, because the loop never breaks. An empty
                    // secondOptions makes either direction throw.
                    int index1 = 0;
                    for (int i = 0; i < activity.secondOptions.length; i++) {
                        if (text != null && text.equals(activity.secondOptions[i])) {
                            index1 = i;
                        }
                    }
                    // With options {A, B, C}, left moves B to A and wraps A round to C.
                    if (index1 == 0) {
                        activity.secondValueView.setText(activity.secondOptions[activity.secondOptions.length - 1]);
                    } else {
                        activity.secondValueView.setText(activity.secondOptions[index1 - 1]);
                    }
                    activity.secondLeftButton.setImageResource(R.drawable.select_left_arrows_f);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    int index2 = 0;
                    for (int i = 0; i < activity.secondOptions.length; i++) {
                        if (text != null && text.equals(activity.secondOptions[i])) {
                            index2 = i;
                        }
                    }
                    // With options {A, B, C}, right moves A to B and wraps C back to A.
                    if (index2 == activity.secondOptions.length - 1) {
                        activity.secondValueView.setText(activity.secondOptions[0]);
                    } else {
                        activity.secondValueView.setText(activity.secondOptions[index2 + 1]);
                    }
                    activity.secondRightButton.setImageResource(R.drawable.select_right_arrows_f);
                    break;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    activity.secondLeftButton.setImageResource(R.drawable.select_left_arrows_n);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    activity.secondRightButton.setImageResource(R.drawable.select_right_arrows_n);
                    break;
            }
        }
        return false;
    }
}
