package com.ironsource;
import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import app.theme.feed.ClickDispatcher;
import java.io.IOException;
// icon-frame picker: one row per frame in assets/icon_frame
public class x6 extends Fragment {
  public OnItemClick i;
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
    Context c = requireContext();
    LinearLayout root = new LinearLayout(c);
    root.setOrientation(LinearLayout.VERTICAL);
    try {
      for (String name : c.getAssets().list("icon_frame")) {
        TextView v = new TextView(c);
        v.setText(name);
        v.setOnClickListener(new ClickDispatcher(1, this, new b_2(name)));
        root.addView(v);
      }
    } catch (IOException ignored) {}
    return root;
  }
  public interface OnItemClick { void a(b_2 item); }
  public static class b_2 {
    public final String name;
    public b_2(String name) { this.name = name; }
  }
}
