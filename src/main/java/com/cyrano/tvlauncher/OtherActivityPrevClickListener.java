/*
 * Steps optionView back one entry in OtherActivity.options on each click, wrapping from the first
 * entry to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class OtherActivityPrevClickListener implements View.OnClickListener {
    final OtherActivity activity;

    OtherActivityPrevClickListener(OtherActivity otherActivity) {
        this.activity = otherActivity;
    }

    public void onClick(View view) {
        String text = this.activity.optionView.getText().toString();
        int index = 0;
        // Linear search for the shown text. If it matches no option, index stays 0, so the click
        // jumps to the last option. With options {A,B,C} and text B, index 1 shows A.
        for (int i = 0; i < this.activity.options.length; i++) {
            if (text != null && text.equals(this.activity.options[i])) {
                index = i;
            }
        }
        // Wrap around to the last option when at the first one
        if (index == 0) {
            this.activity.optionView.setText(this.activity.options[this.activity.options.length - 1]);
            return;
        }
        this.activity.optionView.setText(this.activity.options[index - 1]);
    }
}
