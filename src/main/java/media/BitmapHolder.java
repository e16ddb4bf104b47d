/*
 * Final class with no fields or methods.
 */
package media;

public final class BitmapHolder {
}
