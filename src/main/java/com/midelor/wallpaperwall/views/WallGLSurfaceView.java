/*
 * A GLSurfaceView that draws through a WallpaperRenderer, which it creates in preview mode, and
 * turns each touch-down into a request for the renderer to change the wallpaper. When previewMode
 * is false, a tap counts only if the stored interval_times preference is -1. The SharedPreferences
 * object is fetched once and then kept in PrefsManager's cache.
 */
package com.midelor.wallpaperwall.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import wallcore.WallpaperRenderer;

import java.util.HashMap;

import wallprefs.PrefsManager;

public class WallGLSurfaceView extends GLSurfaceView {
    public final WallpaperRenderer renderer;

    public WallGLSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WallpaperRenderer wallpaperRenderer = new WallpaperRenderer(context);
        this.renderer = wallpaperRenderer;
        wallpaperRenderer.previewMode = true;
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, so this order must stay. The chooser asks for 8-bit RGBA, a 16-bit depth
        // buffer and no stencil.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(1);
        setPreserveEGLContextOnPause(true);
        setRenderer(wallpaperRenderer);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        WallpaperRenderer wallpaperRenderer = this.renderer;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (!wallpaperRenderer.previewMode) {
                PrefsManager prefsManager = PrefsManager.getInstance(wallpaperRenderer.context);
                HashMap cache = prefsManager.prefsCache;
                SharedPreferences preferences = (SharedPreferences) cache.get("wallpaper_wall_prefs");
                // The cache is filled lazily, so later taps reuse the same preferences object.
                if (preferences == null) {
                    preferences = prefsManager.context.getSharedPreferences("wallpaper_wall_prefs", Context.MODE_PRIVATE);
                    cache.put("wallpaper_wall_prefs", preferences);
                }
                // outside preview a tap only counts when the interval is set to -1
                if (preferences.getLong("interval_times", 600000L) != -1L) {
                    return true;
                }
            }
            wallpaperRenderer.changeRequested = true;
        }
        // Every event is consumed, including moves and ups, so touches on this surface never reach
        // parent views.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
