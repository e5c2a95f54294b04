/*
 * Runs the account screen: login, registration, email binding, password reset and the account's QR
 * code, all through HttpClient requests to the server. Callbacks run off the UI thread, so they
 * report through numbered messages on handler and through fields such as loginFailure and
 * qrContent. A login stores userName, passWord, ckinfo and Authorization in prefs. refreshUser
 * reads userName back into accountName, whose null means logged out, and checkStatus clears those
 * four keys when the server ends the login. Each request first posts 6, and the login callback
 * posts 7 before reading the reply.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.tvlauncher.network.HttpClient;
import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefsUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The account: log in, register, bind an email, reset the password, the account's QR code. */
public class UserActivity extends Activity {
    final UserActivityHandler handler = new UserActivityHandler(this);
    final HttpClient httpClient = new HttpClient();
    Context context;
    SharedPreferences prefs;
    /**
     * The register dialog or the email dialog, whichever was shown last; showEmailDialog replaces
     * it with the built AlertDialog.
     */
    Dialog dialog;
    TextView accountNameView, statusView;
    ImageView qrImageView;
    Button sendCodeButton;
    CountDownTimer countDownTimer;
    /**
     * accountName is null when no userName is stored; loginFailure holds the URL-decoded server
     * text of a failed login.
     */
    String accountName, qrContent, responseText, resultMessage, loginFailure;
    /** Shown by the handler's register and account messages. */
    String registerError, errorMessage, disabledReason, registerFailure, registerFailureCause, registerFailureDetail,
            registerFailureExtra, registerFailureMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        context = this;
        prefs = PrefsUtils.prefs(this);
        accountNameView = findViewById(R.id.account_name);
        statusView = findViewById(R.id.status);
        qrImageView = findViewById(R.id.qr_image);
        EditText userEdit = findViewById(R.id.user_edit);
        EditText passEdit = findViewById(R.id.pass_edit);
        findViewById(R.id.login).setOnClickListener(v -> userLogon(this, userEdit, passEdit, Api.url("user_logon")));
        findViewById(R.id.register).setOnClickListener(v -> showRegisterDialog());
        findViewById(R.id.bind_email).setOnClickListener(v -> showEmailDialog(true));
        findViewById(R.id.reset_password).setOnClickListener(v -> showEmailDialog(false));
        // onCreate already runs on the UI thread, so runOnUiThread runs this at once and
        // accountName is set before the check below.
        refreshUser();
        if (accountName != null) {
            // Only a stored login posts 20 and 24 when the screen opens.
            handler.sendEmptyMessage(20);
            handler.sendEmptyMessage(24);
        }
    }

    static String enc(String text) {
        // Null becomes "", and the text is trimmed before encoding: " a b " is sent as "a+b".
        return URLEncoder.encode(text == null ? "" : text.trim(), StandardCharsets.UTF_8);
    }

    static String enc(EditText edit) {
        return enc(edit.getText().toString());
    }

    static void userLogon(UserActivity activity, EditText userEdit, EditText passEdit, String url) {
        String user = userEdit.getText().toString().trim();
        // An empty or blank user posts 5 and sends nothing; the password may be empty.
        if (TextUtils.isEmpty(user)) {
            activity.handler.sendEmptyMessage(5);
            return;
        }
        String pass = passEdit.getText().toString().trim();
        activity.handler.sendEmptyMessage(6);
        activity.httpClient.get(url + "&user=" + enc(user) + "&pass=" + enc(pass), new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 7 is posted before anything is read, on success and on failure alike, so it
                // always comes before the result message.
                activity.handler.sendEmptyMessage(7);
                try {
                    JSONObject reply = new JSONObject(response.body().string());
                    int code = reply.optInt("code");
                    // msg is decrypted for every code. On 200 it is parsed as the login, and on
                    // codes other than 111 it is URL-decoded as the failure text.
                    String msg = CipherUtils.decrypt(reply.optString("msg"), Constant.numberkey);
                    if (code == 200) {
                        JSONObject login = new JSONObject(msg);
                        // The trimmed user and password are stored with the server's ckinfo and
                        // Authorization; checkStatus and TopicActivity.requestPlay read ckinfo
                        // back.
                        activity.prefs.edit().putString("userName", user).putString("passWord", pass)
                                .putString("ckinfo", login.optString("ckinfo"))
                                .putString("Authorization", login.optString("Authorization")).commit();
                        activity.accountName = user;
                        activity.handler.sendEmptyMessage(1);
                        activity.handler.sendEmptyMessage(24);
                    } else if (code == 111) {
                        activity.handler.sendEmptyMessage(2);
                    } else {
                        activity.loginFailure = URLDecoder.decode(msg, "UTF-8");
                        activity.handler.sendEmptyMessage(12);
                    }
                } catch (JSONException e) {
                    // A reply body or login that isn't JSON posts 10, the same as a network
                    // failure.
                    activity.handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFailure(Call call, IOException failure) {
                activity.handler.sendEmptyMessage(7);
                activity.handler.sendEmptyMessage(10);
            }
        });
    }

    /** Shows the stored account. */
    void refreshUser() {
        runOnUiThread(() -> {
            // A missing userName gives null, shown as an empty name with the not-logged-in status;
            // any stored name shows the logged-in status.
            accountName = prefs.getString("userName", null);
            accountNameView.setText(accountName == null ? "" : accountName);
            statusView.setText(accountName == null ? "未登录" : "已登录");
        });
    }

    void refreshAccount() {
        refreshUser();
    }

    void reloadAccount() {
        refreshUser();
    }

    /** Asks whether the stored login still holds; another device's login or a disabled account clears it. */
    void checkStatus(UserActivity activity) {
        // Uses accountName, so refreshUser must have run first; the stored ckinfo is sent
        // unencoded.
        String url = Api.url("user_status") + "&user=" + enc(accountName) + "&ckinfo=" + prefs.getString("ckinfo", "");
        httpClient.get(url, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code;
                try {
                    // A body that isn't JSON ends the check with no change.
                    code = new JSONObject(response.body().string()).optInt("code");
                } catch (JSONException e) {
                    return;
                }
                // 114 posts 16 and 117 posts 17, after both clear the four login keys and refresh
                // the view; any other code keeps the login.
                if (code == 114 || code == 117) {
                    prefs.edit().remove("userName").remove("passWord").remove("ckinfo").remove("Authorization").commit();
                    activity.refreshUser();
                    handler.sendEmptyMessage(code == 114 ? 16 : 17);
                }
            }

            @Override
            public void onFailure(Call call, IOException failure) {
            }
        });
    }

    void loadQrCode() {
        // An absent login gives an empty string before 23 is posted.
        qrContent = prefs.getString("userName", "");
        handler.sendEmptyMessage(23);
    }

    private void showRegisterDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_register);
        EditText regUser = dialog.findViewById(R.id.reg_user);
        EditText regPass = dialog.findViewById(R.id.reg_pass);
        dialog.findViewById(R.id.reg_submit).setOnClickListener(v -> {
            // A blank user posts 5 and sends nothing, and the dialog stays open.
            if (TextUtils.isEmpty(regUser.getText().toString().trim())) {
                handler.sendEmptyMessage(5);
                return;
            }
            handler.sendEmptyMessage(6);
            httpClient.get(Api.url("user_reg") + "&user=" + enc(regUser) + "&pass=" + enc(regPass),
                    new UserLogonCallback(this, Constant.numberkey, regUser, regPass, Api.serverHost));
        });
        dialog.findViewById(R.id.reg_close).setOnClickListener(new UserDismissRefreshListener(this));
        dialog.show();
    }

    /** The bind dialog (account, email, code) or the reset dialog (email, code, new password). */
    private void showEmailDialog(boolean bind) {
        View view = getLayoutInflater().inflate(R.layout.dialog_email, null);
        TextView account = view.findViewById(R.id.email_account);
        EditText email = view.findViewById(R.id.email_input);
        EditText code = view.findViewById(R.id.email_code);
        EditText password = view.findViewById(R.id.email_password);
        sendCodeButton = view.findViewById(R.id.email_send);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view);
        // Bind shows the stored account and hides the password box; reset hides the account and
        // uses the password box for the new password.
        if (bind) {
            account.setText(prefs.getString("userName", ""));
            password.setVisibility(View.GONE);
            // The send and confirm listeners capture Api.serverHost as it is when the dialog
            // opens.
            sendCodeButton.setOnClickListener(new UserEmailSendClickListener(this, account, email, Api.serverHost));
            builder.setTitle("绑定邮箱")
                    .setPositiveButton("确定", new EmailBindClickListener(this, account, email, code, Api.serverHost))
                    .setNegativeButton("取消", new DismissDialogClickListener(this));
        } else {
            account.setVisibility(View.GONE);
            sendCodeButton.setOnClickListener(new EmailSeekClickListener(this, email, Api.serverHost));
            builder.setTitle("找回密码")
                    .setPositiveButton("确定", new EmailVerifyDialogListener(this, email, code, password, Api.serverHost))
                    .setNegativeButton("取消", new UserDialogDismissListener(this));
        }
        dialog = builder.show();
    }

    /** Sends the email code of the given type ("bind" or "seek"). */
    static void emailAction(UserActivity activity, EditText emailEdit, String url, String type) {
        activity.handler.sendEmptyMessage(6);
        // The email is trimmed and encoded, and type goes in as given.
        activity.httpClient.get(url + "&email=" + enc(emailEdit) + "&type=" + type,
                new UserCodeCallback(activity, Constant.numberkey));
    }

    void sendSeekEmail(EditText emailEdit, String url, String type) {
        emailAction(this, emailEdit, url, type);
    }

    void bindEmail(EditText emailEdit, EditText codeEdit, String url) {
        handler.sendEmptyMessage(6);
        // The user comes from prefs, not from the account text in the dialog, though that text was
        // filled from the same stored name.
        httpClient.get(url + "&user=" + enc(prefs.getString("userName", "")) + "&email=" + enc(emailEdit)
                + "&code=" + enc(codeEdit), new UserResultCallback(this, Constant.numberkey));
    }

    void resetPassword(EditText emailInput, EditText codeInput, EditText passwordInput, String url) {
        handler.sendEmptyMessage(6);
        // All three fields are trimmed and URL-encoded; an empty one is sent as an empty value.
        httpClient.get(url + "&email=" + enc(emailInput) + "&code=" + enc(codeInput) + "&pass=" + enc(passwordInput),
                new UserResultCallback(this, Constant.numberkey));
    }

    /** The wait before another code: the send button counts down and can't send until the end. */
    class LoginCountDownTimer extends CountDownTimer {
        LoginCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // sendCodeButton is set only once an email dialog has been shown, hence the null
            // checks.
            if (sendCodeButton != null) {
                sendCodeButton.setEnabled(false);
                // Whole seconds left, rounded down: 59,400 ms shows "59秒".
                sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (sendCodeButton != null) {
                sendCodeButton.setEnabled(true);
                // The button is enabled again, with its normal label, only when the count ends.
                sendCodeButton.setText(R.string.send_code);
            }
        }
    }
}
