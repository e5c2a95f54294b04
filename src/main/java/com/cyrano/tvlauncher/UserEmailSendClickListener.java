package com.cyrano.tvlauncher;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.tvlauncher.utils.AppUtils;

class UserEmailSendClickListener implements View.OnClickListener {
    final EditText editText;
    final String baseUrl;
    final UserActivity activity;
    final TextView acountView;

    UserEmailSendClickListener(UserActivity userActivity, TextView textView, EditText editText, String str) {
        this.activity = userActivity;
        this.acountView = textView;
        this.editText = editText;
        this.baseUrl = str;
    }

    /**
     * Runs the same checks as the bind dialog minus the code: account, email present, longer than
     * 5 characters, then format. Only a passing address sends the "bind" request to act=afcrc.
     */
    public void onClick(View view) {
        String trim = this.acountView.getText().toString().trim();
        String trim2 = this.editText.getText().toString().trim();
        String charSequence;
        if (TextUtils.isEmpty(trim)) {
            charSequence = "您还没输入账号";
        } else if (TextUtils.isEmpty(trim2)) {
            charSequence = "您还没输入邮箱";
        } else if (trim2.length() <= 5) {
            charSequence = "邮箱长度不正确";
        } else if (AppUtils.isEmail(trim2)) {
            UserActivity.emailAction(this.activity, this.editText, this.baseUrl + "/api.php?app=" + Api.channelId + "&act=afcrc", "bind");
            return;
        } else {
            charSequence = "邮箱格式不正确";
        }
        AppUtils.showToast(this.activity, charSequence, R.drawable.toast_err);
    }
}
