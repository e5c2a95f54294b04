/*
 * Fills SettingWallpaperActivity's grid from a parsed Wallpaper reply, storing the reply's data
 * list on the activity and wrapping it in a new WallpaperAdapter.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.cyrano.tvlauncher.adapter.WallpaperAdapter;
import com.cyrano.tvlauncher.domain.Wallpaper;

class WallpaperResponseListener implements Response.Listener<Wallpaper> {
    final SettingWallpaperActivity activity;

    WallpaperResponseListener(SettingWallpaperActivity settingWallpaperActivity) {
        this.activity = settingWallpaperActivity;
    }

    public void onResponse(Wallpaper wallpaper) {
        // The code is compared as the string "200". A null reply or any other code leaves the
        // stored list and the grid unchanged.
        if (wallpaper != null && "200".equals(wallpaper.getCode())) {
            this.activity.wallpapers = wallpaper.getData();
            this.activity.wallpaperGrid.setAdapter(new WallpaperAdapter(this.activity.mContext, this.activity.wallpapers));
        }
    }
}
