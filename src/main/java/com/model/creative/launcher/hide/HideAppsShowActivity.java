/*
 * Keeps the hidden apps as a string set under hidden_apps in the hide_apps preferences. onCreate
 * lists that set; onHideAppsClick opens a checklist of every launchable package, pre-checked when
 * hidden, and edits a copy of the set. Only OK writes the copy back and refills the list;
 * dismissing the dialog drops the edits.
 */
package com.model.creative.launcher.hide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Lists the hidden apps; the button picks which launchable apps are hidden. */
public class HideAppsShowActivity extends Activity {
    /**
     * Shared by onCreate, which fills it, and the dialog's OK handler, which refills it.
     */
    ArrayAdapter<String> adapter;

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("hide_apps", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button hide = new Button(this);
        hide.setText("Hide apps");
        hide.setOnClickListener(new HideViewClickListener(this, 0));
        root.addView(hide);
        ListView list = new ListView(this);
        // The list follows the set's iteration order, so it is unsorted; an empty set gives an
        // empty list.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(prefs(this).getStringSet("hidden_apps", new HashSet<>())));
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
    }

    public static void onHideAppsClick(HideAppsShowActivity a) {
        List<ResolveInfo> apps = a.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // A copy, because the set getStringSet returns must not be modified; changes reach storage
        // only on OK.
        Set<String> hidden = new HashSet<>(prefs(a).getStringSet("hidden_apps", new HashSet<>()));
        String[] pkgs = new String[apps.size()];
        boolean[] checked = new boolean[pkgs.length];
        for (int i = 0; i < pkgs.length; i++) {
            // An app with two launcher activities appears twice, and both rows change the same
            // package entry.
            pkgs[i] = apps.get(i).activityInfo.packageName;
            checked[i] = hidden.contains(pkgs[i]);
        }
        new AlertDialog.Builder(a).setTitle("Hide apps")
                .setMultiChoiceItems(pkgs, checked, (d, i, on) -> {
                    // Since the set holds packages, checking one duplicate row and unchecking the
                    // other removes the package, even though the first row still shows checked.
                    if (on) hidden.add(pkgs[i]);
                    else hidden.remove(pkgs[i]);
                })
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // hidden is a separate object from the stored set, so putStringSet records the
                    // change.
                    prefs(a).edit().putStringSet("hidden_apps", hidden).apply();
                    a.adapter.clear();
                    // Rebuilt from the set, so packages no longer installed still show.
                    a.adapter.addAll(hidden);
                }).show();
    }
}
