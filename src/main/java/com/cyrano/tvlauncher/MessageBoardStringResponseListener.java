/*
 * Routes each string response to the static MessageBoardActivity.handleResponse, passing the
 * captured activity as its first argument.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class MessageBoardStringResponseListener implements Response.Listener<String> {
    final MessageBoardActivity activity;

    MessageBoardStringResponseListener(MessageBoardActivity messageBoardActivity) {
        this.activity = messageBoardActivity;
    }

    public final void onResponse(String response) {
        MessageBoardActivity.handleResponse(this.activity, response);
    }
}
