package com.cyrano.tvlauncher.domain;

/** A reply of api.php: a code and a message. */
public class Json {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
