/*
 * Robolectric harness for the screen tests. Each test gets a fresh StubServer, and the host is set
 * both in Api.serverHost and in the "serverHost" preference, so code that reads either one reaches
 * this test's server. The helpers start activities through their lifecycle and read or type into
 * views. They also pump the main looper until replies from HTTP threads have posted their results.
 */
package com.cyrano.tvlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.tvlauncher.utils.PrefsUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Starts the stub server for each test and points the app's server setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * Replaced before every test, and subclasses use it to change server state mid-test, such as
     * VIP expiry, the event flag and email codes.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        Api.serverHost = server.url();
        prefs().edit().putString("serverHost", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static SharedPreferences prefs() {
        return PrefsUtils.prefs(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Class<T> cls) {
        // setup() drives the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Lets replies from other threads arrive until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds of real time. The latest toast text goes into the failure
        // message to help tell why the condition never held.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            // idle() runs whatever the network threads have posted to the main looper so far, and
            // the sleep gives those threads time to answer before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while of real time, moving its clock on by step each round. */
    static void settle(long millis, Duration step) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock on by step, so postDelayed work due within that
            // step runs while only about 20 ms of real time passes per round.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(20);
        }
    }

    static boolean toastShown(String text) {
        // Looks only at the most recent toast, so a matching toast that a later one replaced does
        // not count. When no toast was shown, the latest text is null and the comparison is false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The id must name a TextView or a subclass such as Button or EditText, or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(android.view.View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** Registers the account through the user screen's register dialog, which then logs in. */
    static UserActivity register(String user, String pass) throws InterruptedException {
        UserActivity activity = start(UserActivity.class);
        activity.findViewById(R.id.register).performClick();
        // The dialog is read from the activity's dialog field straight after the click, so this
        // relies on the click having shown it.
        android.view.View dialog = activity.dialog.getWindow().getDecorView();
        type(dialog, R.id.reg_user, user);
        type(dialog, R.id.reg_pass, pass);
        dialog.findViewById(R.id.reg_submit).performClick();
        // Returns only once the logged-in status text shows, so callers start with a login already
        // stored in preferences.
        waitFor(() -> "您已成功登录".equals(text(activity, R.id.status)));
        return activity;
    }
}
