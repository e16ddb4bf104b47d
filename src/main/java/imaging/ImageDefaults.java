/*
 * Exposes one shared ImageOptions instance through a public, reassignable static field.
 */
package imaging;

public class ImageDefaults {
    public static ImageOptions defaultOptions = new ImageOptions();
}
