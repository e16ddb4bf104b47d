/*
 * Keeps an item id and makes the given settings view clickable through a ClickHandler bound to
 * this item.
 */
package switchwidget;

public class WidgetItem {
    public final int id;

    public WidgetItem(int id, android.view.View settings) {
        this.id = id;
        settings.setOnClickListener(new ui.listener.ClickHandler(2, this, settings.getContext()));
    }
}
