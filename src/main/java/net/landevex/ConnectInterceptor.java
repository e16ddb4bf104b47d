/*
 * Interceptor step that gets a connection for the request, wraps it in an Exchange and passes the
 * request on down the chain. It casts the chain to RealInterceptorChain to read the request,
 * stream allocation and three timeouts, and takes the ping interval and retry flag from the client
 * config. The stream allocation's findConnection returns a connection whose newExchange builds the
 * Exchange. That exchange is stored on the allocation under its lock before proceed is called with
 * it and the allocation's current connection.
 */
package net.landevex;

import app.core2.HttpResponse;
import app.core2.Interceptor;
import app.core2.InterceptorChain;
import app.core2.ClientConfig;
import app.core2.HttpRequest;

import http.Exchange;
import http.RealInterceptorChain;

import java.io.IOException;

public final class ConnectInterceptor implements Interceptor {
    public final ClientConfig client;

    public ConnectInterceptor(ClientConfig client) {
        this.client = client;
    }

    @Override
    public HttpResponse intercept(InterceptorChain chain) throws IOException {
        // Any other InterceptorChain implementation makes this cast throw ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        HttpRequest request = realChain.request;
        StreamAllocation streamAllocation = realChain.streamAllocation;
        // Every method except GET asks for extensive health checks: POST gives true, GET gives
        // false.
        boolean doExtensiveHealthChecks = !request.method.equals("GET");
        int connectTimeout = realChain.connectTimeout;
        int readTimeout = realChain.readTimeout;
        int writeTimeout = realChain.writeTimeout;
        int pingInterval = client.pingInterval;
        boolean podConnectionRetryEnabled = client.connectionRetryEnabled;
        Exchange exchange;
        try {
            exchange = streamAllocation.findConnection(connectTimeout, readTimeout, writeTimeout, pingInterval,
                    podConnectionRetryEnabled, doExtensiveHealthChecks).newExchange(client, realChain, streamAllocation);
            // Code that synchronizes on the same lock sees the new exchange only after this
            // assignment.
            synchronized (streamAllocation.lock) {
                streamAllocation.exchange = exchange;
            }
        } catch (IOException e) {
            // Only IOExceptions from finding the connection or building the exchange are wrapped;
            // those thrown by proceed pass through unchanged.
            throw new ConnectionException(e);
        }
        return realChain.proceed(request, streamAllocation, exchange, streamAllocation.connection());
    }

}
