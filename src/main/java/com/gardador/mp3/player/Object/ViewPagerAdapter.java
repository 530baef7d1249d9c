/*
 * Pager adapter with a single page whose view is a new WaveformView tagged "vv_sea". The view
 * itself is returned as the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same view from the container.
 */
package com.gardador.mp3.player.Object;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewPagerAdapter extends PagerAdapter {

    private final Context context;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // Only positions 0 and 3 build a view; with getCount returning 1, the pager asks only for
        // position 0.
        switch (position) {
            case 3:
            case 0:
                view = new WaveformView(this.context);
                view.setTag("vv_sea");
                break;
        }
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
