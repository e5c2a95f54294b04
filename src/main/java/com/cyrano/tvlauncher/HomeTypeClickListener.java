/*
 * Handles clicks on HomeActivity's video-type buttons. Each button builds a Bundle with a fixed
 * TYPE and a TYPENAME taken from the activity's configured name or, when that is null, from a
 * string resource. The type-list screen opens only when that type has both a nonzero id and a
 * name, or when typeConfig is loaded; otherwise loadTypeConfig receives a distinct negative code
 * per type, from -1 for TVPLAY to -8 for MOVIE_ZB. Views with any other id are ignored.
 */
package com.cyrano.tvlauncher;

import android.os.Bundle;
import android.view.View;

import com.cyrano.tvlauncher.vod.VodTypeActivity;

class HomeTypeClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;
  
  HomeTypeClickListener(HomeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    Bundle extras;
    String typeName;
    // Open the type list when the type is configured, otherwise hand the negative index to the activity
    switch (view.getId())
    {
    // An id not listed here returns without building a Bundle or requesting config.
    default: 
      return;
    // Example: with movieZbTypeId 0 and typeConfig null, the click calls loadTypeConfig(-8); a
    // nonzero id with a null name also fails the first clause.
    case R.id.rb_bm_MOVIE_ZB: 
      extras = new Bundle();
      extras.putString("TYPE", "MOVIE_ZB");
      // The display name falls back to the resource string, but the open check below still needs
      // the configured name itself.
      if (this.activity.movieZbName != null) {
        typeName = this.activity.movieZbName;
      } else {
        typeName = this.activity.getResources().getString(R.string.MOVIE_ZB);
      }
      extras.putString("TYPENAME", typeName);
      // A loaded typeConfig alone is enough to open the screen, even when this type's id is 0.
      if (((this.activity.movieZbTypeId != 0) && (this.activity.movieZbName != null)) || (this.activity.typeConfig != null)) {
        // VodTypeActivity gets the TYPE key and the resolved TYPENAME through openActivity.
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        // On this path the Bundle built above is discarded; only the code reaches the activity.
        this.activity.loadTypeConfig(-8);
      }
      return;
    case R.id.rb_bm_MOVIE_4K: 
      extras = new Bundle();
      extras.putString("TYPE", "MOVIE_4K");
      if (this.activity.movie4kName != null) {
        typeName = this.activity.movie4kName;
      } else {
        typeName = this.activity.getResources().getString(R.string.MOVIE_4K);
      }
      extras.putString("TYPENAME", typeName);
      if (((this.activity.movie4kTypeId != 0) && (this.activity.movie4kName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        this.activity.loadTypeConfig(-7);
      }
      return;
    case R.id.rb_bm_documentary: 
      extras = new Bundle();
      extras.putString("TYPE", "DOCUMENTARY");
      if (this.activity.documentaryName != null) {
        typeName = this.activity.documentaryName;
      } else {
        typeName = this.activity.getResources().getString(R.string.documentary);
      }
      extras.putString("TYPENAME", typeName);
      if (((this.activity.documentaryTypeId != 0) && (this.activity.documentaryName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        this.activity.loadTypeConfig(-6);
      }
      return;
    case R.id.rb_bm_teach: 
      extras = new Bundle();
      extras.putString("TYPE", "TEACH");
      if (this.activity.teachName != null) {
        typeName = this.activity.teachName;
      } else {
        typeName = this.activity.getResources().getString(R.string.teach);
      }
      extras.putString("TYPENAME", typeName);
      if (((this.activity.teachTypeId != 0) && (this.activity.teachName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        this.activity.loadTypeConfig(-5);
      }
      return;
    case R.id.rb_bm_comic: 
      extras = new Bundle();
      extras.putString("TYPE", "COMIC");
      if (this.activity.comicName != null) {
        typeName = this.activity.comicName;
      } else {
        typeName = this.activity.getResources().getString(R.string.comic);
      }
      extras.putString("TYPENAME", typeName);
      if (((this.activity.comicTypeId != 0) && (this.activity.comicName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        this.activity.loadTypeConfig(-4);
      }
      return;
    case R.id.rb_bm_tv_show: 
      extras = new Bundle();
      extras.putString("TYPE", "TVSHOW");
      if (this.activity.tvShowName != null) {
        typeName = this.activity.tvShowName;
      } else {
        typeName = this.activity.getResources().getString(R.string.tv_show);
      }
      extras.putString("TYPENAME", typeName);
      if (((this.activity.tvShowTypeId != 0) && (this.activity.tvShowName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        this.activity.loadTypeConfig(-3);
      }
      return;
    case R.id.rb_bm_movice: 
      extras = new Bundle();
      extras.putString("TYPE", "MOVIE");
      if (this.activity.movieName != null) {
        typeName = this.activity.movieName;
      } else {
        typeName = this.activity.getResources().getString(R.string.movie);
      }
      extras.putString("TYPENAME", typeName);
      if (((this.activity.movieTypeId != 0) && (this.activity.movieName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        this.activity.loadTypeConfig(-2);
      }
      return;
    case R.id.rb_bm_tvplay: 
      extras = new Bundle();
      extras.putString("TYPE", "TVPLAY");
      if (this.activity.tvplayName != null) {
        typeName = this.activity.tvplayName;
      } else {
        typeName = this.activity.getResources().getString(R.string.tvplay);
      }
      extras.putString("TYPENAME", typeName);
      if (((this.activity.tvplayTypeId != 0) && (this.activity.tvplayName != null)) || (this.activity.typeConfig != null)) {
        this.activity.openActivity(VodTypeActivity.class, extras);
      } else {
        // TVPLAY takes -1; the codes run from -1 to -8 in the reverse order of the cases here.
        this.activity.loadTypeConfig(-1);
      }
      return;
    }
  }
}
