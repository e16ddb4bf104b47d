/*
 * Options type with no fields or methods of its own.
 */
package imaging;

public class ImageOptions {
}
