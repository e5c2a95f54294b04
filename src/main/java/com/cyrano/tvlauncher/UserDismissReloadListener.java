package com.cyrano.tvlauncher;

import android.view.View;

/**
 * 用户-关闭对话框监听
 */
class UserDismissReloadListener implements View.OnClickListener {

    private final UserActivity activity;

    UserDismissReloadListener(UserActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog first, then reloads the account. dialog must exist when clicked.
     */
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.reloadAccount();
    }
}
