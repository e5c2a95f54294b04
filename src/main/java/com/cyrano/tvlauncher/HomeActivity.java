/*
 * Builds the launcher's home screen: a row of tabs, a ViewPager of eight pages whose buttons open
 * other screens, and a bottom bar of eight type buttons. On start it reads the stored server host,
 * then asks the server for the type config. loadTypeConfig fills the type names and ids, relabels
 * the type buttons, and can open one type on request. TYPE_BUTTONS, TYPES and the name and id
 * fields all share one index order, from MOVIE_ZB at 0 to TVPLAY at 7, and PAGES alone decides the
 * page count.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrano.tvlauncher.domain.Json;
import com.cyrano.tvlauncher.network.GsonRequest;
import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The launcher: eight tabs over the pager of screens, and the bottom bar of the eight types. */
public class HomeActivity extends Activity {
    /**
     * Index i here matches TYPES[i] and the i-th name and id field; loadTypeConfig relies on this
     * order to map codes -8 to -1 onto buttons.
     */
    static final int[] TYPE_BUTTONS = {R.id.rb_bm_MOVIE_ZB, R.id.rb_bm_MOVIE_4K, R.id.rb_bm_documentary, R.id.rb_bm_teach,
            R.id.rb_bm_comic, R.id.rb_bm_tv_show, R.id.rb_bm_movice, R.id.rb_bm_tvplay};
    static final String[] TYPES = {"MOVIE_ZB", "MOVIE_4K", "DOCUMENTARY", "TEACH", "COMIC", "TVSHOW", "MOVIE", "TVPLAY"};
    /** The screens each page's buttons open. */
    static final Class<?>[][] PAGES = {{UserActivity.class, EmpowerActivity.class}, {TopicActivity.class},
            {MessageBoardActivity.class}, {SettingPlayActivity.class}, {OtherActivity.class},
            {SettingActActvity.class}, {SettingRemoteActivity.class}, {SettingWallpaperActivity.class}};

    ImageView focusBorder;
    Animation focusAnimation;
    /**
     * Full display size in pixels, read once in onCreate.
     */
    int screenWidth;
    int screenHeight;
    ViewPager viewPager;
    RequestQueue requestQueue;
    String typeConfig;
    String movieZbName, movie4kName, documentaryName, teachName, comicName, tvShowName, movieName, tvplayName;
    int movieZbTypeId, movie4kTypeId, documentaryTypeId, teachTypeId, comicTypeId, tvShowTypeId, movieTypeId, tvplayTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Read before any request is made, so a host saved by SettingActActvity.saveInput takes
        // effect the next time this screen is created.
        Api.serverHost = PrefsUtils.getString(this, "serverHost", Api.serverHost);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        focusBorder = findViewById(R.id.focus_border);
        // The focus animation fades in from 40% to full opacity over 300 ms.
        focusAnimation = new AlphaAnimation(0.4f, 1f);
        focusAnimation.setDuration(300);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagesAdapter());
        String[] tabNames = getResources().getStringArray(R.array.home_tabs);
        LinearLayout tabs = findViewById(R.id.tab_bar);
        // The tab count comes from the home_tabs resource, not from PAGES; each tab's listeners
        // get its index.
        for (int i = 0; i < tabNames.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(tabNames[i]);
            tab.setFocusable(true);
            tab.setPadding(40, 10, 40, 10);
            tab.setOnFocusChangeListener(new HomeFocusChangeListener(this, i));
            tab.setOnClickListener(new HomeTabClickListener(this, i));
            tabs.addView(tab);
        }
        HomeTypeClickListener typeClickListener = new HomeTypeClickListener(this);
        for (int id : TYPE_BUTTONS) {
            findViewById(id).setOnClickListener(typeClickListener);
        }
        requestQueue = Volley.newRequestQueue(this);
        // Code 0 only loads the config and opens nothing.
        loadTypeConfig(0);
    }

    /** Sizes and places the focus border. */
    void moveFocusBorder(int width, int height, float x, float y) {
        // The new size goes through the layout params before the move; setX and setY only place
        // the view.
        ViewGroup.LayoutParams params = focusBorder.getLayoutParams();
        params.width = width;
        params.height = height;
        focusBorder.setLayoutParams(params);
        focusBorder.setX(x);
        focusBorder.setY(y);
    }

    void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // A null extras starts the screen with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Fills the type names and ids from the server, then opens the type that code names (-8 MOVIE_ZB
     * ... -1 TVPLAY); a code of 0 opens nothing.
     */
    void loadTypeConfig(int code) {
        requestQueue.add(new GsonRequest<>(Request.Method.GET, Api.url("type_config"), Json.class, json -> {
            if (json == null || json.getCode() != 200) {
                return;
            }
            try {
                applyTypeConfig(CipherUtils.decrypt(json.getMsg(), Constant.numberkey));
            } catch (JSONException e) {
                // A decrypted config that doesn't parse ends here, so no type is opened.
                return;
            }
            // The code maps to TYPE_BUTTONS[code + 8]: -8 gives index 0 (MOVIE_ZB) and -1 gives
            // index 7 (TVPLAY). That button's view is passed to a fresh HomeTypeClickListener as
            // if it had been clicked.
            if (code < 0) {
                new HomeTypeClickListener(this).onClick(findViewById(TYPE_BUTTONS[code + 8]));
            }
        }, error -> { }, null, null, Constant.numberkey));
    }

    private void applyTypeConfig(String config) throws JSONException {
        JSONObject types = new JSONObject(config);
        String[] names = new String[8];
        int[] ids = new int[8];
        for (int i = 0; i < 8; i++) {
            // getJSONObject, getString and getInt throw when a type or key is missing. The fields
            // below are then left unchanged, though buttons for earlier types already show their
            // new names.
            JSONObject type = types.getJSONObject(TYPES[i]);
            names[i] = type.getString("name");
            ids[i] = type.getInt("id");
            ((TextView) findViewById(TYPE_BUTTONS[i])).setText(names[i]);
        }
        movieZbName = names[0]; movie4kName = names[1]; documentaryName = names[2]; teachName = names[3];
        comicName = names[4]; tvShowName = names[5]; movieName = names[6]; tvplayName = names[7];
        movieZbTypeId = ids[0]; movie4kTypeId = ids[1]; documentaryTypeId = ids[2]; teachTypeId = ids[3];
        comicTypeId = ids[4]; tvShowTypeId = ids[5]; movieTypeId = ids[6]; tvplayTypeId = ids[7];
        // Keeps the decrypted text exactly as received.
        typeConfig = config;
    }

    /** Each page holds a button for each screen it opens. */
    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a view matches only
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(HomeActivity.this);
            for (Class<?> cls : PAGES[position]) {
                Button button = new Button(HomeActivity.this);
                // The label is the class name without "Activity" or "Actvity": UserActivity gives
                // "User", and SettingActActvity gives "SettingAct".
                button.setText(cls.getSimpleName().replace("Activity", "").replace("Actvity", ""));
                button.setOnClickListener(v -> openActivity(cls, null));
                page.addView(button);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
