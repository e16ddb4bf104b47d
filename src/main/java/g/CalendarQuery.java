/*
 * Runs a ContentResolver query with Bundle arguments and no cancellation signal, and returns its
 * cursor.
 */
package g;
import android.content.*;
import android.database.*;
import android.net.*;
import android.os.*;
public class CalendarQuery {
  public static Cursor query(ContentResolver r, Uri uri, String[] projection, Bundle queryArgs) {
    return r.query(uri, projection, queryArgs, null);
  }
}
