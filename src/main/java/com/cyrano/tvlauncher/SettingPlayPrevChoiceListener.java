/*
 * Click handler that moves choiceValueView to the previous entry of choiceValues, wrapping from
 * the first entry round to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

/**
 * 设置-播放向前选择按钮
 */
class SettingPlayPrevChoiceListener implements View.OnClickListener {

    private final SettingPlayActivity activity;

    SettingPlayPrevChoiceListener(SettingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.choiceValueView.getText().toString();
        // Text that matches no entry leaves index at 0, so the view jumps to the last entry. For
        // {A, B, C}, B goes to A and A goes to C.
        int index = 0;
        for (int i = 0; i < activity.choiceValues.length; i++) {
            if (text != null && text.equals(activity.choiceValues[i])) {
                index = i;
            }
        }
        if (index == 0) {
            activity.choiceValueView.setText(activity.choiceValues[activity.choiceValues.length - 1]);
        } else {
            activity.choiceValueView.setText(activity.choiceValues[index - 1]);
        }
    }
}
