// Stand-in for an IronSource SDK controller internal: a session whose messages stay in memory.
package com.ironsource.sdk.controller;

import android.os.Handler;
import android.os.Looper;
import androidx.window.area.TaskRunnable;
import java.util.ArrayList;

public class t_2 {
    static int next;
    final int id = ++next;
    public final Channel V = new Channel();

    public int k() {
        return id;
    }

    public void a(String message) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(4, this, message));
    }

    public static class Channel {
        public final ArrayList<String> sent = new ArrayList<>();

        public void a(String message) {
            sent.add(message);
        }
    }
}
