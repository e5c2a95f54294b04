package com.cyrano.tvlauncher.vod.domain;

/** One topic item: the name the list shows and the link it plays. */
public class VodDataInfo {
    private String name;
    private String nextlink;

    public String getNextlink() {
        return nextlink;
    }

    @Override
    public String toString() {
        return name;
    }
}
