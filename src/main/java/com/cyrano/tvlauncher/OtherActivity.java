/*
 * Shows the first of the other_options strings and gives the previous button a listener that holds
 * this activity.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OtherActivity extends Activity {
    String[] options;
    TextView optionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        options = getResources().getStringArray(R.array.other_options);
        optionView = findViewById(R.id.option_value);
        // The array needs at least one entry, or indexing 0 throws.
        optionView.setText(options[0]);
        findViewById(R.id.option_prev).setOnClickListener(new OtherActivityPrevClickListener(this));
    }
}
