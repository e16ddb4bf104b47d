/*
 * Runs one of twelve deferred actions selected by kind. Each branch casts target to its own type,
 * so kind and target must match. Most branches forward a single call. Kinds 7 and 8 adjust views,
 * and kind 9 releases a latch. Every other kind value loads up to five calendar events for the
 * coming week and replaces the contents of CalendarEventLoader.events under a lock on that list.
 */
package app.dispatch

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.core.app.ActivityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import com.google.android.material.checkbox.MaterialCheckBox
import com.model.creative.launcher.R
import com.model.creative.launcher.Utilities
import com.model.creative.launcher.graphics.PreviewSurfaceRenderer
import com.weather.widget.WidgetWeatherActivity
import g.CalendarQuery
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import p7.ViewHolder
import w7.CalendarEventItem
import w7.CalendarEventLoader

class MultiTaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as DateLoader).onDateChange()
            1 -> (target as ComponentActivity).invalidateMenu()
            2 -> ComponentDialog.a(target as ComponentDialog)
            3 -> ActivityCompat.a(target as Activity)
            4 -> ContentLoadingProgressBar.c(target as ContentLoadingProgressBar)
            5 -> ComputableLiveData.a(target as ComputableLiveData<*>)
            6 -> MaterialCheckBox.a(target as MaterialCheckBox)
            7 -> {
                val widgetWeatherActivity = target as WidgetWeatherActivity
                // The loading view is hidden before refresh starts.
                widgetWeatherActivity.loadingView.setVisibility(View.INVISIBLE)
                widgetWeatherActivity.refresh()
            }
            8 -> {
                val holder = target as ViewHolder
                val view = holder.contentView
                // Only the top padding is zeroed; left, right and bottom keep their current
                // values.
                view.setPadding(view.getPaddingLeft(), 0, holder.contentView.getPaddingRight(), holder.contentView.getPaddingBottom())
            }
            // Threads waiting on this latch resume once its count reaches zero.
            9 -> (target as CountDownLatch).countDown()
            10 -> PreviewSurfaceRenderer.loadPreview(target as PreviewSurfaceRenderer)
            else -> {
                val calendarEventLoader = target as CalendarEventLoader
                try {
                    // Results are gathered in a local list first, so the shared events list is
                    // touched only once, inside the synchronized block.
                    val arrayList = ArrayList<CalendarEventItem>()
                    val calendar = Calendar.getInstance()
                    calendar.setTime(Date())
                    calendar.set(11, 8)
                    calendar.set(12, 0)
                    calendar.set(13, 0)
                    calendar.set(14, 0)
                    val currentTimeMillis = System.currentTimeMillis()
                    // Arguments bind in order to the two placeholders: start no earlier than now,
                    // end no later than now plus 7 × 86400000 ms (604800000 ms, within Int range).
                    // Events already in progress are therefore excluded.
                    val strArr = arrayOf("$currentTimeMillis", "${currentTimeMillis + 86400000 * 7}")
                    // The cursor is read by index below, so this column order must match
                    // getString(0), getString(1), getLong(2) and getLong(3).
                    val projection = arrayOf("title", "calendar_color", "dtstart", "dtend")
                    var query: Cursor? = null
                    // On R and later, selection, arguments and sort order go through a Bundle of
                    // ContentResolver query-arg keys. Older releases use the classic selection
                    // query with the same filter.
                    if (Utilities.ATLEAST_R) {
                        val contentResolver = calendarEventLoader.context.contentResolver
                        val bundle = Bundle()
                        bundle.putString("android:query-arg-sql-selection", "dtstart >= ? and dtend <= ? ")
                        bundle.putStringArray("android:query-arg-sql-selection-args", strArr)
                        bundle.putString("android:query-arg-sql-sort-order", "dtstart")
                        query = CalendarQuery.query(contentResolver, CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection, bundle)
                        // On realme devices fall back to the ColorOS calendar provider
                        if ("realme".equals(Build.BRAND, ignoreCase = true)
                                && (query == null || query.count == 0)) {
                            // The empty first cursor is closed before it is replaced, so only one
                            // cursor stays open.
                            query?.close()
                            query = CalendarQuery.query(contentResolver, Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection, bundle)
                        }
                    } else {
                        query = calendarEventLoader.context.contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, "dtstart >= ? and dtend <= ? ", strArr, "dtstart")
                    }
                    if (query != null) {
                        val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                        while (true) {
                            if (!query.moveToNext()) {
                                break
                            }
                            val title = query.getString(0)
                            val calendarColor = query.getString(1)
                            val startTime = query.getLong(2)
                            val endTime = query.getLong(3)
                            // The time range is null when start equals end or the span is exactly
                            // one day. For example, 9:00 to 10:30 gives "9:00 AM - 10:30 AM";
                            // Locale.ENGLISH keeps the AM/PM markers in English.
                            val formatStr: String? = if (startTime == endTime || endTime - startTime == 86400000L) null else "${simpleDateFormat.format(Date(startTime))} - ${simpleDateFormat.format(Date(endTime))}"
                            arrayList.add(CalendarEventItem(title, formatStr, calendarColor))
                            // The list stops at five events even if the cursor has more rows.
                            if (arrayList.size >= 5) break
                        }
                        // Both the exhausted-cursor and five-item exits reach this close.
                        query.close()
                    }
                    if (arrayList.size == 0) {
                        // With no matching events, the list holds a single placeholder item
                        // carrying only the empty-day string.
                        arrayList.add(CalendarEventItem(calendarEventLoader.resources.getString(R.string.today_empty)))
                    }
                    // Clear and addAll run under the list's monitor, so code that locks the same
                    // list never sees it half-filled. An exception before this point leaves the
                    // previous events in place.
                    synchronized(calendarEventLoader.events) {
                        calendarEventLoader.events.clear()
                        calendarEventLoader.events.addAll(arrayList)
                    }
                } catch (unused: Exception) {
                }
            }
        }
    }

}
