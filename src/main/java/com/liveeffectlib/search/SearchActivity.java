/*
 * Records the keyword from the launch intent at the front of a shared list and shows the whole
 * list as tags.
 */
package com.liveeffectlib.search;

import android.app.Activity;
import android.os.Bundle;
import com.liveeffectlib.views.AutoLineBreakLayout;
import java.util.ArrayList;
import liveeffect.SearchHost;

/** Shows the searched keywords, newest first, as tags that search again. */
public class SearchActivity extends Activity {
    public static ArrayList<String> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        String key = getIntent().getStringExtra("key_word");
        if (key != null) {
            // Removing first keeps keywords unique: with [a, b], searching b gives [b, a]; a
            // missing extra leaves the list as it is.
            results.remove(key);
            results.add(0, key);
        }
        AutoLineBreakLayout tags = new AutoLineBreakLayout(this, null);
        tags.searchHost = new SearchHost(this);
        for (String s : results) tags.addKeyword(s);
        setContentView(tags);
    }
}
