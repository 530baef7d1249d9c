/*
 * Sets the drawerImage view and the main layout background from saved preferences. With an empty
 * FILEIMAGE it uses the drawable id stored under DRAWABLEIMAGE and blurs a 40% copy with
 * RenderScript; otherwise FILEIMAGE is parsed as a URI, decoded and blurred by
 * MainActivity.blurBitmap. The main layout gets the unblurred image in both paths, and a failed
 * blur falls back to the plain image.
 */
package com.gardador.mp3.player.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import com.gardador.mp3.player.PreferenceHelper;

import java.io.IOException;
import java.io.InputStream;

final class BackgroundImageLoader implements Runnable {

    private MainActivity activity;

    /**
     * @param mainActivity the mainActivity to set
     */
    BackgroundImageLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        final String fileImage = PreferenceHelper.getString(activity.getApplicationContext(), "FILEIMAGE");
        if (fileImage.equalsIgnoreCase("")) {
            try {
                activity.drawerImage.setImageResource(
                        PreferenceHelper.getDrawableId(activity.getApplicationContext(), "DRAWABLEIMAGE"));
                // The drawing cache must be on for getDrawingCache to return the view's rendered
                // pixels, which are what gets blurred.
                activity.drawerImage.setDrawingCacheEnabled(true);
                final Bitmap headerBitmap = activity.drawerImage.getDrawingCache();
                // Scaling to 40% shrinks the blur work: a 1080 x 600 cache becomes 432 x 240 after
                // Math.round.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(headerBitmap,
                        Math.round(headerBitmap.getWidth() * 0.4f),
                        Math.round(headerBitmap.getHeight() * 0.4f), false);
                final Bitmap output = Bitmap.createBitmap(scaledBitmap);
                final RenderScript rs = RenderScript.create(activity);
                final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                final Allocation inAlloc = Allocation.createFromBitmap(rs, scaledBitmap);
                final Allocation outAlloc = Allocation.createFromBitmap(rs, output);
                intrinsicBlur.setRadius(5.0f);
                intrinsicBlur.setInput(inAlloc);
                intrinsicBlur.forEach(outAlloc);
                // copyTo must run before rs.destroy, which releases the context the allocations
                // belong to.
                outAlloc.copyTo(output);
                rs.destroy();
                activity.drawerImage.setImageBitmap(output);
                activity.drawerImage.invalidate();
            } catch (Exception ex) {
                // Any failure while blurring, including a null drawing cache, leaves the plain
                // resource on the view; a second failure is ignored.
                try {
                    activity.drawerImage.setImageResource(PreferenceHelper.getDrawableId(
                            activity.getApplicationContext(), "DRAWABLEIMAGE"));
                } catch (Exception exception) {
                }
            }
            // The main layout gets the unblurred resource whether or not the blur worked.
            activity.mainLayout.setBackgroundResource(PreferenceHelper.getDrawableId(
                    activity.getApplicationContext(), "DRAWABLEIMAGE"));
        } else {
            Bitmap bitmap = null;
            // try-with-resources closes the stream; an IOException on opening leaves both views
            // unchanged and is only printed.
            try (InputStream in = activity.getContentResolver().openInputStream(
                    Uri.parse(PreferenceHelper.getString(activity.getApplicationContext(), "FILEIMAGE")))) {
                bitmap = BitmapFactory.decodeStream(in);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                try {
                    activity.drawerImage.setImageBitmap(bitmap);
                    activity.drawerImage.setDrawingCacheEnabled(true);
                    // The bitmap is shown first so that the drawing cache holds it as the view
                    // renders it, and that cache is what blurBitmap receives.
                    Bitmap bm = MainActivity.blurBitmap(activity.drawerImage.getDrawingCache(), 1.0f, 70);
                    activity.drawerImage.setImageBitmap(bm);
                    activity.drawerImage.invalidate();
                } catch (Exception e) {
                    // If blurring throws, the unblurred image becomes the view's background
                    // instead.
                    activity.drawerImage.setBackgroundDrawable(drawable);
                }
                activity.mainLayout.setBackgroundDrawable(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
