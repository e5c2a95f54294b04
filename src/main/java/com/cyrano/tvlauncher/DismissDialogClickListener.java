/*
 * Dismisses whichever dialog delivered the click, for any button index, without touching the
 * UserActivity it holds.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final UserActivity activity;

    DismissDialogClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
