/*
 * Fetches the wallpaper list from the server as a Wallpaper object and hands it to
 * WallpaperResponseListener, which gets this activity with its grid and context.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.cyrano.tvlauncher.domain.Wallpaper;
import com.cyrano.tvlauncher.network.GsonRequest;

import java.util.List;

public class SettingWallpaperActivity extends Activity {
    Context mContext;
    GridView wallpaperGrid;
    List<Wallpaper.Item> wallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_wallpaper);
        mContext = this;
        wallpaperGrid = findViewById(R.id.wallpaper_grid);
        // The request is sent once from onCreate, with no extra arguments; a failure is ignored.
        Volley.newRequestQueue(this).add(new GsonRequest<>(Request.Method.GET, Api.url("wallpaper"), Wallpaper.class,
                new WallpaperResponseListener(this), error -> { }, null, null, null));
    }
}
