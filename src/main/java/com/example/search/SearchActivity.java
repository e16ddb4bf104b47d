/*
 * Search screen over the device's launcher apps. onCreate collects the apps and builds the query
 * box, web-search row, recent-apps list and card section. Each text change reruns
 * afterTextChanged, which rebuilds the matching app rows and swaps between results and the history
 * and cards views. onActivityResult takes a new card list back.
 */
package com.example.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import com.example.search.view.RippleView;
import com.model.creative.launcher.hide.HideViewClickListener;
import com.model.creative.widget.flip.FlipViewClickListener;
import java.util.ArrayList;
import java.util.List;
import app.core.AttributeStrategy;
import app.purchase.ClickAction;
import app.purchase.PurchaseTriangulator;
import model.AppItem;
import search.RecentAppHolder;
import search.SearchAction;
import shortcut.ShortcutHolder;

public class SearchActivity extends Activity implements TextWatcher {
  public SearchBinding binding;
  /**
   * Default cards used until a managed list comes back.
   */
  public ArrayList<String> cardList = new ArrayList<>(List.of("apps", "web"));
  public Context appContext;
  final ArrayList<AppItem> apps = new ArrayList<>();
  LinearLayout results;
  ShortcutHolder shortcuts;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    appContext = getApplicationContext();
    shortcuts = new ShortcutHolder(this);
    PackageManager pm = getPackageManager();
    // Each launchable activity becomes an AppItem with its label, its package and an explicit
    // launch intent. A package with two launcher activities appears twice.
    for (ResolveInfo r : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
      String pkg = r.activityInfo.packageName;
      apps.add(new AppItem(r.loadLabel(pm).toString(), pkg, new Intent(Intent.ACTION_MAIN).setClassName(pkg, r.activityInfo.name)));
    }
    LinearLayout root = column(), cards = column();
    EditText edit = new EditText(this);
    edit.addTextChangedListener(this);
    root.addView(edit);
    RippleView web = new RippleView(this, new AttributeStrategy(0, new SearchAction(edit), this));
    label(web, "Search the web");
    root.addView(web);
    label(root, "Clear").setOnClickListener(new HideViewClickListener(this, 5));
    LinearLayout history = column();
    label(history, "Recent apps");
    SharedPreferences recent = getSharedPreferences("search_recent", Context.MODE_PRIVATE);
    // Recent apps are those whose package has a key in "search_recent", ordered by the stored
    // long, largest first. With stored values 5 and 9, the app with 9 is listed first.
    ArrayList<AppItem> used = new ArrayList<>(apps);
    used.removeIf(a -> !recent.contains(a.packageName));
    used.sort((a, b) -> Long.compare(recent.getLong(b.packageName, 0), recent.getLong(a.packageName, 0)));
    // The holder ties the label to its app; the label itself has already been added to history.
    for (AppItem a : used) new RecentAppHolder(label(history, a.title), a);
    root.addView(history);
    label(cards, "Manage cards").setOnClickListener(new FlipViewClickListener(this, 5));
    root.addView(cards);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(results = column());
    root.addView(scroll);
    setContentView(root);
    // The binding must exist before afterTextChanged runs, since that method reads its layouts.
    // resultLayout is the scroll view wrapping the results.
    binding = new SearchBinding(edit, history, cards, scroll);
    // Called once by hand so the empty starting query shows history and cards and hides results.
    afterTextChanged(edit.getText());
  }

  LinearLayout column() {
    LinearLayout l = new LinearLayout(this);
    l.setOrientation(LinearLayout.VERTICAL);
    return l;
  }

  TextView label(ViewGroup parent, String text) {
    TextView t = new TextView(this);
    t.setText(text);
    t.setPadding(24, 24, 24, 24);
    parent.addView(t);
    return t;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The query is trimmed and lowercased, so matching ignores case and surrounding spaces.
    String q = s.toString().trim().toLowerCase();
    results.removeAllViews();
    for (AppItem app : apps) {
      // An empty query matches nothing. A query such as "cam" matches any title containing it, for
      // example "Camera".
      if (!q.isEmpty() && app.title.toLowerCase().contains(q)) {
        RippleView row = new RippleView(this, new PurchaseTriangulator(new ClickAction(app.intent), this));
        label(row, app.title);
        row.setOnLongClickListener(v -> {
          // A long press shows the shortcut holder for that app and consumes the event, so no
          // click follows.
          shortcuts.show(v, app, this);
          return true;
        });
        results.addView(row);
      }
    }
    binding.resultLayout.setVisibility(q.isEmpty() ? View.GONE : View.VISIBLE);
    binding.historyLayout.setVisibility(q.isEmpty() ? View.VISIBLE : View.GONE);
    binding.cardLayout.setVisibility(q.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request 1 with an OK result replaces cardList, using the returned "list" string array.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      cardList = data.getStringArrayListExtra("list");
    }
  }
}
