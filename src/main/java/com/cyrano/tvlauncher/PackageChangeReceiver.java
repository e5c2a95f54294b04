/*
 * Listens to package broadcasts for SettingRemoteActivity. When the package named in the intent's
 * data equals remoteHelper.packName, it tells remoteHelper to update its state to 1 for that
 * package.
 */
package com.cyrano.tvlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrano.tvlauncher.utils.LogUtils;

class PackageChangeReceiver extends BroadcastReceiver {
    final SettingRemoteActivity activity;

    PackageChangeReceiver(SettingRemoteActivity settingRemoteActivity) {
        this.activity = settingRemoteActivity;
    }

    public void onReceive(Context context, Intent intent) {
        // For package broadcasts the data URI has the form package:<name>, so the scheme-specific
        // part is the bare package name compared below.
        String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
        String packName = this.activity.remoteHelper.packName;
        LogUtils.debug("tester", "packageName=" + schemeSpecificPart + "\t mPackName=" + packName);
        if (schemeSpecificPart.equals(packName)) {
            this.activity.remoteHelper.updateState(1, schemeSpecificPart);
        }
    }
}
