/*
 * Volley success callback that hands the raw response string unchanged to
 * MessageBoardActivity.onInfoLoaded, with no parsing of its own.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class MessageBoardResponseListener implements Response.Listener<String> {

    private final MessageBoardActivity activity;

    MessageBoardResponseListener(MessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String resp) {
        activity.onInfoLoaded(resp);
    }
}
