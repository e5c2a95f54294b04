/*
 * Click handler that moves optionValueView to the previous entry of optionValues, wrapping from
 * the first entry round to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

/**
 * 设置-播放向前选择按钮
 */
class SettingPlayPrevOptionListener implements View.OnClickListener {

    private final SettingPlayActivity activity;

    SettingPlayPrevOptionListener(SettingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.optionValueView.getText().toString();
        // Text that matches no entry leaves index at 0, so the view jumps to the last entry. For
        // {A, B, C}, B goes to A and A goes to C.
        int index = 0;
        for (int i = 0; i < activity.optionValues.length; i++) {
            if (text != null && text.equals(activity.optionValues[i])) {
                index = i;
            }
        }
        if (index == 0) {
            activity.optionValueView.setText(activity.optionValues[activity.optionValues.length - 1]);
        } else {
            activity.optionValueView.setText(activity.optionValues[index - 1]);
        }
    }
}
