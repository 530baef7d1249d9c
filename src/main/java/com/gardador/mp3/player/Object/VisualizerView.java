/*
 * A plain View that keeps a Rect matching its current size, plus a public byte array, waveform,
 * which starts null for callers to fill.
 */
package com.gardador.mp3.player.Object;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class VisualizerView extends View {
        public Rect bounds = new Rect();
        public byte[] waveform = null;

        public VisualizerView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // bounds spans the origin to the new size, for example 0,0 to 1080,400.
            bounds.set(0, 0, w, h);
        }
    }
