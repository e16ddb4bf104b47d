/*
 * Hosts a pager of the user's own theme content. The pages are a default-theme TabView, a live
 * wallpaper view, a downloaded and favorite wallpaper list, and the icon pack view, each with a
 * matching tab. currentPackage tracks the applied theme package. onResume refreshes the
 * default-theme and icon pack pages when that package has changed since the last check, and
 * onStart refreshes them when needsRefresh is set. A receiver registered in onCreate listens for
 * theme install, uninstall, apply and data-change broadcasts, and it is unregistered in onDestroy.
 * Pager swipes and tab taps both go through selectTab.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.core.ActivityDelegate;
import app.core2.ImageSelectListener;

import helper.ActivityHelper;

import callback.TargetCallback;
import com.welrovan.theme.ThemeUtils;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;
import com.umeng.analytics.MobclickAgent;

import storage.ThemeStorage;

import tabs.TabActionListener;

import java.util.ArrayList;

import receivers.ThemeReceiver;

import components.ViewListAdapter;

public class MineTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public ThemeTab tabBar;
    public ViewPager pager;
    public TabView tabView;
    public MineIconPackView iconPackView;
    public MineWallpaperView wallpaperView;
    public View wallpaperContainer;
    public MineWallpaperRecyclerView wallpaperRecycler;

    public int currentTab;
    /**
     * When true, the next onStart refreshes the default-theme and icon pack pages and clears the
     * flag.
     */
    public boolean needsRefresh;
    public String currentPackage;

    public final ArrayList pages = new ArrayList<>();

    public ThemeReceiver themeReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // ThemeStorage.init() runs before super.onCreate.
        ThemeStorage.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_store_tab);
        // A value of 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);

        currentPackage = ThemeUtils.getThemePackage(this);
        tabView = (TabView) LayoutInflater.from(this).inflate(R.layout.default_icon_pack_layout, null);
        // The package is set before initView so the first load marks the applied theme.
        tabView.setCurrentPackage(currentPackage);
        tabView.initView(savedInstanceState);

        iconPackView = new MineIconPackView(this);
        iconPackView.setCurrentPackage(currentPackage);
        iconPackView.initView(savedInstanceState);

        wallpaperView = new MineWallpaperView(this, null);
        wallpaperView.initView(savedInstanceState);

        wallpaperContainer = LayoutInflater.from(this).inflate(R.layout.dialog_webstore_live_wallpaper, null);
        wallpaperRecycler = wallpaperContainer.findViewById(R.id.recycler);
        wallpaperRecycler.showDownloaded = true;
        wallpaperRecycler.showFavorites = true;
        wallpaperRecycler.editable = true;
        // The recycler is configured to show downloaded and favorite wallpapers and to be
        // editable, then it loads its list.
        wallpaperRecycler.mode = 0;
        wallpaperRecycler.loadWallpapers();

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        tabBar = findViewById(R.id.action_bar);
        pager = findViewById(R.id.view_pager);
        pages.add(tabView);
        pages.add(wallpaperView);
        if (wallpaperContainer != null) {
            pages.add(wallpaperContainer);
        }
        // The list order gives page positions: default theme at 0, live wallpapers at 1, the
        // wallpaper container at 2 and icon packs at 3.
        pages.add(iconPackView);

        tabBar.addTab(0, getString(R.string.default_theme), new ActivityDelegate(this, 16));
        tabBar.addTab(1, getString(R.string.live_wallpapers), new TargetCallback(this, 25));
        if (wallpaperContainer != null) {
            tabBar.addTab(2, getString(R.string.fruit_wallpapers), new ImageSelectListener(this, 21));
        }
        tabBar.addTab(3, getString(R.string.icon_packs), new TabActionListener(this, 24));

        // an extra of 3 opens the icon pack page
        int defaultIndex = getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0) == 3 ? pages.indexOf(iconPackView) : 0;
        currentTab = defaultIndex;
        pager.setAdapter(new ViewListAdapter(pages));
        pager.setCurrentItem(currentTab);
        tabBar.setCurrentTab(currentTab);
        // selectedIndex is set directly as well as through setCurrentTab.
        tabBar.selectedIndex = currentTab;
        pager.addOnPageChangeListener(this);
        tabBar.attachViewPager(pager);

        themeReceiver = new ThemeReceiver(this, 6);

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.welrovan.themeaction_uninstalled_theme");
            intentFilter.addAction("com.welrovan.themeaction_installed_theme");
            intentFilter.addAction("action_download_and_apply_theme");
            intentFilter.addAction("action_mine_data_change");
            intentFilter.addAction("action_favorite_data_change");

            // RECEIVER_NOT_EXPORTED keeps the receiver from getting these actions from other apps.
            ContextCompat.registerReceiver(this, themeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to both views whatever the request code.
        tabView.handleActivityResult(requestCode, resultCode, data);
        wallpaperView.handleActivityResult(requestCode, resultCode, data);
    }

    public final void selectTab(int index) {
        // The equality check also stops the onPageSelected call that setCurrentItem fires from
        // repeating the update, because currentTab already equals the index by then.
        if (currentTab != index) {
            // With no pager, currentTab stays unchanged.
            if (pager != null) {
                currentTab = index;
                pager.setCurrentItem(currentTab);
                tabBar.setCurrentTab(currentTab);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each page frees its own data before the receiver is removed.
        if (tabView != null) {
            tabView.releaseData();
        }
        if (iconPackView != null) {
            iconPackView.releaseData();
        }
        if (wallpaperView != null) {
            wallpaperView.releaseData();
        }

        unregisterReceiver(themeReceiver);
        ActivityHelper.onActivityDestroyed(this);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (tabView != null) {
            // The theme may have been changed by another screen while this one was paused.
            String newThemePackage = ThemeUtils.getThemePackage(this);
            // reload the lists only when the applied theme changed while paused
            if (!TextUtils.equals(currentPackage, newThemePackage)) {
                currentPackage = newThemePackage;
                tabView.setCurrentPackage(currentPackage);
                tabView.refreshData();
                // The icon pack page is refreshed only inside this branch, so it follows the same
                // theme-change check.
                if (iconPackView != null) {
                    iconPackView.setCurrentPackage(currentPackage);
                    iconPackView.refreshData();
                }
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (tabView != null) {
            // Only the default-theme page is told about start and stop.
            tabView.onActivityStart();
        }
        if (needsRefresh) {
            // Unlike the calls around it, these run without null checks.
            tabView.refreshData();
            iconPackView.refreshData();
            needsRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (tabView != null) {
            tabView.onActivityStop();
        }
    }
}
