/*
 * Callback told that the date has changed.
 */
package app.dispatch;

public interface DateLoader {
  void onDateChange();
}
