/*
 * Builds a text-only screen from up to three string extras of the launching intent.
 */
package com.cyrano.tvlauncher.vod;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The details of one item: shows what it was handed. */
public class VodDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        // Extras are listed in this fixed order, one per line; absent ones are skipped, so an
        // intent with none gives an empty screen.
        for (String key : new String[] {"vodtype", "vodstate", "nextlink"}) {
            if (getIntent().getStringExtra(key) != null) {
                text.append(getIntent().getStringExtra(key)).append('\n');
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
