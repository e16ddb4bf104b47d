/*
 * Bundles the search box and the three sections whose visibility the search screen switches as the
 * query changes.
 */
package com.example.search;

import android.view.View;
import android.widget.EditText;

public class SearchBinding {
    public final EditText searchEdit;
    public final View historyLayout, cardLayout, resultLayout;

    public SearchBinding(EditText searchEdit, View historyLayout, View cardLayout, View resultLayout) {
        this.searchEdit = searchEdit;
        this.historyLayout = historyLayout;
        this.cardLayout = cardLayout;
        this.resultLayout = resultLayout;
    }
}
