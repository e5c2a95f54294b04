/*
 * Handles the remote's left and right keys on the first row of the play settings screen, cycling
 * firstValueView through firstOptions. A key press steps the shown value one entry back or
 * forward, wrapping at either end, and switches that arrow to its focused image. The matching key
 * release restores the normal image. It returns false in every case, so the event is not consumed
 * and the view's default key handling still runs.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

/**
 * 设置-播放第一行遥控器左右按钮
 */
class SettingPlayFirstArrowKeyListener implements View.OnKeyListener {

    private final SettingPlayActivity activity;

    SettingPlayFirstArrowKeyListener(SettingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The text is read once, before any change.
        String text = activity.firstValueView.getText().toString();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // The position comes from matching the current text. If nothing matches it
                    // stays 0, so left jumps to the last entry and right to entry 1. If entries
                    // repeat, the last match is used, because the loop never breaks. An empty
                    // firstOptions makes either direction throw.
                    int index1 = 0;
                    for (int i = 0; i < activity.firstOptions.length; i++) {
                        if (text != null && text.equals(activity.firstOptions[i])) {
                            index1 = i;
                        }
                    }
                    // With options {A, B, C}, left moves B to A and wraps A round to C.
                    if (index1 == 0) {
                        activity.firstValueView.setText(activity.firstOptions[activity.firstOptions.length - 1]);
                    } else {
                        activity.firstValueView.setText(activity.firstOptions[index1 - 1]);
                    }
                    activity.firstLeftButton.setImageResource(R.drawable.select_left_arrows_f);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    int index2 = 0;
                    for (int i = 0; i < activity.firstOptions.length; i++) {
                        if (text != null && text.equals(activity.firstOptions[i])) {
                            index2 = i;
                        }
                    }
                    // With options {A, B, C}, right moves A to B and wraps C back to A.
                    if (index2 == activity.firstOptions.length - 1) {
                        activity.firstValueView.setText(activity.firstOptions[0]);
                    } else {
                        activity.firstValueView.setText(activity.firstOptions[index2 + 1]);
                    }
                    activity.firstRightButton.setImageResource(R.drawable.select_right_arrows_f);
                    break;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    activity.firstLeftButton.setImageResource(R.drawable.select_left_arrows_n);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    activity.firstRightButton.setImageResource(R.drawable.select_right_arrows_n);
                    break;
            }
        }
        return false;
    }
}
