/*
 * Error listener that discards every Volley error for EmpowerActivity, so a failed request leaves
 * the activity's state as it was.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmpowerSilentErrorListener implements Response.ErrorListener {
    final EmpowerActivity activity;

    EmpowerSilentErrorListener(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    public final void onErrorResponse(VolleyError volleyError) {
    }
}
