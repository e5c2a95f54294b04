package com.cyrano.tvlauncher;

import com.android.volley.Response;

class MessageBoardResponseListener2 implements Response.Listener {
    final MessageBoardActivity activity;

    MessageBoardResponseListener2(MessageBoardActivity messageBoardActivity) {
        this.activity = messageBoardActivity;
    }

    /**
     * The cast expects a String body, as a StringRequest delivers.
     */
    public final void onResponse(Object obj) {
        this.activity.parseMessages((String) obj);
    }
}
