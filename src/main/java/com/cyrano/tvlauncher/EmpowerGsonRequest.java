package com.cyrano.tvlauncher;

import android.util.Base64;

import com.android.volley.Response;
import com.cyrano.tvlauncher.network.GsonRequest;
import com.cyrano.tvlauncher.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权界面Gson请求
 */
class EmpowerGsonRequest extends GsonRequest {

    private final EmpowerActivity activity;

    EmpowerGsonRequest(EmpowerActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener, Map map, String cache, String key) {
        super(method, url, clazz, listener, errorListener, map, cache, key);
        this.activity = activity;
    }

    /**
     * Sends only an Authorization header. The stored preference loses its first 16 characters and
     * is then Base64-decoded twice with NO_PADDING. A stored value shorter than 16
     * characters makes substring throw.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String header = PrefsUtils.getString(activity, "Authorization", "");
        String value = header.substring(16);
        // new String uses the platform default charset.
        value = new String(Base64.decode(value, Base64.NO_PADDING));
        value = new String(Base64.decode(value, Base64.NO_PADDING));
        headers.put("Authorization", value);
        return headers;
    }
}
