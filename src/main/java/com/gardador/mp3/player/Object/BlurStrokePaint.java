package com.gardador.mp3.player.Object;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

/**
 * Anti-aliased, round-capped 20-pixel stroke paint blurred by a 25-pixel normal mask; WaveformView
 * gives it a gradient shader per bar and draws its on-screen bars with it.
 */
final class BlurStrokePaint extends Paint {
    BlurStrokePaint(WaveformView view, int flags) {
        super(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.STROKE);
        setStrokeCap(Paint.Cap.ROUND);
        setStrokeWidth(20f);
        setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.NORMAL));
    }
}
