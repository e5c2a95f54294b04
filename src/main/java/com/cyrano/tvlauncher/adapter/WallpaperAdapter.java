/*
 * Backs a list widget with the list it is handed, not a copy: count, item and row all read that
 * list, and each row is a plain TextView holding the item's name.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.domain.Wallpaper;

import java.util.List;

/** Shows each wallpaper by its name. */
public class WallpaperAdapter extends BaseAdapter {
    private final Context context;
    private final List<Wallpaper.Item> wallpapers;

    public WallpaperAdapter(Context context, List<Wallpaper.Item> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids do not follow an item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; anything else is ignored and a new
        // one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(wallpapers.get(position).name);
        return view;
    }
}
