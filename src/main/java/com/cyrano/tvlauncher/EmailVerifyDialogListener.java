/*
 * Confirm handler for the email verification dialog. It validates the trimmed email and
 * verification code, then hands the email, code and password fields with the seek_pass URL to
 * UserActivity.resetPassword.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyrano.tvlauncher.utils.AppUtils;

/**
 * 邮箱验证-确定按钮监听
 */
class EmailVerifyDialogListener implements DialogInterface.OnClickListener {

    private final UserActivity activity;
    private final EditText emailInput;
    private final EditText codeInput;
    private final EditText passwordInput;
    private final String baseUrl;

    EmailVerifyDialogListener(UserActivity activity, EditText emailInput, EditText codeInput, EditText passwordInput, String baseUrl) {
        this.activity = activity;
        this.emailInput = emailInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String email = emailInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String url = baseUrl + "/api.php?app=" + Api.channelId + "&act=seek_pass";
        // Each failed check shows one error toast and stops the click. The email checks match the
        // recovery button's, so both screens accept and refuse the same addresses.
        if (TextUtils.isEmpty(email)) {
            AppUtils.showToast(activity, "您还没输入邮箱", R.drawable.toast_err);
        } else if (email.length() <= 5) {
            AppUtils.showToast(activity, "邮箱长度不正确", R.drawable.toast_err);
        } else if (!AppUtils.isEmail(email)) {
            AppUtils.showToast(activity, "邮箱格式不正确", R.drawable.toast_err);
        } else if (TextUtils.isEmpty(code)) {
            AppUtils.showToast(activity, "验证码不正确", R.drawable.toast_err);
        } else {
            activity.resetPassword(emailInput, codeInput, passwordInput, url);
        }
    }
}
