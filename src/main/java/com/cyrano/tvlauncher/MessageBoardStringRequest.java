/*
 * Volley string request for the message board. It replaces the default headers with a single
 * Authorization header rebuilt from a stored preference.
 */
package com.cyrano.tvlauncher;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrano.tvlauncher.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

class MessageBoardStringRequest extends StringRequest {

    private final MessageBoardActivity activity;

    MessageBoardStringRequest(MessageBoardActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String header = PrefsUtils.getString(activity, "Authorization", "");
        // The stored value must hold at least 16 characters or substring throws. The remainder is
        // Base64-decoded twice, each pass with NO_PADDING.
        String value = header.substring(16);
        value = new String(Base64.decode(value, Base64.NO_PADDING));
        value = new String(Base64.decode(value, Base64.NO_PADDING));
        headers.put("Authorization", value);
        return headers;
    }
}
