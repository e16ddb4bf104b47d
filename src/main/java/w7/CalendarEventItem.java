/*
 * One line of calendar event text. toString joins the title and time with two spaces, or gives
 * only the title when time is null, as the one-argument constructor leaves it.
 */
package w7;

public class CalendarEventItem {
  public final String title, timeText, calendarColor;
  public CalendarEventItem(String title, String timeText, String calendarColor) {
    this.title = title;
    this.timeText = timeText;
    this.calendarColor = calendarColor;
  }
  public CalendarEventItem(String text) { this(text, null, null); }
  @Override public String toString() { return timeText == null ? title : title + "  " + timeText; }
}
