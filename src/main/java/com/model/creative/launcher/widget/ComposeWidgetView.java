package com.model.creative.launcher.widget;
import android.content.Context;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.lib.request.Request;
import compose.ComposeCache;
import config.SettingsStore;
public class ComposeWidgetView extends ImageView {
  public final int widgetId;
  public String widgetType;
  public ComposeWidgetView(Context context, int widgetId) {
    super(context);
    this.widgetId = widgetId;
    updateType(SettingsStore.getComposeWidgetType(context, widgetId));
    setOnClickListener(v -> {
      ComposeWidgetBottomDialogFragment sheet = new ComposeWidgetBottomDialogFragment();
      sheet.setComposeWidgetView(this);
      sheet.show(((FragmentActivity) context).getSupportFragmentManager(), null);
    });
  }
  // A style the sheet listed with a preview URL shows that preview, another its asset; a load still
  // running for an earlier type is dropped.
  public void updateType(String name) {
    widgetType = name;
    setImageDrawable(null);
    Request.latest.remove(this);
    ClockFreeStyleBean listed = ComposeCache.listed.get(name);
    if (listed != null && !listed.preivewUrl.isEmpty()) Request.loadImage(getContext(), this, listed.preview_name, listed.preivewUrl, 0);
    else if (!name.isEmpty()) Request.loadImage(getContext(), this, "love/" + name + "/preview.png", "", 0);
  }
}
