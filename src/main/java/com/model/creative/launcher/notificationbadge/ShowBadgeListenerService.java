/*
 * Tracks active notification keys per package in a static map: a posted notification adds its key
 * and a removed one drops it, while connecting posts an ActionRunnable to the main looper.
 */
package com.model.creative.launcher.notificationbadge;
import android.os.*;
import android.service.notification.*;
import app.actions.ActionRunnable;
import java.util.*;
public class ShowBadgeListenerService extends NotificationListenerService {
  public static final HashMap<String, HashSet<String>> badges = new HashMap<>();
  @Override public void onListenerConnected() { new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 0)); }
  @Override public void onNotificationPosted(StatusBarNotification n) {
    badges.computeIfAbsent(n.getPackageName(), k -> new HashSet<>()).add(n.getKey());
  }
  @Override public void onNotificationRemoved(StatusBarNotification n) {
    HashSet<String> keys = badges.get(n.getPackageName());
    // An emptied set stays in the map, so a package with zero keys keeps its entry.
    if (keys != null) keys.remove(n.getKey());
  }
}
