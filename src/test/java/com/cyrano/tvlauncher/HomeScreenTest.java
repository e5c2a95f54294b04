/*
 * Checks the home screen against the stub server. Type buttons open the type list with names taken
 * from the server config, and a click made before the config arrives is held until it does. The
 * focus border follows focused tabs at fixed pixel positions on two screen sizes, and the setting
 * screen points the app at a server.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrano.tvlauncher.vod.VodTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeScreenTest extends ScreenTestBase {
    @Test
    public void typeButtonOpensTheTypeListWithTheServersName() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> "纪录频道".equals(text(home, R.id.rb_bm_documentary)));
        home.findViewById(R.id.rb_bm_documentary).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VodTypeActivity.class.getName(), next.getComponent().getClassName());
        // The button's type key and the server's display name both travel as extras.
        assertEquals("DOCUMENTARY", next.getStringExtra("TYPE"));
        assertEquals("纪录频道", next.getStringExtra("TYPENAME"));
    }

    @Test
    public void unconfiguredTypeOpensOnceTheConfigArrives() throws Exception {
        // An unreachable saved host makes the first config load fail while the click below
        // happens.
        prefs().edit().putString("serverHost", "http://127.0.0.1:1").commit();
        HomeActivity home = start(HomeActivity.class);
        Api.serverHost = server.url();
        home.findViewById(R.id.rb_bm_tvplay).performClick();
        // Nothing starts before typeConfig is set.
        assertNull(shadowOf(home).getNextStartedActivity());
        waitFor(() -> home.typeConfig != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("TVPLAY", next.getStringExtra("TYPE"));
        assertEquals("热播剧集", next.getStringExtra("TYPENAME"));
    }

    @Test
    public void focusedTabPlacesTheBorderAndClickPages() throws Exception {
        RuntimeEnvironment.setQualifiers("w1920dp-h1080dp-mdpi");
        HomeActivity home = start(HomeActivity.class);
        ViewGroup tabs = home.findViewById(R.id.tab_bar);
        tabs.getChildAt(2).requestFocus();
        assertEquals(View.VISIBLE, home.focusBorder.getVisibility());
        // At 1920 by 1080 mdpi, the border sits at (566, 947) for the third tab.
        assertEquals(566f, home.focusBorder.getX(), 0f);
        assertEquals(947f, home.focusBorder.getY(), 0f);
        // The border is 25 px narrower than the focused tab.
        assertEquals(tabs.getChildAt(2).getWidth() - 25, home.focusBorder.getLayoutParams().width);

        RuntimeEnvironment.setQualifiers("w1280dp-h736dp-mdpi");
        HomeActivity small = start(HomeActivity.class);
        ViewGroup smallTabs = small.findViewById(R.id.tab_bar);
        smallTabs.getChildAt(5).requestFocus();
        // At 1280 by 736, the sixth tab puts the border at (799, 627).
        assertEquals(799f, small.focusBorder.getX(), 0f);
        assertEquals(627f, small.focusBorder.getY(), 0f);
        smallTabs.getChildAt(5).performClick();
        assertEquals(5, small.viewPager.getCurrentItem());
        // Clicking a tab pages to its index and hides the border.
        assertEquals(View.INVISIBLE, small.focusBorder.getVisibility());
    }

    @Test
    public void serverSettingPointsTheAppAtTheServer() throws Exception {
        Api.serverHost = "";
        prefs().edit().remove("serverHost").commit();
        SettingActActvity setting = start(SettingActActvity.class);
        setting.inputEdit.setText(server.url());
        setting.findViewById(R.id.submit).performClick();
        assertEquals(server.url(), Api.serverHost);
        // Cleared again, so the home screen has to reach the stub without the value the setting
        // screen just set.
        Api.serverHost = "";
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> "电视直播".equals(text(home, R.id.rb_bm_MOVIE_ZB)));
    }
}
