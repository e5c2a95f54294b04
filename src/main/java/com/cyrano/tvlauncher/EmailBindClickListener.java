/*
 * Validates the account, email and verification code typed into a dialog before handing the bind
 * to UserActivity.bindEmail. At the first failing check it shows an error toast and sends no
 * request.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.tvlauncher.utils.AppUtils;

class EmailBindClickListener implements DialogInterface.OnClickListener {
    final EditText emailEdit;
    final EditText codeEdit;
    final String baseUrl;
    final UserActivity activity;
    final TextView accountView;

    EmailBindClickListener(UserActivity userActivity, TextView accountView, EditText emailEdit, EditText codeEdit, String baseUrl) {
        this.activity = userActivity;
        this.accountView = accountView;
        this.emailEdit = emailEdit;
        this.codeEdit = codeEdit;
        this.baseUrl = baseUrl;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        String account = this.accountView.getText().toString().trim();
        String email = this.emailEdit.getText().toString().trim();
        String code = this.codeEdit.getText().toString().trim();
        String error;
        if (TextUtils.isEmpty(account)) {
            error = "您还没输入账号";
        } else if (TextUtils.isEmpty(email)) {
            error = "您还没输入邮箱";
        } else if (email.length() <= 5) {
            error = "邮箱长度不正确";
        } else if (!AppUtils.isEmail(email)) {
            error = "邮箱格式不正确";
        } else if (TextUtils.isEmpty(code)) {
            error = "验证码不正确";
        } else {
            // All checks passed. The endpoint is baseUrl plus /api.php with the channelId and
            // act=email_bind, and the return skips the toast below.
            this.activity.bindEmail(this.emailEdit, this.codeEdit, this.baseUrl + "/api.php?app=" + Api.channelId + "&act=email_bind");
            return;
        }
        AppUtils.showToast(this.activity, error, R.drawable.toast_err);
    }
}
