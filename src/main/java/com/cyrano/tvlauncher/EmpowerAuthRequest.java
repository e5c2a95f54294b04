package com.cyrano.tvlauncher;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrano.tvlauncher.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

class EmpowerAuthRequest extends StringRequest {
    final EmpowerActivity activity;

    EmpowerAuthRequest(EmpowerActivity empowerActivity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.activity = empowerActivity;
    }

    /**
     * Reads the stored Authorization value each time getHeaders is called. The decode flag is
     * NO_PADDING, not URL_SAFE, so the standard alphabet is expected.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String authorization = PrefsUtils.getString(this.activity, "Authorization", "");
        // Stored value: 16-character prefix followed by a twice Base64-encoded header
        headers.put("Authorization", new String(Base64.decode(Base64.decode(authorization.substring(16), Base64.NO_PADDING), Base64.NO_PADDING)));
        return headers;
    }
}
