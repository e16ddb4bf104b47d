package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.core2.a1_2;
import app.core2.b1_2;
import app.core2.e0_2;
import app.core2.i0_2;
import app.core2.j0_2;
import app.core2.v0_2;
import app.core2.w0;

import fa.g_2;

import java.io.IOException;

public class NetInterceptor implements j0_2 {
    public final Context context;

    public NetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final b1_2 intercept(i0_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        v0_2 requestBuilder = new v0_2(realChain.f);
        ((e0_2) requestBuilder.c).h("platform", "android");
        ((e0_2) requestBuilder.c).h("device_model", Build.MODEL);
        w0 build = requestBuilder.b();
        b1_2 response = realChain.a(build);
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            // online: the response must not be served from cache later without revalidation
            a1_2 responseBuilder = new a1_2(response);
            responseBuilder.f.g("Pragma");
            responseBuilder.f.h("Cache-Control", "public,max-age=" + 0);
            response = responseBuilder.a();
        }
        return response;
    }
}
