package switchwidget;

public class WidgetItem {
    public final int id;

    public WidgetItem(int id) {
        this.id = id;
    }
}
