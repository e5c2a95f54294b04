package com.cyrano.tvlauncher.utils;

public class Constant {
    /** The key of the server's reply cipher (16 characters, AES-128). */
    public static String numberkey = "c7Ra9nTvL4unch3r";
}
