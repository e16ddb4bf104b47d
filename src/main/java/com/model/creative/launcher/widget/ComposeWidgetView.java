package com.model.creative.launcher.widget;
import android.content.Context;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.lib.request.Request;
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
  public void updateType(String name) {
    widgetType = name;
    if (name.isEmpty()) setImageDrawable(null);
    else Request.loadImage(getContext(), this, "love/" + name + "/preview.png", "", 0);
  }
}
