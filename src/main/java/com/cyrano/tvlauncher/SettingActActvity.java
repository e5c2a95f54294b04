/*
 * Lets the user edit the server host, prefilled with the current Api.serverHost; a touch listener
 * and a submit listener both get this activity.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.cyrano.tvlauncher.utils.PrefsUtils;

/** The server setting. */
public class SettingActActvity extends Activity {
    EditText inputEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_act);
        inputEdit = findViewById(R.id.input_edit);
        inputEdit.setText(Api.serverHost);
        inputEdit.setOnTouchListener(new SettingTouchListener(this));
        findViewById(R.id.submit).setOnClickListener(new SettingSubmitClickListener(this));
    }

    /** Points the app at the server and keeps it for the next start. */
    void saveInput(String text) {
        // The static host changes at once for this process, and the stored value is what
        // HomeActivity reads on its next start.
        Api.serverHost = text;
        PrefsUtils.prefs(this).edit().putString("serverHost", text).commit();
    }
}
