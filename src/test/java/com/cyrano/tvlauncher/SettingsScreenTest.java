/*
 * Exercises the settings screens. The play screen's option rows step back and forward, wrapping at
 * both ends, through arrow clicks and through D-pad events sent to the value view. The other
 * screen's previous button steps back with wraparound. The remote screen reacts only to a
 * package-added broadcast for its own package. The wallpaper grid loads from the server and keeps
 * its adapter when a failure reply arrives.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.domain.Wallpaper;
import com.google.gson.Gson;

import org.junit.Test;

public class SettingsScreenTest extends ScreenTestBase {
    /**
     * Sends the event straight to the value view. Down and up are separate calls so the arrow
     * image can be checked while the key is held.
     */
    private static void key(TextView row, int action, int keyCode) {
        row.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    /**
     * Gives the resource id the button's current drawable was made from, which tells the _f arrow
     * image from the _n one.
     */
    private static int image(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playRowsStepAndWrapByClickAndKey() {
        SettingPlayActivity play = start(SettingPlayActivity.class);
        String[] first = play.firstOptions;
        // From the starting option, which is assumed to be index 0, a left step wraps to the last
        // option and a right step wraps back to index 0.
        play.firstLeftButton.performClick();
        assertEquals(first[first.length - 1], play.firstValueView.getText());
        play.firstRightButton.performClick();
        assertEquals(first[0], play.firstValueView.getText());

        key(play.secondValueView, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(play.secondOptions[play.secondOptions.length - 1], play.secondValueView.getText());
        // While the left key is down, the left arrow shows its _f image, and releasing the key
        // switches it back to _n.
        assertEquals(R.drawable.select_left_arrows_f, image(play.secondLeftButton));
        key(play.secondValueView, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(R.drawable.select_left_arrows_n, image(play.secondLeftButton));
        key(play.secondValueView, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(play.secondOptions[0], play.secondValueView.getText());

        String[] keys = play.keyOptions;
        key(play.keyOptionView, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(play.keyOptionView, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Two right steps from index 0 reach index 2 modulo the length. With 3 or more options
        // that is keys[2], and with 2 options it wraps to keys[0].
        assertEquals(keys[2 % keys.length], play.keyOptionView.getText());
        assertEquals(R.drawable.select_right_arrows_f, image(play.rightArrowButton));

        play.findViewById(R.id.choice_left).performClick();
        assertEquals(play.choiceValues[play.choiceValues.length - 1], play.choiceValueView.getText());
        play.findViewById(R.id.choice_right).performClick();
        assertEquals(play.choiceValues[0], play.choiceValueView.getText());
        // A right step followed by a left step must come back to the first value.
        play.findViewById(R.id.option_right).performClick();
        play.findViewById(R.id.option_left).performClick();
        assertEquals(play.optionValues[0], play.optionValueView.getText());
    }

    @Test
    public void otherOptionStepsBackAndWraps() {
        OtherActivity other = start(OtherActivity.class);
        // From the first option, the previous button wraps to the last one and a second press
        // moves one further back. For example, with 5 options it goes to index 4, then index 3.
        other.findViewById(R.id.option_prev).performClick();
        assertEquals(other.options[other.options.length - 1], text(other, R.id.option_value));
        other.findViewById(R.id.option_prev).performClick();
        assertEquals(other.options[other.options.length - 2], text(other, R.id.option_value));
    }

    @Test
    public void remoteStateFollowsItsOwnPackage() {
        SettingRemoteActivity remote = start(SettingRemoteActivity.class);
        // The screen starts by reporting the tvremote package as not installed, and a broadcast
        // naming a different package must leave that text unchanged.
        assertEquals("未安装 com.cyrano.tvremote", text(remote, R.id.remote_state));
        remote.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:other.app")));
        // The broadcast reaches the activity's receiver only when the main looper runs, so the
        // looper is idled before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装 com.cyrano.tvremote", text(remote, R.id.remote_state));
        remote.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.cyrano.tvremote")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已安装 com.cyrano.tvremote", text(remote, R.id.remote_state));
    }

    @Test
    public void wallpaperGridShowsTheServersWallpapers() throws Exception {
        SettingWallpaperActivity wallpaper = start(SettingWallpaperActivity.class);
        GridView grid = wallpaper.wallpaperGrid;
        // The server's wallpaper list is expected to hold three items, and the first is checked by
        // its name, 星空.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals("星空", ((Wallpaper.Item) grid.getAdapter().getItem(0)).name);
        ListAdapter shown = grid.getAdapter();
        // Feeds the listener a reply with code "500" and empty data directly on the test thread.
        // The grid must keep the very same adapter instance, so a failed reply neither replaces
        // nor clears what is shown.
        new WallpaperResponseListener(wallpaper).onResponse(new Gson().fromJson("{\"code\":\"500\",\"data\":[]}", Wallpaper.class));
        assertSame(shown, grid.getAdapter());
    }
}
