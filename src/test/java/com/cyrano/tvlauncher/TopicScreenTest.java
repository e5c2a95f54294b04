/*
 * Checks what a topic click does in three login states. Logged out, it asks for a login and opens
 * UserActivity. Logged in without VIP, it reports the trial as over and opens nothing, and once
 * the server grants permanent VIP it opens VodDetailsActivity with the topic's link and state. A
 * stored user the server does not know is logged out.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cyrano.tvlauncher.vod.VodDetailsActivity;

import org.junit.Test;

import server.StubServer;

public class TopicScreenTest extends ScreenTestBase {
    /**
     * Clicks need a filled adapter, so this waits until the three topics from the server are in
     * the list.
     */
    private static ListView topics(TopicActivity topic) throws InterruptedException {
        ListView list = topic.findViewById(R.id.topic_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    @Test
    public void loggedOutClickAsksForALogin() throws Exception {
        TopicActivity topic = start(TopicActivity.class);
        shadowOf(topics(topic)).performItemClick(0);
        assertTrue(toastShown("请先登录账号"));
        // The redirect is read from Robolectric's record of started activities, and nothing
        // actually opens.
        assertEquals(UserActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playingNeedsVip() throws Exception {
        register("gina", "pw");
        TopicActivity topic = start(TopicActivity.class);
        ListView list = topics(topic);
        shadowOf(list).performItemClick(1);
        waitFor(() -> toastShown("您还不是会员,试看已结束"));
        assertNull(shadowOf(topic).getNextStartedActivity());

        // VIP changes on the server between the two clicks, so the second click has to ask the
        // server again to pass.
        server.setVip("gina", StubServer.PERMANENT);
        shadowOf(list).performItemClick(1);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the one-element array keeps
        // the polled intent for the asserts below.
        waitFor(() -> (next[0] = shadowOf(topic).getNextStartedActivity()) != null);
        assertEquals(VodDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("topic/classic-cartoons", next[0].getStringExtra("nextlink"));
        assertEquals("专题", next[0].getStringExtra("vodstate"));
    }

    @Test
    public void unknownLoginIsCleared() throws Exception {
        // Stores a login for a user the server never registered, so the server's check for that
        // user fails.
        prefs().edit().putString("userName", "ghost").putString("ckinfo", "stale").commit();
        TopicActivity topic = start(TopicActivity.class);
        shadowOf(topics(topic)).performItemClick(0);
        waitFor(() -> toastShown("登录已失效,请重新登录") && prefs().getString("userName", null) == null);
    }
}
