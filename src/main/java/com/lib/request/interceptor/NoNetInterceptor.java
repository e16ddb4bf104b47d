/*
 * Passes requests through unchanged while the active network is connected. Otherwise it rewrites
 * the request to demand a cached answer and marks the returned response as usable from cache while
 * up to thirty days stale. A null ConnectivityManager or null network info is handled the same way
 * as being offline.
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core2.ResponseBuilder;
import app.core2.HttpResponse;
import app.core2.InterceptorChain;
import app.core2.Interceptor;
import app.core2.CacheControl;
import app.core2.RequestBuilder;
import app.core2.HttpRequest;

import http.RealInterceptorChain;

import java.io.IOException;

public class NoNetInterceptor implements Interceptor {
    public final Context context;

    public NoNetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        HttpRequest request = realChain.request;
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // isConnected is stricter than the isAvailable test in NetInterceptor, so a network
            // that is available but not connected takes the offline path here.
            if (networkInfo != null && networkInfo.isConnected()) {
                return realChain.proceed(request);
            }
        }
        // offline: force the request to be answered from the cache
        RequestBuilder requestBuilder = new RequestBuilder(request);
        String s = CacheControl.FORCE_CACHE.toString();
        // An empty directive string removes the header rather than writing an empty value.
        if (s.isEmpty()) {
            requestBuilder.headers.removeAll("Cache-Control");
        } else {
            requestBuilder.headers.set("Cache-Control", s);
        }
        HttpResponse response = realChain.proceed(requestBuilder.build());
        ResponseBuilder responseBuilder = new ResponseBuilder(response);
        // 2592000 seconds is 30 days (30 × 86400), the staleness allowed when this response is
        // later read from cache.
        responseBuilder.headers.set("Cache-Control", "public, only-if-cached, max-stale=" + 2592000);
        responseBuilder.headers.removeAll("Pragma");
        return responseBuilder.build();
    }
}
