/*
 * Holds the loading mask and progress view shown over the clip video.
 */
package com.videoclip;

import android.view.View;

public class VideoClipBinding {
    public final View loadingMask, loadingView;

    public VideoClipBinding(View loadingMask, View loadingView) {
        this.loadingMask = loadingMask;
        this.loadingView = loadingView;
    }
}
