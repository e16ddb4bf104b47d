/*
 * Cookie jar with no behaviour; NO_COOKIES and NONE are two distinct instances.
 */
package app.core2;

public class CookieJar {
  public static final CookieJar NO_COOKIES = new CookieJar(), NONE = new CookieJar();
}
