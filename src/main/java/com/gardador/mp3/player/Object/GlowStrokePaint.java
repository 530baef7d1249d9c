/*
 * Anti-aliased, round-capped stroke paint in a warm semi-transparent tone, blurred by a 25-pixel
 * normal mask. No stroke width is set. WaveformView draws its offscreen-bitmap bars with it.
 */
package com.gardador.mp3.player.Object;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;

final class GlowStrokePaint extends Paint {
    GlowStrokePaint(WaveformView view, int flags) {
        super(Paint.ANTI_ALIAS_FLAG);
        setColor(Color.argb(220, 192, 169, 128));
        setStyle(Paint.Style.STROKE);
        setStrokeCap(Paint.Cap.ROUND);
        setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.NORMAL));
    }
}
