/*
 * Turns a shape name into a trimmed, root-locale lowercase key; null maps to an empty key.
 */
package purchase;

import java.util.Locale;

public class PurchaseStateHelper {
    public static String toShapeKey(String shape) {
        return shape == null ? "" : shape.trim().toLowerCase(Locale.ROOT);
    }
}
