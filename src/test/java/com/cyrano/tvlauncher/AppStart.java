/*
 * Starts one app screen under Robolectric, optionally signs an account up first, clicks views by
 * id name and prints the visible view tree, the toasts and any started screen as plain lines.
 * Printing walks the views depth first and lists an adapter view's items in place of its children.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs a screen under Robolectric against the stub server and prints what it shows.
 * mvn test -Dtest=AppStart -Dscreen=HomeActivity [-Daccount=NAME] [-Dclick=ID,ID]
 * account registers and logs in that account through the user screen first; click clicks views by id name.
 */
public class AppStart extends ScreenTestBase {
    @Test
    public void start() throws Exception {
        String account = System.getProperty("account", "");
        if (!account.isEmpty()) {
            register(account, "secret");
        }
        // The screen property is a class name under the app package; a class that is not an
        // Activity fails at asSubclass.
        Class<?> screen = Class.forName("com.cyrano.tvlauncher." + System.getProperty("screen", "HomeActivity"));
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
        settle(2000, Duration.ofMillis(50));
        // An empty click property splits into one empty name, which the check below skips.
        for (String click : System.getProperty("click", "").split(",")) {
            if (!click.isEmpty()) {
                System.out.println("click: " + click);
                // getIdentifier looks the name up among id resources, so it must match a view id
                // in the app's own package.
                activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick();
                settle(3000, Duration.ofMillis(200));
            }
        }
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Child 1 is the TextView because AppUtils.showToastMessage adds the icon before the
            // text.
            System.out.println("toast: " + ((TextView) ((ViewGroup) toast.getView()).getChildAt(1)).getText());
        }
        // Only the next started screen is printed, together with its extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next.getComponent().getClassName() + " " + next.getExtras());
        }
    }

    private static void print(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // EditText is tested before TextView because it is one, and inputs print even when empty.
        if (view instanceof EditText) {
            System.out.println("input " + id + ": " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text " + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth() > 64) {
            // Only bitmap images wider than 64 px are printed, so small icons stay out of the
            // listing.
            System.out.println("image " + id + ": bitmap " + ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth() + " px");
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            for (int i = 0; i < ((AdapterView<?>) view).getAdapter().getCount(); i++) {
                // Each item row is built afresh with no recycled view and read as a TextView, as
                // WallpaperAdapter rows are.
                View item = ((AdapterView<?>) view).getAdapter().getView(i, null, (ViewGroup) view);
                System.out.println("item " + id + ": " + ((TextView) item).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
