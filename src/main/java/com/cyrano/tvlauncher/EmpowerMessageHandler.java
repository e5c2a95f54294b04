/*
 * Turns integer message codes into UI work on EmpowerActivity: toasts for request and payment
 * results, member-status text, layout resets, and calls into activity methods that drive the order
 * and QR-code flow. Several cases read activity fields, such as decodedMsg, resultMessage or the
 * error texts, that the sender must fill before posting. Code 8 sends a new HTTP request whose
 * EmpowerRequestCallback is built around this handler, so that reply comes back through the same
 * message codes. Codes with no case are ignored.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cyrano.tvlauncher.utils.AppUtils;
import com.cyrano.tvlauncher.utils.TextFormatUtils;

class EmpowerMessageHandler
  extends Handler
{
  final EmpowerActivity activity;
  
  EmpowerMessageHandler(EmpowerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // Each case returns at once, so codes never fall through into one another.
    switch (msg.what)
    {
    case 1: 
      AppUtils.showToast(this.activity, "糟糕,请求没成功", R.drawable.toast_err);
      return;
    case 2: 
      AppUtils.showToast(this.activity, "充值成功", R.drawable.toast_smile);
      return;
    case 3: 
      // Codes 3, 4 and 22 show the same failure text but read firstErrorMsg, secondErrorMsg and
      // otherErrorMsg. The sender must fill the matching field before posting.
      AppUtils.showToast(this.activity, "充值失败 原因:" + this.activity.firstErrorMsg, R.drawable.toast_err);
      return;
    case 4: 
      AppUtils.showToast(this.activity, "充值失败 原因:" + this.activity.secondErrorMsg, R.drawable.toast_err);
      return;
    case 5: 
    {
      // Permanent member view. Points come from the stored "fen" value, empty if missing, and both
      // qhbj and kmbj become GONE.
      this.activity.vipStatusText.setText("永久会员");
      this.activity.pointsText.setText(this.activity.sharedPreferences.getString("fen", ""));
      this.activity.findViewById(R.id.box_layout).setBackgroundResource(R.drawable.frame_no);
      this.activity.qhbjLayout = this.activity.findViewById(R.id.qhbj);
      this.activity.qhbjLayout.setVisibility(View.GONE);
      this.activity.kmbjLayout = this.activity.findViewById(R.id.kmbj);
      this.activity.kmbjLayout.setVisibility(View.GONE);
      this.activity.delErweimaLayout = this.activity.findViewById(R.id.delerweima);
      return;
    }
    case 6: 
    {
      // Timed-membership view: shows an expired label when expiredFlag marks the account expired,
      // otherwise the vipLevel passed through TextFormatUtils, then the stored points.
      String status;
      if (this.activity.expiredFlag == "1") {
        status = "已过期";
      } else {
        status = TextFormatUtils.format(this.activity.vipLevel, "");
      }
      this.activity.vipStatusText.setText(status);
      this.activity.pointsText.setText(this.activity.sharedPreferences.getString("fen", ""));
      return;
    }
    case 7: 
      AppUtils.showToast(this.activity, "二维码请求失败", R.drawable.toast_err);
      return;
    case 8: 
    {
      // Sends requestUrl again through the activity's httpClient; EmpowerRequestCallback receives
      // this handler to report the result.
      this.activity.httpClient.get(this.activity.requestUrl, new EmpowerRequestCallback(this));
      return;
    }
    case 9: 
      AppUtils.showToast(this.activity, "通道未开启,换个方式试试吧!", R.drawable.toast_err);
      return;
    case 10: 
      this.activity.showQrCode();
      return;
    case 11: 
      AppUtils.showToast(this.activity, "请扫描屏幕上的二维码进行付款", R.drawable.toast_smile);
      return;
    case 12: 
      this.activity.handleDecodedMsg();
      return;
    case 13: 
      // checkOrder runs only while empowerState is "NO"; in any other state the message is
      // dropped.
      if (this.activity.empowerState == "NO") {
        this.activity.checkOrder();
      }
      return;
    case 14: 
      // expiredFlag is reset to "0" before refreshUserInfo, so a later code 6 shows the level
      // rather than the expired label; resultMessage must already hold the text to show.
      this.activity.expiredFlag = "0";
      this.activity.refreshUserInfo();
      this.activity.resultText.setText(this.activity.resultMessage);
      AppUtils.showToast(this.activity, "充值成功!", R.drawable.toast_smile);
      return;
    case 15: 
      AppUtils.showToast(this.activity, "充值失败,请扫码联系客服!", R.drawable.toast_err);
      return;
    case 16: 
      this.activity.loadPayment();
      return;
    case 17: 
      AppUtils.showToast(this.activity, "拉取支付失败,请更换其他方式或稍后在试!", R.drawable.toast_err);
      return;
    case 18: 
      AppUtils.showToast(this.activity, "暂未开启在线充值,请使用卡密兑换!", R.drawable.toast_err);
      return;
    case 19: 
      AppUtils.showToast(this.activity, "上笔订单取消中,请5秒后重新下单!", R.drawable.toast_err);
      // The waiting notice is shown and cancelOrder is called in the same step, so the previous
      // order is cancelled without a further message.
      this.activity.cancelOrder();
      return;
    case 20: 
      this.activity.updateVipInfo();
      return;
    case 21: 
    {
      // This is the same reset as case 5, but kmbj becomes VISIBLE, and vipStatusText and
      // pointsText stay unchanged.
      this.activity.findViewById(R.id.box_layout).setBackgroundResource(R.drawable.frame_no);
      this.activity.qhbjLayout = this.activity.findViewById(R.id.qhbj);
      this.activity.qhbjLayout.setVisibility(View.GONE);
      this.activity.kmbjLayout = this.activity.findViewById(R.id.kmbj);
      this.activity.kmbjLayout.setVisibility(View.VISIBLE);
      this.activity.delErweimaLayout = this.activity.findViewById(R.id.delerweima);
      return;
    }
    case 22: 
      AppUtils.showToast(this.activity, "充值失败 原因:" + this.activity.otherErrorMsg, R.drawable.toast_err);
      return;
    default: 
      return;
    }
  }
}
