package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core2.a1_2;
import app.core2.b1_2;
import app.core2.e0_2;
import app.core2.i0_2;
import app.core2.j0_2;
import app.core2.j_2;
import app.core2.v0_2;
import app.core2.w0;

import fa.g_2;

import java.io.IOException;

public class NoNetInterceptor implements j0_2 {
    public final Context context;

    public NoNetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final b1_2 intercept(i0_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        w0 request = realChain.f;
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return realChain.a(request);
            }
        }
        // offline: force the request to be answered from the cache
        v0_2 requestBuilder = new v0_2(request);
        j_2 cacheControl = j_2.n;
        String s = cacheControl.toString();
        if (s.isEmpty()) {
            ((e0_2) requestBuilder.c).g("Cache-Control");
        } else {
            ((e0_2) requestBuilder.c).h("Cache-Control", s);
        }
        w0 build = requestBuilder.b();
        b1_2 response = realChain.a(build);
        a1_2 responseBuilder = new a1_2(response);
        responseBuilder.f.h("Cache-Control", "public, only-if-cached, max-stale=" + 2592000);
        responseBuilder.f.g("Pragma");
        response = responseBuilder.a();
        return response;
    }
}
