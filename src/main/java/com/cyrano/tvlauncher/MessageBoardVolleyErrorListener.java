/*
 * Reports every Volley error through the static MessageBoardActivity.reportError, passing along
 * the activity it captured so the static method can act on that instance.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MessageBoardVolleyErrorListener implements Response.ErrorListener {
    final MessageBoardActivity activity;

    MessageBoardVolleyErrorListener(MessageBoardActivity messageBoardActivity) {
        this.activity = messageBoardActivity;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MessageBoardActivity.reportError(this.activity, volleyError);
    }
}
