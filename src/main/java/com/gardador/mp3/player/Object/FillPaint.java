package com.gardador.mp3.player.Object;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Translucent fill painted over the whole glow bitmap each frame; it takes away part of what is
 * already there, so older glow bars fade out instead of piling up.
 */
final class FillPaint extends Paint {
    FillPaint(WaveformView view) {
        super(Paint.ANTI_ALIAS_FLAG);
        setColor(Color.argb(60, 0, 0, 0));
        setStyle(Paint.Style.FILL);
        // DST_OUT keeps each pixel's alpha times (1 - 60/255), about 76% per frame, so a glow
        // fades to under 10% in nine frames.
        setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }
}
