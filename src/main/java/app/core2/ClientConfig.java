/*
 * Final snapshot of a ClientBuilder's settings, plus the call that sends a request through an
 * interceptor chain. The constructor reads each builder field once, so reassigning a builder field
 * later does not reach a built config. protocols and connectionSpecs keep the builder's own list
 * objects, while both interceptor lists are copied. execute builds its chain in a new list, and it
 * makes a fresh StreamAllocation for the first request and for each redirect it follows.
 */
package app.core2;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import media.BitmapHolder;
import net.landevex.ConnectInterceptor;
import net.landevex.StreamAllocation;
import tools.AppLauncher;
import http.RealInterceptorChain;

public final class ClientConfig {
  /**
   * Both default lists are unmodifiable; any add or set on them throws
   * UnsupportedOperationException.
   */
  public static final List DEFAULT_PROTOCOLS = List.of("http/1.1");
  public static final List DEFAULT_CONNECTION_SPECS = List.of("MODERN_TLS", "CLEARTEXT");
  public final Dispatcher dispatcher;
  public final Proxy proxy;
  public final List protocols, connectionSpecs, interceptors, networkInterceptors;
  public final EventListenerFactory eventListenerFactory;
  public final ProxySelector proxySelector;
  public final CookieJar cookieJar, proxyAuthenticator, authenticator;
  public final BitmapHolder cache;
  public final InternalCache internalCache;
  public final SocketFactory socketFactory;
  public final SSLSocketFactory sslSocketFactory;
  public final AppLauncher appLauncher;
  public final HostnameVerifier hostnameVerifier;
  public final CertificatePinner certificatePinner;
  public final ConnectionPool connectionPool;
  public final Dns dns;
  public final boolean followSslRedirects, followRedirects, retryOnConnectionFailure, connectionRetryEnabled;
  public final int callTimeout, connectTimeout, readTimeout, writeTimeout, pingInterval;

  public ClientConfig(ClientBuilder b) {
    dispatcher = b.dispatcher;
    proxy = b.proxy;
    protocols = b.protocols;
    connectionSpecs = b.connectionSpecs;
    // List.copyOf gives an unmodifiable copy, so interceptors added to the builder afterwards are
    // not seen here; a null element throws NullPointerException.
    interceptors = List.copyOf(b.interceptors);
    networkInterceptors = List.copyOf(b.networkInterceptors);
    eventListenerFactory = b.eventListenerFactory;
    proxySelector = b.proxySelector;
    cookieJar = b.cookieJar;
    cache = b.cache;
    internalCache = b.internalCache;
    socketFactory = b.socketFactory;
    sslSocketFactory = b.sslSocketFactory;
    appLauncher = b.appLauncher;
    hostnameVerifier = b.hostnameVerifier;
    certificatePinner = b.certificatePinner;
    proxyAuthenticator = b.proxyAuthenticator;
    authenticator = b.authenticator;
    connectionPool = b.connectionPool;
    dns = b.dns;
    followSslRedirects = b.followSslRedirects;
    followRedirects = b.followRedirects;
    // Both retry flags take the builder's single retryOnConnectionFailure value, so they are
    // always equal.
    retryOnConnectionFailure = connectionRetryEnabled = b.retryOnConnectionFailure;
    callTimeout = b.callTimeout;
    connectTimeout = b.connectTimeout;
    readTimeout = b.readTimeout;
    writeTimeout = b.writeTimeout;
    pingInterval = b.pingInterval;
  }

  // Application interceptors, then the connection, then network interceptors; the exchange ends the chain.
  // With followRedirects, a 3xx's Location (resolved against the request's URL) is asked next, at most
  // 20 times; 307 and 308 keep the method and body, the others drop the body (a request that had one asks
  // with GET). The last answer is returned.
  public HttpResponse execute(HttpRequest request) throws IOException {
    // interceptors is unmodifiable, so the connection step and the network interceptors are added
    // to a new list instead.
    ArrayList chain = new ArrayList(interceptors);
    chain.add(new ConnectInterceptor(this));
    chain.addAll(networkInterceptors);
    HttpResponse r = new RealInterceptorChain(chain, 0, request, new StreamAllocation(this, request), null).proceed(request);
    // The header lookup ignores case, because Headers orders its names case-insensitively; a 3xx
    // answer without Location is returned as it is.
    for (int i = 0; followRedirects && i < 20 && List.of(301, 302, 303, 307, 308).contains(r.code) && r.headers.containsKey("Location"); i++) {
      // Among the five codes the loop lets in, only 307 and 308 are above 303.
      boolean keep = r.code > 303;
      request = new HttpRequest(new URL(new URL(request.url), r.headers.get("Location")).toString(), keep || request.body == null ? request.method : "GET", request.headers, keep ? request.body : null);
      r = new RealInterceptorChain(chain, 0, request, new StreamAllocation(this, request), null).proceed(request);
    }
    return r;
  }
}
