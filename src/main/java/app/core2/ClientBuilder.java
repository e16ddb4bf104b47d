/*
 * Collects the settings for a network client before it is built. The no-argument constructor fills
 * in defaults, and the other constructor copies each setting from an existing ClientConfig so the
 * copy can be changed without touching the source. Only the two interceptor lists get new list
 * objects; every other object, such as the dispatcher and the connection pool, is shared by
 * reference with that ClientConfig. Interceptors are added through the public lists or
 * addNetworkInterceptor, and the non-final fields can be reassigned directly.
 */
package app.core2;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import media.BitmapHolder;
import platform.NullProxySelector;
import tools.AppLauncher;
import tools.HostnameVerifiers;

public final class ClientBuilder {

    public final Dispatcher dispatcher;

    /**
     * Left null by the no-argument constructor; only the copy constructor sets it.
     */
    public Proxy proxy;
    public final List protocols;
    public final List connectionSpecs;
    /**
     * Each builder gets a new ArrayList in both constructors, so appending here never changes a
     * ClientConfig's list.
     */
    public final ArrayList interceptors;

    public final ArrayList networkInterceptors;
    public EventListenerFactory eventListenerFactory;
    public final ProxySelector proxySelector;
    public final CookieJar cookieJar;

    /**
     * This and cache stay null in the no-argument constructor.
     */
    public InternalCache internalCache;

    public BitmapHolder cache;
    public final SocketFactory socketFactory;

    /**
     * This and appLauncher stay null unless copied from a ClientConfig or assigned directly.
     */
    public SSLSocketFactory sslSocketFactory;
    public AppLauncher appLauncher;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner certificatePinner;
    public final CookieJar proxyAuthenticator;
    public final CookieJar authenticator;
    public final ConnectionPool connectionPool;
    public final Dns dns;
    public final boolean followSslRedirects;
    public final boolean followRedirects;
    public final boolean retryOnConnectionFailure;
    public final int callTimeout;

    /**
     * Unlike callTimeout and pingInterval, these three are not final and may be reassigned after
     * construction; the no-argument constructor sets each to 10000.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public final int pingInterval;

    public ClientBuilder() {
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.dispatcher = new Dispatcher();
        // The default lists are assigned as they are, not copied into new lists.
        this.protocols = ClientConfig.DEFAULT_PROTOCOLS;
        this.connectionSpecs = ClientConfig.DEFAULT_CONNECTION_SPECS;
        this.eventListenerFactory = EventListener.factory(EventListener.NONE);
        ProxySelector proxySelector = ProxySelector.getDefault();
        // ProxySelector.getDefault returns null when no system-wide selector is set, so a
        // NullProxySelector takes its place and the field is not left null.
        this.proxySelector = proxySelector == null ? new NullProxySelector() : proxySelector;
        this.cookieJar = CookieJar.NO_COOKIES;
        this.socketFactory = SocketFactory.getDefault();
        this.hostnameVerifier = HostnameVerifiers.DEFAULT;
        this.certificatePinner = CertificatePinner.DEFAULT;
        // One constant fills both the proxy authenticator and the authenticator.
        CookieJar cookieJar = CookieJar.NONE;
        this.proxyAuthenticator = cookieJar;
        this.authenticator = cookieJar;
        this.connectionPool = new ConnectionPool();
        this.dns = Dns.DEFAULT;
        this.followSslRedirects = true;
        this.followRedirects = true;
        this.retryOnConnectionFailure = true;
        this.callTimeout = 0;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.pingInterval = 0;
    }

    public final void addNetworkInterceptor(Interceptor interceptor) {
        // Appends at the end, so network interceptors keep the order they were added in; the list
        // accepts duplicates.
        this.networkInterceptors.add(interceptor);
    }

    public ClientBuilder(ClientConfig okHttpClient) {
        ArrayList arrayList = new ArrayList();
        this.interceptors = arrayList;
        ArrayList arrayList2 = new ArrayList();
        this.networkInterceptors = arrayList2;
        // The dispatcher here, and the connection pool below, are the same objects the config
        // holds, so state in them is shared with that config.
        this.dispatcher = okHttpClient.dispatcher;
        this.proxy = okHttpClient.proxy;
        this.protocols = okHttpClient.protocols;
        this.connectionSpecs = okHttpClient.connectionSpecs;
        // addAll copies the elements into this builder's own lists, so the builder and the config
        // can each gain interceptors without affecting the other.
        arrayList.addAll(okHttpClient.interceptors);
        arrayList2.addAll(okHttpClient.networkInterceptors);
        this.eventListenerFactory = okHttpClient.eventListenerFactory;
        this.proxySelector = okHttpClient.proxySelector;
        this.cookieJar = okHttpClient.cookieJar;
        this.cache = okHttpClient.cache;
        this.internalCache = okHttpClient.internalCache;
        this.socketFactory = okHttpClient.socketFactory;
        this.sslSocketFactory = okHttpClient.sslSocketFactory;
        this.appLauncher = okHttpClient.appLauncher;
        this.hostnameVerifier = okHttpClient.hostnameVerifier;
        this.certificatePinner = okHttpClient.certificatePinner;
        this.proxyAuthenticator = okHttpClient.proxyAuthenticator;
        this.authenticator = okHttpClient.authenticator;
        this.connectionPool = okHttpClient.connectionPool;
        this.dns = okHttpClient.dns;
        this.followSslRedirects = okHttpClient.followSslRedirects;
        this.followRedirects = okHttpClient.followRedirects;
        this.retryOnConnectionFailure = okHttpClient.retryOnConnectionFailure;
        this.callTimeout = okHttpClient.callTimeout;
        this.connectTimeout = okHttpClient.connectTimeout;
        this.readTimeout = okHttpClient.readTimeout;
        this.writeTimeout = okHttpClient.writeTimeout;
        this.pingInterval = okHttpClient.pingInterval;
    }
}
