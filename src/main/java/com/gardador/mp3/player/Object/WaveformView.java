/*
 * Draws the waveform samples held by VisualizerView as glowing vertical bars, one for every fourth
 * sample. Each frame first draws bars into an offscreen bitmap that persists across frames, covers
 * that bitmap with fillPaint and copies it to the screen. It then draws gradient-shaded bars and a
 * line through the bar tops straight onto the canvas. Nothing is drawn until waveform is set.
 */
package com.gardador.mp3.player.Object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class WaveformView extends VisualizerView {
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint strokePaint;
    private Paint glowPaint;
    private Paint softPaint;
    private Paint fillPaint = new FillPaint(this);

    public WaveformView(Context context) {
        super(context);
        this.strokePaint = new BlurStrokePaint(this, 1);
        this.glowPaint = new GlowStrokePaint(this, 1);
        this.softPaint = new SoftGlowPaint(this, 1);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform != null) {
            // The bitmap and its canvas are made once, at the first canvas size, and reused for
            // every later frame.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if (bitmapCanvas == null) {
                bitmapCanvas = new Canvas(bitmap);
            }

            {

                Path path = new Path();

                // One bar per four samples, drawn into the offscreen bitmap
                for (int i = 0; i < waveform.length / 4; i++) {

                    // i << 2 << 2 is i * 16, so each bar is 10 pixels wide and centred on x = 16i,
                    // and it reads sample 4i. For example, i = 3 reads waveform[12] and spans x 43
                    // to 53.
                    int x1 = (i << 2 << 2 ) - 5;
                    int x2 = (i << 2 << 2) + 5;

                    int y1 =  bounds.height();
                    // The sample plus 128 is cast to byte, which flips its sign bit. That value
                    // times half the height, divided by 128, is added to the middle line. With
                    // height 200: sample 0 gives -128, so y2 = 100 - 100 = 0 (the top); sample -1
                    // gives 127, so y2 = 199; sample -128 gives 0, so y2 = 100.
                    int y2= bounds.height() - bounds.height() / 2 + (byte) (waveform[i << 2] + 128) * (bounds.height() / 2) / 128;

                    bitmapCanvas.drawRect(x1, y2, x2, y1, glowPaint);
                }


                // The bitmap is never cleared, so fillPaint is painted over it each frame after
                // the new bars and earlier frames stay beneath.
                bitmapCanvas.drawPaint(fillPaint);

                canvas.drawBitmap(bitmap, new Matrix(), null);

                for (int i = 0; i < waveform.length / 4; i++) {
                    int x1 = (i << 2 << 2) - 5;
                    int x2 = (i << 2 << 2) + 5;
                    int y1 = bounds.height();
                    int y2 = bounds.height() - bounds.height() / 2 + (byte) (waveform[i << 2] + 128) * (bounds.height() / 2) / 128;

                    int[] mColor = {Color.argb(120, 227, 242, 249), Color.argb(120, 80, 202, 247), Color.argb(120, 0, 119, 242),
                            Color.argb(120, 2, 51, 144)};

                    // A new vertical gradient for each bar runs from that bar's top y2 to the
                    // bottom, so every bar shows the full pale-to-deep-blue range whatever its
                    // height, mirrored beyond its ends.
                    strokePaint.setShader(new LinearGradient(0, y2, 0, y1, mColor, null, Shader.TileMode.MIRROR));

                    canvas.drawRect(x1, y2, x2, y1, strokePaint);

                    // The path starts at the first bar's top centre and joins each later top
                    // centre, tracing the outline that softPaint draws after the loop.
                    if (i == 0) {
                        path.moveTo(x1 + 5, y2);
                    } else {
                        path.lineTo(x1 + 5, y2);
                    }
                }

                canvas.drawPath(path, softPaint);
            }
        }
    }
}
