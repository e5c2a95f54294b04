/*
 * Holds the wallpaper list reply as a code kept as text plus a list of items, each pairing the
 * name the adapter shows with a url.
 */
package com.cyrano.tvlauncher.domain;

import java.util.List;

/** The wallpaper list reply. */
public class Wallpaper {
    private String code;
    private List<Item> data;

    public String getCode() {
        return code;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        public String name;
        public String url;
    }
}
