/*
 * Hands each response body to MessageBoardActivity.parseMessages on the activity it was built
 * with, keeping no state of its own between responses.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class MessageBoardResponseListener2 implements Response.Listener<String> {
    final MessageBoardActivity activity;

    MessageBoardResponseListener2(MessageBoardActivity messageBoardActivity) {
        this.activity = messageBoardActivity;
    }

    /**
     * Takes the String body that a StringRequest delivers.
     */
    public final void onResponse(String response) {
        this.activity.parseMessages(response);
    }
}
