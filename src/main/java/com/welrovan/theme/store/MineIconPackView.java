/*
 * Finds installed icon packs by asking the package manager for activities that answer five
 * launcher theme intents. It shows them in a grid, or shows an empty-state view when none are
 * found. loadIconPacks rebuilds the shared packs list and indexMap in place, and the grid adapter
 * reads that same list. This lets refreshData just notify the adapter, or swap out the empty view
 * once packs appear. setCurrentPackage must run before initView or refreshData so each pack's
 * isCurrent flag compares against the right package. Tapping a pack opens a two-item dialog whose
 * choice goes to IconPackChoiceListener.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import util.UiUtils;

import model.IconPackInfo;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import components.ApplyIconPackRunnable;
import components.IconPackAdapter;
import components.IconPackChoiceListener;

public class MineIconPackView extends TabView implements AdapterView.OnItemClickListener {
    /**
     * Holds IconPackInfo entries, and a grid position is used directly as an index into this list.
     */
    public ArrayList packs;
    public final Context context;
    public IconPackAdapter packAdapter;
    /**
     * Maps a pack's package name to the index stored on its IconPackInfo.
     */
    public HashMap indexMap;
    public String currentPackage;
    public GridView gridView;
    public ProgressDialog progressDialog;

    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.dialog_webstore_icon_pack, this, true);
    }

    public MineIconPackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.dialog_webstore_icon_pack, this, true);
    }

    public MineIconPackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.dialog_webstore_icon_pack, this, true);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        gridView = (GridView) findViewById(R.id.grid);
        gridView.setOnItemClickListener(this);
        indexMap = new HashMap();
        loadIconPacks();
        // If initView runs again, the adapter built on the earlier pass is released before a new
        // one replaces it.
        if (packAdapter != null) {
            packAdapter.release();
        }
        if (packs.size() == 0) {
            // The empty-state view is appended as this view's last child, and refreshData relies
            // on that when it removes child getChildCount() - 1.
            LayoutInflater.from(context).inflate(R.layout.dialog_webstore_no_download_view, this, true);
        } else {
            packAdapter = new IconPackAdapter(context, packs);
            gridView.setAdapter(packAdapter);
        }
    }

    @Override
    public final void releaseData() {
        if (packAdapter != null) {
            packAdapter.release();
        }
        packs.clear();
        indexMap.clear();
    }

    @Override
    public final void setCurrentPackage(String currentPackage) {
        this.currentPackage = currentPackage;
        // A null package falls back to this app's own package name, so isCurrent is then true only
        // for that package.
        if (currentPackage == null) {
            this.currentPackage = context.getPackageName();
        }
    }

    @Override
    public final void refreshData() {
        loadIconPacks();
        // loadIconPacks refills the existing packs list in place, so notifying the current adapter
        // is enough. Packs that arrive after an empty start replace the empty-state view with
        // the grid's adapter.
        BaseAdapter adapter = packAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (packs.size() > 0) {
            removeViewAt(getChildCount() - 1);
            packAdapter = new IconPackAdapter(context, packs);
            gridView.setAdapter(packAdapter);
        }
    }

    /**
     * Appends one IconPackInfo per new package name from packList and records it in indexMap. It
     * can be called several times in one load, and later calls skip packages already added.
     */
    public final void collectIconPacks(PackageManager pm, List packList) {
        IconPackInfo map;
        int length = packs.size();
        ResolveInfo ri;
        for (int i = 0; i < packList.size(); ++i) {
            ri = (ResolveInfo) packList.get(i);
            map = new IconPackInfo();
            map.packageName = ri.activityInfo.packageName;
            map.label = ri.activityInfo.loadLabel(pm).toString();
            map.isCurrent = TextUtils.equals(map.packageName, currentPackage);
            // The index is the list size before this call plus the position in packList. A skipped
            // duplicate therefore leaves a gap: with 2 packs held and a duplicate at i = 1, the
            // entries added get 2 and 4.
            map.index = length + i;
            // a pack may answer several theme intents; keep only its first entry
            boolean noDuplicate = true;
            // This scan covers entries from earlier intent queries in the same load, so a pack
            // answering several intents keeps the entry from the first query.
            for (Object inPacks : packs) {
                if (TextUtils.equals(((IconPackInfo) inPacks).packageName, map.packageName)) {
                    noDuplicate = false;
                    break;
                }
            }

            if (noDuplicate) {
                packs.add(map);
                indexMap.put(map.packageName, map.index);
            }
        }
    }

    public final void applyIconPack(int index) {
        // An index past the end of packs does nothing.
        if (packs.size() <= index) {
            return;
        }
        IconPackInfo info = (IconPackInfo) packs.get(index);
        // Choosing the pack that is already applied does nothing and shows no dialog.
        if (info.isCurrent) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.show();
        // The work runs in a Runnable posted 100 ms later on this view, after the progress dialog
        // has been shown.
        postDelayed(new ApplyIconPackRunnable(this, index), 100);
    }

    public final void loadIconPacks() {
        Context context = this.context;
        // The same list instance is refilled because the adapter holds a reference to it.
        if (this.packs != null) {
            this.packs.clear();
        } else {
            this.packs = new ArrayList();
        }
        if (this.indexMap == null) {
            this.indexMap = new HashMap();
        } else {
            this.indexMap.clear();
        }
        // The event stays "oom_initThemeData" only when an OutOfMemoryError is caught. Any
        // Exception switches it to "ex_initThemeData".
        String event = "oom_initThemeData";
        try {
            PackageManager packageManager = context.getPackageManager();
            // The query order sets the order of the grid and decides which intent's entry survives
            // for a duplicated package.
            this.collectIconPacks(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
            this.collectIconPacks(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
            this.collectIconPacks(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("com.fede.launcher.THEME_ICONPACK");
            this.collectIconPacks(packageManager, packageManager.queryIntentActivities(intent, 0));
            intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("com.anddoes.launcher.THEME");
            this.collectIconPacks(packageManager, packageManager.queryIntentActivities(intent, 0));
            // A successful lookup returns here and logs nothing.
            return;
        } catch(Exception e) {
            event = "ex_initThemeData";
        } catch(OutOfMemoryError e) {
        }

        // only reached when the lookup failed
        UiUtils.logEvent(context, "ThemeStore", event);
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Context context = this.context;
        // The grid position is used as the index into packs.
        String packageName = ((IconPackInfo) packs.get(position)).packageName;
        ArrayList entries = new ArrayList();
        entries.add(context.getString(R.string.apply_icon_pack));
        entries.add(context.getString(R.string.show_app_only));
        // The items are, in order, apply icon pack and show app only. The listener receives the
        // tapped position and package name.
        new MaterialAlertDialogBuilder(context, R.style.AlertDialogCustom).setItems((CharSequence[]) entries.toArray(new String[0]), new IconPackChoiceListener(this, position, packageName)).show();
    }
}
