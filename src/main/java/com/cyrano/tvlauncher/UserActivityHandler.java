/*
 * Turns numbered messages from UserActivity's callbacks into UI work on the Looper of the thread
 * that constructs it. Most codes show a toast. Several append a reason read from an activity field
 * at handling time, so that field must be set before the message is sent. The other codes update
 * the account labels, show or hide the loading indicator, draw a QR code or start a countdown.
 */
package com.cyrano.tvlauncher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.cyrano.tvlauncher.utils.AppUtils;

/**
 * 用户界面消息处理Handler
 */
class UserActivityHandler extends Handler {

    private final UserActivity activity;

    UserActivityHandler(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Code 1 marks a completed login: the accountName field is copied into its label
                // and the status text is changed.
                activity.accountNameView.setText(activity.accountName);
                activity.statusView.setText("您已成功登录");
                break;
            case 2:
                AppUtils.showToast(activity, "账号或密码错误", R.drawable.toast_err);
                break;
            case 3:
                AppUtils.showToast(activity, "账号已存在", R.drawable.toast_err);
                break;
            case 4:
                AppUtils.showToast(activity, "注册失败 原因:" + activity.registerError, R.drawable.toast_err);
                break;
            case 5:
                AppUtils.showToast(activity, "您还没输入账号", R.drawable.toast_err);
                break;
            case 6:
                // Codes 6 and 7 pair up: 6 shows the loading indicator and 7 hides it, so each 6
                // needs a later 7 to clear the indicator.
                AppUtils.showLoading(activity.context, R.string.is_loading);
                break;
            case 7:
                AppUtils.hideLoading();
                break;
            case 8:
                AppUtils.showToast(activity, activity.errorMessage, R.drawable.toast_err);
                break;
            case 9:
                AppUtils.showToast(activity, "账号禁用 原因:" + activity.disabledReason, R.drawable.toast_err);
                break;
            case 10:
                AppUtils.showToast(activity, "糟糕,服务器请求没成功", R.drawable.toast_shut);
                break;
            case 11:
                AppUtils.showToast(activity, "注册失败 原因:" + activity.registerFailure, R.drawable.toast_shut);
                break;
            case 12:
                AppUtils.showToast(activity, "登录失败 原因:" + activity.loginFailure, R.drawable.toast_shut);
                break;
            case 13:
                AppUtils.showToast(activity, "注册失败 原因:" + activity.registerFailureCause, R.drawable.toast_shut);
                break;
            case 14:
                AppUtils.showToast(activity, "注册失败 原因:" + activity.registerFailureDetail, R.drawable.toast_shut);
                break;
            case 15:
                AppUtils.showToast(activity, "注册失败 原因:" + activity.registerFailureExtra, R.drawable.toast_shut);
                break;
            case 16:
                // Codes 16 and 17 go through showTextToast, which takes the text before the
                // context, unlike showToast.
                AppUtils.showTextToast("账号已在其他设备登录!", activity.context, R.drawable.toast_err);
                break;
            case 17:
                AppUtils.showTextToast("账户已被禁用!", activity.context, R.drawable.toast_err);
                break;
            case 18:
                AppUtils.showToast(activity, "注册失败 原因:" + activity.registerFailureMessage, R.drawable.toast_shut);
                break;
            case 19:
                // Codes 19, 21 and 22 all read resultMessage, which the user callbacks set, so the
                // last value written is the one shown.
                AppUtils.showToast(activity, "登录失败 原因:" + activity.resultMessage, R.drawable.toast_shut);
                break;
            case 20:
                // Code 20 passes the activity to its own checkStatus method.
                activity.checkStatus(activity);
                break;
            case 21:
                AppUtils.showToast(activity, "失败 原因:" + activity.resultMessage, R.drawable.toast_shut);
                break;
            case 22:
                AppUtils.showToast(activity, activity.resultMessage, R.drawable.toast_smile);
                // A new timer of 180 seconds ticking once per second (180000 ms, 1000 ms) is
                // stored in countDownTimer and started each time code 22 arrives.
                activity.countDownTimer = activity.new LoginCountDownTimer(180000L, 1000L);
                activity.countDownTimer.start();
                break;
            case 23:
                // Code 23 encodes qrContent into a 200 by 200 pixel bitmap, half the size of the
                // message board's code.
                Bitmap bitmap = AppUtils.createQrCode(activity.qrContent, 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                activity.qrImageView.setImageBitmap(bitmap);
                break;
            case 24:
                // Code 24 calls loadQrCode, unlike code 23, which only draws from whatever
                // qrContent holds.
                activity.loadQrCode();
                break;
        }
    }
}
