/*
 * Shows a SeekBar standing upright by swapping width and height while measuring and sizing,
 * rotating the canvas before the parent draws, and turning vertical touch positions into progress.
 * The top is the maximum and the bottom is zero; setProgress and touch moves both call
 * onSizeChanged again.
 */
package com.gardador.mp3.player.Equelizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.gardador.mp3.player.AdLoader;

public class VerticalSeekBar extends SeekBar {
    private int width;
    private int height;
    private int oldWidth;
    private int oldHeight;

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new AdLoader(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new AdLoader(context);
    }

    public VerticalSeekBar(Context context) {
        super(context);

    }

    protected void onDraw(Canvas c) {

        // Rotating by -90 degrees and shifting by the height puts the parent's left-to-right track
        // on a bottom-to-top line inside the view.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);


    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures with the specs swapped, as a horizontal bar; the results are swapped
        // back and 30 pixels are added to the height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth() + 30);
    }


    @Override
    protected synchronized void onSizeChanged(
            int w, int h, int oldw, int oldh) {
        // The parent gets the swapped sizes so that it lays the track out along the view's height;
        // the real sizes are kept for setProgress.
        super.onSizeChanged(h, w, oldh, oldw);
        this.width = w;
        this.height = h;
        this.oldWidth = oldw;
        this.oldHeight = oldh;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                this.setSelected(true);
                this.setPressed(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // With max 3000 and height 600, y = 150 gives 3000 - 750 = 2250; a point below the
                // view gives a negative value, which setProgress turns into 0. Only moves change
                // progress, so a tap alone leaves it unchanged.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_UP:
                this.setSelected(false);
                this.setPressed(false);
                break;
            default:
                break;
        }
        return true;

    }

    public synchronized void setProgress(int progress) {
        if (progress >= 0) {
            super.setProgress(progress);
        } else {
            super.setProgress(0);
        }
        // Re-running onSizeChanged with the stored sizes makes the parent recompute its layout for
        // the new progress before the redraw.
        onSizeChanged(width, height, oldWidth, oldHeight);
        invalidate();
    }

}
