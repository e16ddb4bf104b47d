// Stand-in for AndroidX AlertDialog: title, items, custom view, one button
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Dialog {
  protected AlertDialog(Context context, int theme) { super(context, theme); }
  public static class Builder {
    private final Context context;
    private final int theme;
    private CharSequence title, positive;
    private View view;
    private CharSequence[] items;
    private DialogInterface.OnClickListener itemListener, positiveListener;
    public Builder(Context context) { this(context, 0); }
    public Builder(Context context, int theme) { this.context = context; this.theme = theme; }
    public Context getContext() { return context; }
    public Builder setTitle(int id) { title = context.getText(id); return this; }
    public Builder setView(View v) { view = v; return this; }
    public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener l) { this.items = items; itemListener = l; return this; }
    public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) { positive = text; positiveListener = l; return this; }
    private TextView add(LinearLayout box, TextView t, CharSequence s) {
      t.setText(s);
      t.setPadding(48, 24, 48, 24);
      box.addView(t);
      return t;
    }
    /**
     * Title, items, custom view and positive button are stacked in one plain vertical LinearLayout
     * with fixed pixel padding in this stub, unlike AndroidX, which builds the dialog from its
     * themed alert layout.
     */
    public AlertDialog create() {
      AlertDialog d = new AlertDialog(context, theme);
      LinearLayout box = new LinearLayout(context);
      box.setOrientation(LinearLayout.VERTICAL);
      if (title != null) add(box, new TextView(context), title).setTextSize(20);
      for (int i = 0; items != null && i < items.length; i++) {
        int which = i;
        add(box, new TextView(context), items[i]).setOnClickListener(v -> { itemListener.onClick(d, which); d.dismiss(); });
      }
      if (view != null) box.addView(view);
      if (positive != null) add(box, new Button(context), positive).setOnClickListener(v -> {
        if (positiveListener != null) positiveListener.onClick(d, DialogInterface.BUTTON_POSITIVE);
        d.dismiss();
      });
      d.setContentView(box);
      return d;
    }
    public AlertDialog show() {
      AlertDialog d = create();
      d.show();
      return d;
    }
  }
}
