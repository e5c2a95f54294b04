/*
 * Validates the account and email fields when the send button is clicked. If they pass, it asks
 * UserActivity.emailAction to call the afcrc endpoint with the action string "bind". Any failed
 * check shows an error toast and sends nothing.
 */
package com.cyrano.tvlauncher;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.tvlauncher.utils.AppUtils;

class UserEmailSendClickListener implements View.OnClickListener {
    final EditText emailEdit;
    final String baseUrl;
    final UserActivity activity;
    final TextView accountView;

    UserEmailSendClickListener(UserActivity userActivity, TextView accountView, EditText emailEdit, String baseUrl) {
        this.activity = userActivity;
        this.accountView = accountView;
        this.emailEdit = emailEdit;
        this.baseUrl = baseUrl;
    }

    public void onClick(View view) {
        String account = this.accountView.getText().toString().trim();
        String email = this.emailEdit.getText().toString().trim();
        String error;
        if (TextUtils.isEmpty(account)) {
            error = "您还没输入账号";
        } else if (TextUtils.isEmpty(email)) {
            error = "您还没输入邮箱";
        } else if (email.length() <= 5) {
            error = "邮箱长度不正确";
        } else if (AppUtils.isEmail(email)) {
            // No code field is read at this step. The request goes to baseUrl with the channelId
            // and act=afcrc.
            UserActivity.emailAction(this.activity, this.emailEdit, this.baseUrl + "/api.php?app=" + Api.channelId + "&act=afcrc", "bind");
            return;
        } else {
            error = "邮箱格式不正确";
        }
        AppUtils.showToast(this.activity, error, R.drawable.toast_err);
    }
}
