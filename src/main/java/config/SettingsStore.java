package config;
import android.content.Context;
// the compose-widget style per widget id, kept where settings.SettingsStore keeps it
public class SettingsStore {
  public static void saveComposeWidgetType(Context context, int key, String name) { settings.SettingsStore.setComposeWidgetType(context, key, name); }
  public static String getComposeWidgetType(Context context, int key) {
    return settings.SettingsStore.prefs(context).getString("compose_widget_type_" + key, "");
  }
}
