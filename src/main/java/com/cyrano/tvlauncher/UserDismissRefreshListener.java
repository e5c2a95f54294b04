package com.cyrano.tvlauncher;

import android.view.View;

/**
 * 用户-关闭对话框监听
 */
class UserDismissRefreshListener implements View.OnClickListener {

    private final UserActivity activity;

    UserDismissRefreshListener(UserActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog first, then refreshes the account. dialog must exist when clicked.
     */
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.refreshAccount();
    }
}
