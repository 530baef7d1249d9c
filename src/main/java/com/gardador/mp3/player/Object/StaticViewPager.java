package com.gardador.mp3.player.Object;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the waveform page (layout fragment1); setting its adapter builds the page at once.
 */
public class StaticViewPager extends ViewPager {

    public StaticViewPager(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls; neither constructor adds behaviour to
     * ViewPager.
     */
    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
