package com.gardador.mp3.player.ui;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws a StyledVisualizerView on its surface while running: each frame fetches fresh audio data
 * and draws it on the locked canvas, which is then posted.
 */
final class RenderThread extends Thread {
    private SurfaceHolder holder;
    private StyledVisualizerView view;
    /**
     * volatile, so that setRunning(false) from the UI thread is seen by the loop; the join in
     * surfaceDestroyed depends on this.
     */
    private volatile boolean running = false;

    RenderThread(SurfaceHolder holder, StyledVisualizerView view) {
        this.holder = holder;
        this.view = view;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            // A surface that is not ready yet gives no canvas; the frame is skipped.
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                continue;
            }
            try {
                // Fetch and draw run back to back under the holder's lock, so each frame draws the
                // data just fetched.
                synchronized (holder) {
                    view.updateData();
                    view.onDraw(canvas);
                }
            } finally {
                // This is in finally so that a throwing draw still unlocks; the surface cannot be
                // locked again until it is.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
