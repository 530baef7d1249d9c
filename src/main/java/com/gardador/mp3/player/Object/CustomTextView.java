/*
 * Sets a TextView's typeface from a font file in the app assets, named by an XML attribute. Each
 * constructor passes its attribute set to applyCustomFont, which reads the first entry of
 * ResourceIdTables.singleAttrIds and, when a value is present, loads assets/fonts/ followed by
 * that value.
 */
package com.gardador.mp3.player.Object;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gardador.mp3.player.ResourceIdTables;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    /**
     * Built in code, there is no attribute set, so the default typeface stays.
     */
    public CustomTextView(final Context context) {
        super(context);
        applyCustomFont(null);
    }

    public CustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public CustomTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(attrs);
    }

    private void applyCustomFont(final AttributeSet attrs) {
        if (attrs != null) {

            TypedArray array = getContext().obtainStyledAttributes(attrs, ResourceIdTables.singleAttrIds);
            // Index 0 refers to the first id in singleAttrIds; when the attribute is absent this
            // gives null and the typeface is left unchanged.
            String fontName = array.getString(0);

            if (fontName != null) {
                Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(customFont);
            }

            // recycle hands the TypedArray back for reuse, so it must come after the last read
            // from it.
            array.recycle();
        }
    }
}
