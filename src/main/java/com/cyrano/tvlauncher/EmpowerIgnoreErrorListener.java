/*
 * Volley error listener for EmpowerActivity requests that drops every error: no retry, message or
 * state change follows a failure.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmpowerIgnoreErrorListener implements Response.ErrorListener {
    final EmpowerActivity activity;

    EmpowerIgnoreErrorListener(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    public final void onErrorResponse(VolleyError volleyError) {
    }
}
