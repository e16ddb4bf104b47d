/*
 * Holds the platform's default HTTPS hostname verifier, read when the class loads.
 */
package tools;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class HostnameVerifiers {
  public static final HostnameVerifier DEFAULT = HttpsURLConnection.getDefaultHostnameVerifier();
}
