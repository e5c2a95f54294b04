package com.cyrano.tvlauncher;

import android.widget.TextView;

/** The remote-control app's state on this device. */
class RemoteHelper {
    final String packName = "com.cyrano.tvremote";
    private final TextView stateView;

    RemoteHelper(TextView stateView) {
        this.stateView = stateView;
    }

    /** state 1: installed, 0: not installed. */
    void updateState(int state, String packageName) {
        stateView.setText(state == 1 ? "已安装 " + packageName : "未安装 " + packageName);
    }
}
