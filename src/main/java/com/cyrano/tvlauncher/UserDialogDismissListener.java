package com.cyrano.tvlauncher;

import android.content.DialogInterface;

/**
 * 用户-取消对话框监听
 */
class UserDialogDismissListener implements DialogInterface.OnClickListener {

    private final UserActivity activity;

    UserDialogDismissListener(UserActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes only the dialog that was clicked. The activity field is not used here.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
