package com.cyrano.tvlauncher.vod;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The list of one type: shows the type it was handed. */
public class VodTypeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("TYPENAME"));
        setContentView(view);
    }
}
