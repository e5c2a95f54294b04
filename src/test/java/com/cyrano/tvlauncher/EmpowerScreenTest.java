/*
 * Drives the membership screen against the stub server: the VIP status for expired, dated and
 * permanent accounts, card-key top-up, and online payment, whose status polling the tests step
 * through by advancing the main looper. Each test registers its own account and starts a fresh
 * screen through showVip, which waits until the status text shows.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.junit.Test;

import server.StubServer;

public class EmpowerScreenTest extends ScreenTestBase {
    private static EmpowerActivity showVip(String status) throws InterruptedException {
        EmpowerActivity empower = start(EmpowerActivity.class);
        // Returns only once the status view shows the expected text, so callers can read the other
        // fields afterwards.
        waitFor(() -> status.equals(text(empower, R.id.vip_status)));
        return empower;
    }

    @Test
    public void vipInfoShowsExpiredDatedOrPermanent() throws Exception {
        register("hugo", "pw");
        assertEquals("0", text(showVip("已过期"), R.id.points));
        // That value is 12:00 UTC on that day in epoch seconds, and the status is expected to show
        // only the date.
        server.setVip("hugo", LocalDateTime.of(2030, 6, 15, 12, 0).toEpochSecond(ZoneOffset.UTC));
        showVip("2030-06-15");
        server.setVip("hugo", StubServer.PERMANENT);
        // A permanent member's screen is expected to hide the kmbj view.
        assertEquals(View.GONE, showVip("永久会员").findViewById(R.id.kmbj).getVisibility());
    }

    @Test
    public void cardKeysAreRefusedUnlessRegistered() throws Exception {
        register("iris", "pw");
        EmpowerActivity empower = showVip("已过期");
        type(empower.getWindow().getDecorView(), R.id.card_edit, "NOSUCHKEY");
        empower.findViewById(R.id.card_submit).performClick();
        waitFor(() -> toastShown("充值失败 原因:卡密不存在或已使用"));
        server.addCardKey("GOOD-KEY", 30);
        type(empower.getWindow().getDecorView(), R.id.card_edit, "GOOD-KEY");
        empower.findViewById(R.id.card_submit).performClick();
        // A status starting with "20" means a dated expiry now shows after the 30-day key is
        // redeemed.
        waitFor(() -> toastShown("充值成功") && text(empower, R.id.vip_status).startsWith("20"));
    }

    /** Chooses the online payment and waits for its QR code. */
    private static EmpowerActivity pay(EmpowerActivity empower) throws InterruptedException {
        // qhbj must be visible before the pay choice is clicked, and the step ends only once
        // delerweima is visible.
        waitFor(() -> empower.findViewById(R.id.qhbj).getVisibility() == View.VISIBLE);
        empower.findViewById(R.id.pay_choice).performClick();
        waitFor(() -> empower.findViewById(R.id.delerweima).getVisibility() == View.VISIBLE);
        return empower;
    }

    private static void nextPoll() {
        // Advances the main looper by four seconds of fake time, enough to fire the screen's next
        // scheduled poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void onlinePayPollsUntilTheOrderIsPaid() throws Exception {
        register("jack", "pw");
        EmpowerActivity empower = pay(showVip("已过期"));
        assertEquals("月度会员 30元", text(empower, R.id.pay_choice));
        assertNotNull(((ImageView) empower.findViewById(R.id.pay_qr)).getDrawable());
        String order = server.openOrder("jack");
        assertNotNull(order);
        for (int i = 0; i < 2; i++) {
            nextPoll();
            // Message 13 back in the queue means the poll ran and the next one is scheduled.
            waitFor(() -> empower.handler.hasMessages(13));
        }
        assertEquals("已过期", text(empower, R.id.vip_status));
        Api.serverHost = "http://127.0.0.1:1"; // one poll fails: polling goes on
        nextPoll();
        waitFor(() -> empower.handler.hasMessages(13));
        Api.serverHost = server.url();

        server.setOrderState(order, "paid");
        nextPoll();
        waitFor(() -> toastShown("充值成功!"));
        assertEquals("充值成功,会员已开通", text(empower, R.id.result_text));
        // After payment, no poll stays scheduled.
        assertFalse(empower.handler.hasMessages(13));
        waitFor(() -> text(empower, R.id.vip_status).startsWith("20"));
    }

    @Test
    public void anEarlierOpenOrderIsCancelled() throws Exception {
        register("kate", "pw");
        EmpowerActivity empower = pay(showVip("已过期"));
        String first = server.openOrder("kate");
        empower.findViewById(R.id.pay_choice).performClick();
        waitFor(() -> toastShown("上笔订单取消中,请5秒后重新下单!"));
        // The earlier open order is expected to move to cancelled on the stub.
        waitFor(() -> "cancelled".equals(server.orderState(first)));
    }
}
