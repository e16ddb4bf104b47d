/*
 * Holds the default multipart content type as a constant string.
 */
package app.core2;

public final class Defaults {
  public static final String DEFAULT_TYPE = "multipart/mixed";
}
