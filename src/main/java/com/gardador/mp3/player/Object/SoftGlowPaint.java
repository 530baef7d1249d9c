/*
 * Anti-aliased, round-capped 10-pixel stroke paint in a pale semi-transparent tone, blurred by a
 * 15-pixel normal mask; WaveformView draws the line through its bar tops with it.
 */
package com.gardador.mp3.player.Object;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;

final class SoftGlowPaint extends Paint {
    SoftGlowPaint(WaveformView view, int flags) {
        super(Paint.ANTI_ALIAS_FLAG);
        setColor(Color.argb(200, 227, 242, 249));
        setStyle(Paint.Style.STROKE);
        setStrokeWidth(10f);
        setStrokeCap(Paint.Cap.ROUND);
        setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL));
    }
}
