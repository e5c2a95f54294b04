/*
 * Click handler that moves choiceValueView to the next entry of choiceValues, wrapping from the
 * last entry back to the first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

/**
 * 设置-播放向后选择按钮
 */
class SettingPlayNextChoiceListener implements View.OnClickListener {

    private final SettingPlayActivity activity;

    SettingPlayNextChoiceListener(SettingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.choiceValueView.getText().toString();
        // Text that matches no entry leaves index at 0, so the view moves to entry 1; with
        // duplicate entries the last match wins.
        int index = 0;
        for (int i = 0; i < activity.choiceValues.length; i++) {
            if (text != null && text.equals(activity.choiceValues[i])) {
                index = i;
            }
        }
        if (index == activity.choiceValues.length - 1) {
            activity.choiceValueView.setText(activity.choiceValues[0]);
        } else {
            activity.choiceValueView.setText(activity.choiceValues[index + 1]);
        }
    }
}
