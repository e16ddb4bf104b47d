/*
 * SQLite helper for saved_wallpaper_images.db, holding one images table of unique file paths.
 */
package wallpaper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WallpaperDatabase extends SQLiteOpenHelper {
  /**
   * This is read at construction. A higher value makes onUpgrade drop the table and every saved
   * row.
   */
  public static int version = 1;

  public WallpaperDatabase(Context context, int kind) {
    super(context, "saved_wallpaper_images.db", null, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // The UNIQUE constraint on path makes a duplicate path insert fail.
    db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, path TEXT UNIQUE)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS images");
    onCreate(db);
  }
}
