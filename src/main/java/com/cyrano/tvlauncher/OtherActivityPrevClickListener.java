package com.cyrano.tvlauncher;

import android.view.View;

class OtherActivityPrevClickListener implements View.OnClickListener {
    final OtherActivity activity;

    OtherActivityPrevClickListener(OtherActivity otherActivity) {
        this.activity = otherActivity;
    }

    /**
     * Steps optionView back one entry. Text missing from options counts as index 0 and wraps to
     * the last entry. With duplicates the last match wins.
     */
    public void onClick(View view) {
        String charSequence = this.activity.optionView.getText().toString();
        int i = 0;
        for (int i2 = 0; i2 < this.activity.options.length; i2++) {
            if (charSequence != null && charSequence.equals(this.activity.options[i2])) {
                i = i2;
            }
        }
        // Wrap around to the last option when at the first one
        if (i == 0) {
            this.activity.optionView.setText(this.activity.options[this.activity.options.length - 1]);
            return;
        }
        this.activity.optionView.setText(this.activity.options[i - 1]);
    }
}
