/*
 * Volley error callback for MessageBoardActivity requests. onErrorResponse returns at once, so an
 * error produces no toast and no handler message.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MessageBoardErrorListener implements Response.ErrorListener {

    private final MessageBoardActivity activity;

    MessageBoardErrorListener(MessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
