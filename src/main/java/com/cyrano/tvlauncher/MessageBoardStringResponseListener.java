package com.cyrano.tvlauncher;

import com.android.volley.Response;

class MessageBoardStringResponseListener implements Response.Listener {
    final MessageBoardActivity activity;

    MessageBoardStringResponseListener(MessageBoardActivity messageBoardActivity) {
        this.activity = messageBoardActivity;
    }

    /**
     * Expects a String body. handleResponse is static, so the activity is passed in.
     */
    public final void onResponse(Object obj) {
        MessageBoardActivity.handleResponse(this.activity, (String) obj);
    }
}
