/*
 * Tags each outgoing request with the platform and the device model and passes it down the chain.
 * Afterwards, if the device reports an available active network, it rewrites the response's
 * caching headers so that a cached copy has zero freshness. The request is changed before proceed
 * and the response after it, within one intercept call.
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.core2.ResponseBuilder;
import app.core2.HttpResponse;
import app.core2.InterceptorChain;
import app.core2.Interceptor;
import app.core2.RequestBuilder;

import http.RealInterceptorChain;

import java.io.IOException;

public class NetInterceptor implements Interceptor {
    public final Context context;

    public NetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) throws IOException {
        // The cast expects the concrete RealInterceptorChain; any other chain type fails with
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RequestBuilder requestBuilder = new RequestBuilder(realChain.request);
        // set replaces any value already stored under the same header name instead of adding a
        // second entry.
        requestBuilder.headers.set("platform", "android");
        requestBuilder.headers.set("device_model", Build.MODEL);
        HttpResponse response = realChain.proceed(requestBuilder.build());
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            // online: the response must not be served from cache later without revalidation
            ResponseBuilder responseBuilder = new ResponseBuilder(response);
            responseBuilder.headers.removeAll("Pragma");
            responseBuilder.headers.set("Cache-Control", "public,max-age=" + 0);
            response = responseBuilder.build();
        }
        return response;
    }
}
