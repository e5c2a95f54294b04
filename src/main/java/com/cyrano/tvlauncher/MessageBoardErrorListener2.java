/*
 * Passes each Volley error from a message board request straight to the handleError method of the
 * activity instance it was built with.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MessageBoardErrorListener2 implements Response.ErrorListener {
    final MessageBoardActivity activity;

    MessageBoardErrorListener2(MessageBoardActivity messageBoardActivity) {
        this.activity = messageBoardActivity;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        this.activity.handleError(volleyError);
    }
}
