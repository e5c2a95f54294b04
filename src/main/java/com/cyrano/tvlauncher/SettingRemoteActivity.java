/*
 * Shows whether the remote-control app is installed, checking once when the screen is created.
 * While the screen is in front, it also listens for package installs.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SettingRemoteActivity extends Activity {
    RemoteHelper remoteHelper;
    private PackageChangeReceiver packageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_remote);
        remoteHelper = new RemoteHelper(findViewById(R.id.remote_state));
        int state;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, giving state
            // 0; any return gives 1.
            getPackageManager().getPackageInfo(remoteHelper.packName, 0);
            state = 1;
        } catch (PackageManager.NameNotFoundException e) {
            state = 0;
        }
        remoteHelper.updateState(state, remoteHelper.packName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, so the filter matches them only once this
        // scheme is added.
        filter.addDataScheme("package");
        // A new receiver is made on each resume and unregistered on the matching pause, so only
        // one is registered at a time.
        packageReceiver = new PackageChangeReceiver(this);
        registerReceiver(packageReceiver, filter);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(packageReceiver);
        super.onPause();
    }
}
