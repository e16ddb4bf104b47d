/*
 * Shows live wallpapers in a two-page pager tied to a tab bar. The first page holds the wallpaper
 * list and the second holds the categories. On creation it starts a WallpaperLoadTask whose
 * callback is attached before the task runs. showWallpapers hands the list view a reordered copy
 * of a list. Page swipes and tab choices are kept in step both ways. Destroying the activity
 * empties the static result list held on SearchActivity.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import actions.OnClickAction;
import app.core2.ImageSelectListener;

import callbacks.BitmapHolder;

import sorting.SortComparator;

import callback.TargetCallback;
import com.liveeffectlib.category.CategoryRecycleView;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.wallpaper.WallpaperRecyclerView;

import livewallpaper.WallpaperLoadTask;
import livewallpaper.WallpaperPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;

import bindings.FeedLayoutBinding;

public class LiveWallpaperActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Holds the pager's pages in its views list, in the order they are added in onCreate.
     */
    public WallpaperPagerAdapter wallpaperAdapter;
    public WallpaperRecyclerView wallpaperList;
    public CategoryRecycleView categoryList;
    public View pageView;

    public final ArrayList wallpapers = new ArrayList<>();
    public final ArrayList favorites = new ArrayList<>();

    public FeedLayoutBinding binding;

    // sortMode 2 sorts with the comparator, 1 shuffles, anything else keeps the given order
    public static void showWallpapers(LiveWallpaperActivity activity, ArrayList list, int sortMode) {
        // Copying first means sorting or shuffling never reorders the caller's list.
        ArrayList sorted = new ArrayList<>(list);
        if (sortMode == 2) {
            Collections.sort(sorted, new SortComparator(2));
        } else if (sortMode == 1) {
            Collections.shuffle(sorted);
        }
        activity.wallpaperList.setWallpaperList(sorted);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feed_layout);
        wallpaperAdapter = new WallpaperPagerAdapter();
        pageView = LayoutInflater.from(this).inflate(R.layout.material_wallpaper_list, null);
        wallpaperList = pageView.findViewById(R.id.wallpaper_list);
        // The list is shown inside the pager page with no header or footer rows.
        wallpaperList.showHeader = false;
        wallpaperList.showFooter = false;

        categoryList = (CategoryRecycleView) LayoutInflater.from(this).inflate(R.layout.material_wallpaper_categories, null);

        // Pages take their positions from the order they are added here: pageView is page 0 and
        // categoryList is page 1.
        wallpaperAdapter.views.add(pageView);
        wallpaperAdapter.views.add(categoryList);

        this.binding.viewPager.setAdapter(wallpaperAdapter);
        this.binding.tabBar.addTab(0, getString(R.string.category_materials), new TargetCallback(this, 24));
        this.binding.tabBar.addTab(1, getString(R.string.all_wallpapers), new ImageSelectListener(this, 20));
        binding.tabBar.attachViewPager(binding.viewPager);
        this.binding.tabBar.setCurrentTab(0);

        binding.viewPager.addOnPageChangeListener(this);
        binding.actionButton.setOnClickListener(new OnClickAction(this, 28));
        WallpaperLoadTask loadTask = new WallpaperLoadTask(getApplicationContext());
        // The callback is set before execute() starts the task, so it is already in place when the
        // task reports back.
        loadTask.callback = new BitmapHolder(this, 19);
        loadTask.execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // results is static on SearchActivity, so it outlives this activity unless it is emptied
        // here.
        SearchActivity.results.clear();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Moves the tab bar highlight when the page changes by a swipe rather than a tab tap.
        binding.tabBar.setCurrentTab(position);
    }
}
