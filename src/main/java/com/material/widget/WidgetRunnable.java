/*
 * Runs the composer's work once and then shuts its executor down, so the composer takes no further
 * tasks.
 */
package com.material.widget;

import composer.VideoComposer;

public class WidgetRunnable implements Runnable {
    final VideoComposer composer;

    public WidgetRunnable(VideoComposer composer, int kind) {
        this.composer = composer;
    }

    @Override
    public void run() {
        composer.compose();
        composer.executor.shutdown();
    }
}
