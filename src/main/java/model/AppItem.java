/*
 * Mutable record of an app's title, package name and launch Intent.
 */
package model;

import android.content.Intent;

public class AppItem {
  public String title, packageName;
  public Intent intent;

  public AppItem(String title, String packageName, Intent intent) {
    this.title = title;
    this.packageName = packageName;
    this.intent = intent;
  }
}
