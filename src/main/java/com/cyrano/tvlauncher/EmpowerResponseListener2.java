/*
 * Forwards each Volley string response unchanged to EmpowerActivity.handleResponse, which Volley
 * delivers on the main thread by default.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class EmpowerResponseListener2 implements Response.Listener<String> {
    final EmpowerActivity activity;

    EmpowerResponseListener2(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    public final void onResponse(String response) {
        this.activity.handleResponse(response);
    }
}
