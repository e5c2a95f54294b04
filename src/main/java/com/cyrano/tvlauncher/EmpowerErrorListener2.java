/*
 * Volley error callback tied to EmpowerActivity. It tells timeout errors apart from authentication
 * failures by their type, and for those and any other error it leaves the activity untouched.
 */
package com.cyrano.tvlauncher;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 授权界面错误监听
 */

class EmpowerErrorListener2 implements Response.ErrorListener {

    private final EmpowerActivity activity;

    EmpowerErrorListener2(EmpowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof TimeoutError) {

        } else if (error instanceof AuthFailureError) {

        }
    }
}
