/*
 * An ImageView whose height follows its width: after normal measuring, the height is set to twice
 * the width minus 30 pixels.
 */
package com.gardador.mp3.player.Object;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LongSquareImageview extends ImageView
{
    public LongSquareImageview(Context context)
    {
        super(context);
    }

    public LongSquareImageview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LongSquareImageview(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured width of 200 gives a height of 370. The height spec is ignored, and
        // widths under 15 give a negative height.
        setMeasuredDimension(getMeasuredWidth(), (getMeasuredWidth() << 1)-30);
    }
}
