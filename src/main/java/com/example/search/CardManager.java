/*
 * Shows the search cards from the "list" extra as a multiple-choice list and returns the kept ones
 * when the screen closes. The result is built in finish from the checked positions, in their
 * original order.
 */
package com.example.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.util.ArrayList;

/** Lists the search cards; the ones left checked go back as the new card list. */
public class CardManager extends Activity {
    ListView list;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        ArrayList<String> cards = getIntent().getStringArrayListExtra("list");
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, cards));
        // Every card starts checked, so closing without changes returns the same list.
        for (int i = 0; i < cards.size(); i++) list.setItemChecked(i, true);
        setContentView(list);
    }

    @Override
    public void finish() {
        ArrayList<String> kept = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) if (list.isItemChecked(i)) kept.add((String) list.getItemAtPosition(i));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", kept));
        super.finish();
    }
}
