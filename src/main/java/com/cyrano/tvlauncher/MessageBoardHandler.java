/*
 * Runs UI updates for MessageBoardActivity on the Looper of the thread that constructs it, keyed
 * by msg.what. Message 1 shows a request-failure toast, 2 draws the share QR code and 3 fills
 * infoView.
 */
package com.cyrano.tvlauncher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyrano.tvlauncher.utils.AppUtils;

class MessageBoardHandler extends Handler {

    private final MessageBoardActivity activity;

    MessageBoardHandler(MessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, "信息请求失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon);
                // The QR code encodes shareUrl at 400 by 400 pixels, with the app icon bitmap
                // passed in as its logo.
                Bitmap qrBitmap = AppUtils.createQrCodeWithLogo(activity.shareUrl, 400, 400, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, bitmap, 2F);
                activity.qrImageView.setImageBitmap(qrBitmap);
                break;
            case 3:
                // An activityState of 0 shows the not-started notice, and any other value shows
                // inviteCode.
                if (activity.activityState == 0) {
                    activity.infoView.setText("活动尚未开启");
                } else {
                    activity.infoView.setText(activity.inviteCode);
                }
                break;
        }
    }
}
