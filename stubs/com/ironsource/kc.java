// Stand-in for an IronSource SDK internal: a WebView host that runs script in its page once loaded.
package com.ironsource;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.window.area.TaskRunnable;
import app.actions.ActionRunnable;

public class kc {
    public WebView c;
    public boolean f;

    public kc(Context context) {
        c = new WebView(context);
        c.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.post(new ActionRunnable(kc.this, 8));
            }
        });
    }

    public void a(String script) {
        c.post(new TaskRunnable(8, this, script));
    }
}
