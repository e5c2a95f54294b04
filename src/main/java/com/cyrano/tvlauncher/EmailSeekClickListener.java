/*
 * Click handler for the email recovery confirm button. It reads the trimmed email text and builds
 * the request URL from baseUrl and Api.channelId. It passes the EditText and that URL to
 * UserActivity.sendSeekEmail only after the text passes three checks.
 */
package com.cyrano.tvlauncher;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrano.tvlauncher.utils.AppUtils;

/**
 * 邮箱找回-确定按钮监听
 */
class EmailSeekClickListener implements View.OnClickListener {

    private final UserActivity activity;
    private final EditText email;
    private final String baseUrl;

    EmailSeekClickListener(UserActivity activity, EditText email, String baseUrl) {
        this.activity = activity;
        this.email = email;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onClick(View v) {
        String mail = email.getText().toString().trim();
        String url = baseUrl + "/api.php?app=" + Api.channelId + "&act=afcrc";
        if (TextUtils.isEmpty(mail)) {
            AppUtils.showToast(activity, "您还没输入邮箱", R.drawable.toast_err);
        } else if (mail.length() <= 5) {
            AppUtils.showToast(activity, "邮箱长度不正确", R.drawable.toast_err);
        } else if (!AppUtils.isEmail(mail)) {
            AppUtils.showToast(activity, "邮箱格式不正确", R.drawable.toast_err);
        } else {
            activity.sendSeekEmail(email, url, "seek");
        }
    }
}
