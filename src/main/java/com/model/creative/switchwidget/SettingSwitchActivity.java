/*
 * Shows the fixed switch names as a multiple-choice list and ticks the saved ones. In onPause it
 * writes the ticked names back under a per-widget key and broadcasts an update to this package
 * carrying the widget id.
 */
package com.model.creative.switchwidget;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.util.HashSet;
import java.util.Set;

/** Picks the switches shown by the switch widget given as "WidgetId"; saved per widget when the screen closes. */
public class SettingSwitchActivity extends Activity {
    /**
     * The saved set holds these display names, so renaming an entry drops it from sets saved
     * earlier.
     */
    static final String[] SWITCHES = {"Wi-Fi", "Bluetooth", "Flashlight", "Auto-rotate", "Sound", "Airplane mode"};
    ListView list;
    /**
     * Per-widget preference key: widget 7 gives switches_7, and a missing extra gives switches_0.
     */
    String key;

    SharedPreferences prefs() {
        return getSharedPreferences("switch_widget", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        key = "switches_" + getIntent().getIntExtra("WidgetId", 0);
        Set<String> on = prefs().getStringSet(key, null);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, SWITCHES));
        // When nothing is saved yet, every switch starts ticked; otherwise only names in the saved
        // set are ticked.
        for (int i = 0; i < SWITCHES.length; i++) list.setItemChecked(i, on == null || on.contains(SWITCHES[i]));
        setContentView(list);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving in onPause stores the choice whenever the screen leaves the foreground, not only
        // when it finishes.
        Set<String> on = new HashSet<>();
        for (int i = 0; i < SWITCHES.length; i++) if (list.isItemChecked(i)) on.add(SWITCHES[i]);
        prefs().edit().putStringSet(key, on).apply();
        sendBroadcast(new android.content.Intent("com.model.creative..switchwidget.ACTION_SWITCH_WIDGET_UPDATE").setPackage(getPackageName()).putExtra("WidgetId", getIntent().getIntExtra("WidgetId", 0)));
    }
}
