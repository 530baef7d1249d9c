package com.gardador.mp3.player.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.gardador.mp3.player.ShadowPlayingVisualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The styled visualizers of the player screen's album-art page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayingVisualizer.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class VisualizerTest {

    @Test
    public void theWavesStyleDrawsTheCapturedSpectrumOnItsSurface() throws InterruptedException {
        StyledVisualizerView view = new StyledVisualizerView(RuntimeEnvironment.getApplication(), 10, 0, 0, true);
        // What the system does once the surface is ready: capture starts.
        view.surfaceCreated(view.getHolder());
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
        CountDownLatch frames = new CountDownLatch(2);
        RenderThread render = new RenderThread(new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return canvas;
            }

            @Override
            public void unlockCanvasAndPost(Canvas posted) {
                frames.countDown();
            }
        }, view);
        render.setRunning(true);
        render.start();
        assertTrue(frames.await(10, TimeUnit.SECONDS));
        render.setRunning(false);
        render.join();
        view.surfaceDestroyed(view.getHolder());

        ShadowCanvas drawn = shadowOf(canvas);
        // 50 rings of four lines a frame; the first ring's opacity is twice the first FFT bin.
        assertTrue(drawn.getLinePaintHistoryCount() >= 200);
        assertEquals(80, Color.alpha(drawn.getDrawnLine(0).paint.getColor()));
    }
}
