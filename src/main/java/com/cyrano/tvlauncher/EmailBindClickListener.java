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
    final TextView acountView;

    EmailBindClickListener(UserActivity userActivity, TextView textView, EditText editText, EditText editText2, String str) {
        this.activity = userActivity;
        this.acountView = textView;
        this.emailEdit = editText;
        this.codeEdit = editText2;
        this.baseUrl = str;
    }

    /**
     * Checks run in order and the first failure shows its toast: account, email present, email
     * longer than 5 characters, email format, then code. The button index is ignored.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        String trim = this.acountView.getText().toString().trim();
        String trim2 = this.emailEdit.getText().toString().trim();
        String trim3 = this.codeEdit.getText().toString().trim();
        String charSequence;
        if (TextUtils.isEmpty(trim)) {
            charSequence = "您还没输入账号";
        } else if (TextUtils.isEmpty(trim2)) {
            charSequence = "您还没输入邮箱";
        } else if (trim2.length() <= 5) {
            charSequence = "邮箱长度不正确";
        } else if (!AppUtils.isEmail(trim2)) {
            charSequence = "邮箱格式不正确";
        } else if (TextUtils.isEmpty(trim3)) {
            charSequence = "验证码不正确";
        } else {
            this.activity.bindEmail(this.emailEdit, this.codeEdit, this.baseUrl + "/api.php?app=" + Api.channelId + "&act=email_bind");
            return;
        }
        AppUtils.showToast(this.activity, charSequence, R.drawable.toast_err);
    }
}
