/*
 * Runs MessageBoardActivity against the test's StubServer after registering and logging in. The
 * first test waits for the invite code, the share QR image and three messages. The second turns
 * the server's event flag off to get the not-started text, then forces a request failure.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import org.junit.Test;

public class MessageBoardScreenTest extends ScreenTestBase {
    @Test
    public void showsTheInviteCodeShareQrAndMessages() throws Exception {
        register("liam", "pw");
        MessageBoardActivity board = start(MessageBoardActivity.class);
        waitFor(() -> board.inviteCode != null && board.inviteCode.equals(text(board, R.id.info)));
        assertEquals(board.inviteCode, prefs().getString("inv", null));
        assertNotNull(board.qrImageView.getDrawable());
        ListView messages = board.findViewById(R.id.messages);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 3);
    }

    @Test
    public void eventOffOrServerFailureIsShown() throws Exception {
        register("mona", "pw");
        server.setEvent(false);
        MessageBoardActivity off = start(MessageBoardActivity.class);
        waitFor(() -> "活动尚未开启".equals(text(off, R.id.info)));
        // Port 1 on the local host is used as an address where the request is expected to fail, so
        // the activity's error toast appears.
        Api.serverHost = "http://127.0.0.1:1";
        start(MessageBoardActivity.class);
        waitFor(() -> toastShown("信息请求失败"));
    }
}
