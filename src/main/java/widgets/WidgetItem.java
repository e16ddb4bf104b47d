/*
 * Ties one widget id to a receiver that listens on the application context for the switch-widget
 * update action, and lets callers ask for a redraw of just that id. Construct it to start
 * listening, and call release once to stop, since unregistering twice throws.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.*;
import widget.dispatch.DispatchReceiver;

// One placed switch widget. A switch-widget update broadcast for its id asks its provider to redraw it.
public class WidgetItem {
  public final Context context;
  public final int widgetId;
  final DispatchReceiver receiver = new DispatchReceiver(this, 2);
  public WidgetItem(Context context, int widgetId) {
    this.context = context.getApplicationContext();
    this.widgetId = widgetId;
    // Not exported, so only broadcasts from this app reach the receiver.
    this.context.registerReceiver(receiver, new IntentFilter("com.model.creative..switchwidget.ACTION_SWITCH_WIDGET_UPDATE"), Context.RECEIVER_NOT_EXPORTED);
  }
  public void update() {
    context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
  }
  public void release() {
    context.unregisterReceiver(receiver);
  }
}
