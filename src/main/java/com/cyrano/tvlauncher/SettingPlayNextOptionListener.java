/*
 * Click handler that moves optionValueView to the next entry of optionValues, wrapping from the
 * last entry back to the first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

/**
 * 设置-播放向后选择按钮
 */
class SettingPlayNextOptionListener implements View.OnClickListener {

    private final SettingPlayActivity activity;

    SettingPlayNextOptionListener(SettingPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.optionValueView.getText().toString();
        // Text that matches no entry leaves index at 0, so the view moves to entry 1; with
        // duplicate entries the last match wins.
        int index = 0;
        for (int i = 0; i < activity.optionValues.length; i++) {
            if (text != null && text.equals(activity.optionValues[i])) {
                index = i;
            }
        }
        if (index == activity.optionValues.length - 1) {
            activity.optionValueView.setText(activity.optionValues[0]);
        } else {
            activity.optionValueView.setText(activity.optionValues[index + 1]);
        }
    }
}
