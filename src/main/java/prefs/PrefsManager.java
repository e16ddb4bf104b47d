/*
 * Singleton over named private SharedPreferences files. Editors from edit stay queued until commit
 * writes them all synchronously. The put methods open a fresh editor and apply one value at once,
 * and each save method forwards to its put twin.
 */
package prefs;
import android.content.*;
import java.util.*;
public class PrefsManager {
  static PrefsManager instance;
  Context context;
  ArrayList<SharedPreferences.Editor> pending = new ArrayList<>();
  PrefsManager(Context c) { context = c; }
  public static PrefsManager getInstance(Context c) {
    // Keeping the application context stops the singleton from holding on to whichever activity
    // asked first.
    if (instance == null) instance = new PrefsManager(c.getApplicationContext());
    return instance;
  }
  /**
   * For a package com.x this gives com.x_preferences.
   */
  public static String getPrefsName(Context c) { return c.getPackageName() + "_preferences"; }
  SharedPreferences.Editor editor(String name) { return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit(); }
  public SharedPreferences.Editor edit(String name) {
    SharedPreferences.Editor e = editor(name);
    pending.add(e);
    return e;
  }
  public static void putFloat(SharedPreferences.Editor e, String key, float value) { e.putFloat(key, value); }
  public void commit() {
    // commit blocks on each queued editor in the order edit returned them, then forgets them all.
    for (SharedPreferences.Editor e : pending) e.commit();
    pending.clear();
  }
  /**
   * Each call opens its own editor, so values set this way never wait for commit.
   */
  public void putBoolean(String name, String key, boolean value) { editor(name).putBoolean(key, value).apply(); }
  public void saveBoolean(String name, String key, boolean value) { putBoolean(name, key, value); }
  public void putString(String name, String key, String value) { editor(name).putString(key, value).apply(); }
  public void saveString(String name, String key, String value) { putString(name, key, value); }
  public void putInt(int value, String name, String key) { editor(name).putInt(key, value).apply(); }
  public void saveInt(int value, String name, String key) { putInt(value, name, key); }
}
