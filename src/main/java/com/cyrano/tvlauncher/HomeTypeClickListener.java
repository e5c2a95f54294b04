package com.cyrano.tvlauncher;

import android.os.Bundle;
import android.view.View;

import com.cyrano.tvlauncher.vod.VodTypeActivity;

/**
 * Each bottom-bar type button builds TYPE and TYPENAME extras for VodTypeActivity.
 */
class HomeTypeClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;
  
  HomeTypeClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Bundle localBundle;
    String str;
    // Open the type list when the type is configured, otherwise hand the negative index to the activity
    switch (paramView.getId())
    {
    // Unknown view ids return without opening anything.
    default: 
      return;
    case R.id.rb_bm_MOVIE_ZB: 
      // A fresh Bundle is built on each click, so extras from an earlier click never carry over.
      localBundle = new Bundle();
      localBundle.putString("TYPE", "MOVIE_ZB");
      if (this.activity.movieZbName != null) {
        str = this.activity.movieZbName;
      } else {
        // The resource name only fills TYPENAME. The open check still needs the name field itself
        // to be non-null, so the fallback alone opens nothing unless typeConfig is set.
        str = this.activity.getResources().getString(R.string.MOVIE_ZB);
      }
      localBundle.putString("TYPENAME", str);
      // A non-null typeConfig is enough to open the list, even with a type id of 0.
      if (((this.activity.movieZbTypeId != 0) && (this.activity.movieZbName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        // Each button passes its own code, from -8 for MOVIE_ZB up to -1 for TVPLAY.
        this.activity.loadTypeConfig(-8);
      }
      return;
    case R.id.rb_bm_MOVIE_4K: 
      localBundle = new Bundle();
      localBundle.putString("TYPE", "MOVIE_4K");
      if (this.activity.movie4kName != null) {
        str = this.activity.movie4kName;
      } else {
        str = this.activity.getResources().getString(R.string.MOVIE_4K);
      }
      localBundle.putString("TYPENAME", str);
      if (((this.activity.movie4kTypeId != 0) && (this.activity.movie4kName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        this.activity.loadTypeConfig(-7);
      }
      return;
    case R.id.rb_bm_documentary: 
      localBundle = new Bundle();
      localBundle.putString("TYPE", "DOCUMENTARY");
      if (this.activity.documentaryName != null) {
        str = this.activity.documentaryName;
      } else {
        str = this.activity.getResources().getString(R.string.documentary);
      }
      localBundle.putString("TYPENAME", str);
      if (((this.activity.documentaryTypeId != 0) && (this.activity.documentaryName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        this.activity.loadTypeConfig(-6);
      }
      return;
    case R.id.rb_bm_teach: 
      localBundle = new Bundle();
      localBundle.putString("TYPE", "TEACH");
      if (this.activity.teachName != null) {
        str = this.activity.teachName;
      } else {
        str = this.activity.getResources().getString(R.string.teach);
      }
      localBundle.putString("TYPENAME", str);
      if (((this.activity.teachTypeId != 0) && (this.activity.teachName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        this.activity.loadTypeConfig(-5);
      }
      return;
    case R.id.rb_bm_comic: 
      localBundle = new Bundle();
      localBundle.putString("TYPE", "COMIC");
      if (this.activity.comicName != null) {
        str = this.activity.comicName;
      } else {
        str = this.activity.getResources().getString(R.string.comic);
      }
      localBundle.putString("TYPENAME", str);
      if (((this.activity.comicTypeId != 0) && (this.activity.comicName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        this.activity.loadTypeConfig(-4);
      }
      return;
    case R.id.rb_bm_tv_show: 
      localBundle = new Bundle();
      localBundle.putString("TYPE", "TVSHOW");
      if (this.activity.tvShowName != null) {
        str = this.activity.tvShowName;
      } else {
        str = this.activity.getResources().getString(R.string.tv_show);
      }
      localBundle.putString("TYPENAME", str);
      if (((this.activity.tvShowTypeId != 0) && (this.activity.tvShowName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        this.activity.loadTypeConfig(-3);
      }
      return;
    case R.id.rb_bm_movice: 
      localBundle = new Bundle();
      localBundle.putString("TYPE", "MOVIE");
      if (this.activity.movieName != null) {
        str = this.activity.movieName;
      } else {
        str = this.activity.getResources().getString(R.string.movie);
      }
      localBundle.putString("TYPENAME", str);
      if (((this.activity.movieTypeId != 0) && (this.activity.movieName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        this.activity.loadTypeConfig(-2);
      }
      return;
    case R.id.rb_bm_tvplay: 
      localBundle = new Bundle();
      localBundle.putString("TYPE", "TVPLAY");
      if (this.activity.tvplayName != null) {
        str = this.activity.tvplayName;
      } else {
        str = this.activity.getResources().getString(R.string.tvplay);
      }
      localBundle.putString("TYPENAME", str);
      if (((this.activity.tvplayTypeId != 0) && (this.activity.tvplayName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, localBundle);
      } else {
        this.activity.loadTypeConfig(-1);
      }
      return;
    }
  }
}
