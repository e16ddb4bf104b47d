/*
 * An enum with a single fill mode, PRESERVE_ASPECT_CROP.
 */
package fill;

public enum FillMode {
    PRESERVE_ASPECT_CROP
}
