/*
 * Runs the account screen against the StubServer. It covers registration with login, refused
 * logins and a duplicate registration, and a login elsewhere ending this device's session. It also
 * covers binding an email by code, resetting a password by email, and refusing a malformed address
 * or a wrong code. Codes are read back from the server's memory, and the send button's countdown
 * is run out by moving the main looper's clock.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.net.URL;
import java.time.Duration;

import org.junit.Test;

public class UserScreenTest extends ScreenTestBase {
    @Test
    public void registerThenLogInShowsTheAccountAndItsQrCode() throws Exception {
        UserActivity user = register("alice", "pw1");
        assertEquals("alice", text(user, R.id.account_name));
        // After login the password and the server's ckinfo value are both kept in preferences.
        assertEquals("pw1", prefs().getString("passWord", null));
        assertNotNull(prefs().getString("ckinfo", null));
        waitFor(() -> user.qrImageView.getDrawable() != null);
        // The QR code holds just the account name, and its image is waited for rather than
        // asserted at once.
        assertEquals("alice", user.qrContent);
    }

    @Test
    public void refusedLoginsAndRegistrationsShowTheirToasts() throws Exception {
        register("bob", "right");
        UserActivity user = start(UserActivity.class);
        View screen = user.getWindow().getDecorView();
        // A login with the account field still empty is refused with its own toast.
        user.findViewById(R.id.login).performClick();
        waitFor(() -> toastShown("您还没输入账号"));
        type(screen, R.id.user_edit, "bob");
        type(screen, R.id.pass_edit, "wrong");
        user.findViewById(R.id.login).performClick();
        waitFor(() -> toastShown("账号或密码错误"));
        // Only the user field changes, so the password is still "wrong". An unknown user gets a
        // different toast from a bad password.
        type(screen, R.id.user_edit, "nobody");
        user.findViewById(R.id.login).performClick();
        waitFor(() -> toastShown("登录失败 原因:账号不存在"));
        user.findViewById(R.id.register).performClick();
        View dialog = user.dialog.getWindow().getDecorView();
        type(dialog, R.id.reg_user, "bob");
        // Only the user field is filled, and the name clash is reported as an account that already
        // exists.
        dialog.findViewById(R.id.reg_submit).performClick();
        waitFor(() -> toastShown("失败 原因:账号已存在"));
    }

    @Test
    public void loginOnAnotherDeviceClearsTheStoredLogin() throws Exception {
        register("carol", "pw");
        // Logs carol in again over plain HTTP. The server then issues a new ckinfo, so the one
        // stored on this device no longer matches.
        new URL(Api.url("user_logon") + "&user=carol&pass=pw").openStream().close();
        UserActivity user = start(UserActivity.class);
        // Starting the screen checks the stored login. The mismatch gives this toast, clears
        // userName and shows the logged-out status.
        waitFor(() -> toastShown("账号已在其他设备登录!"));
        assertNull(prefs().getString("userName", null));
        assertEquals("未登录", text(user, R.id.status));
    }

    /** Opens the bind dialog, types the email and asks for a code. */
    private static AlertDialog askBindCode(UserActivity user, String email) {
        user.findViewById(R.id.bind_email).performClick();
        // The dialog comes from the activity's dialog field, so the bind_email click must have set
        // it.
        AlertDialog dialog = (AlertDialog) user.dialog;
        type(dialog.getWindow().getDecorView(), R.id.email_input, email);
        dialog.findViewById(R.id.email_send).performClick();
        return dialog;
    }

    @Test
    public void bindAnEmailByItsCode() throws Exception {
        UserActivity user = register("dave", "pw");
        AlertDialog dialog = askBindCode(user, "dave@example.com");
        waitFor(() -> toastShown("验证码已发送,请查收邮箱"));
        Button send = dialog.findViewById(R.id.email_send);
        // While the countdown runs, the send button is disabled and its label ends with 秒
        // (seconds).
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒"));
        // The code comes from the server's record for this address and the "bind" purpose.
        type(dialog.getWindow().getDecorView(), R.id.email_code, server.emailCode("dave@example.com", "bind"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toastShown("邮箱绑定成功"));
        assertEquals("dave@example.com", server.email("dave"));
        // Moves the main looper's clock on by 181 seconds, and the countdown must have finished
        // within that, re-enabling the button with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void resetThePasswordByEmailThenLogIn() throws Exception {
        UserActivity user = register("erin", "old");
        AlertDialog bind = askBindCode(user, "erin@example.com");
        // Waits for the server to hold the code rather than for a toast.
        waitFor(() -> server.emailCode("erin@example.com", "bind") != null);
        type(bind.getWindow().getDecorView(), R.id.email_code, server.emailCode("erin@example.com", "bind"));
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Binding is confirmed on the server, because the reset only works for an address tied to
        // an account.
        waitFor(() -> "erin@example.com".equals(server.email("erin")));

        user.findViewById(R.id.reset_password).performClick();
        AlertDialog reset = (AlertDialog) user.dialog;
        View view = reset.getWindow().getDecorView();
        type(view, R.id.email_input, "erin@example.com");
        reset.findViewById(R.id.email_send).performClick();
        // Reset codes are kept under the "seek" purpose, separate from the "bind" code for the
        // same address.
        waitFor(() -> server.emailCode("erin@example.com", "seek") != null);
        type(view, R.id.email_code, server.emailCode("erin@example.com", "seek"));
        type(view, R.id.email_password, "new");
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toastShown("密码已重置"));

        View screen = user.getWindow().getDecorView();
        type(screen, R.id.user_edit, "erin");
        type(screen, R.id.pass_edit, "new");
        // Logging in with the new password proves the reset took effect on the server.
        user.findViewById(R.id.login).performClick();
        waitFor(() -> "您已成功登录".equals(text(user, R.id.status)));
    }

    @Test
    public void malformedEmailOrWrongCodeIsRefused() throws Exception {
        UserActivity user = register("fred", "pw");
        askBindCode(user, "fred-at-example");
        // The format check is asserted at once, without waiting, and the server holds no code for
        // the bad address.
        assertTrue(toastShown("邮箱格式不正确"));
        assertNull(server.emailCode("fred-at-example", "bind"));
        // Closes the first dialog so the next click opens a new one.
        user.dialog.dismiss();
        AlertDialog dialog = askBindCode(user, "fred@example.com");
        waitFor(() -> toastShown("验证码已发送,请查收邮箱"));
        // The server's codes run from 100000 to 999999, so "000000" can never match.
        type(dialog.getWindow().getDecorView(), R.id.email_code, "000000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toastShown("失败 原因:验证码错误"));
        // After the refusal the account still has no email bound.
        assertNull(server.email("fred"));
    }
}
