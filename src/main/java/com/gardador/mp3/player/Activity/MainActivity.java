/*
 * Sets up the main screen: the tab fragment, a two-row side menu handled by MenuItemClickListener,
 * and an interstitial whose unit id comes from the "purchase_item" preference. On each resume a
 * BackgroundImageLoader is posted to the header image. Back first pops any screen on the fragment
 * back stack, such as the equalizer. Otherwise the first Back asks for a second press, and a
 * second one hands backPressCount to RateDialogHelper. blurBitmap is a static helper that returns
 * a scaled, blurred copy of a bitmap.
 */
package com.gardador.mp3.player.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.gardador.mp3.player.Equelizer.EqualizerFragment;
import com.gardador.mp3.player.Object.ItemInfo;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.RateDialogHelper;
import com.gardador.mp3.player.adapter.MenuAdapter;
import com.gardador.mp3.player.ui.MainTabFragment;

import java.util.ArrayList;

/**
 * Launcher screen: the tab fragment, a side menu with a header image, and the chosen background
 * behind everything.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity {

    public ImageView drawerImage;
    public View mainLayout;
    /**
     * Counts Back presses on the tabs for the press-again prompt.
     */
    public int backPressCount = 0;
    public InterstitialAd interstitialAd;
    /**
     * The container the equalizer fragment is added to; it is visible only while that fragment is
     * on the back stack.
     */
    private View equalizerLayout;

    /**
     * Returns a blurred copy of the bitmap, scaled by scale first. Pure Java, so radii past the
     * RenderScript limit of 25 work; a radius below 1 gives null.
     */
    public static Bitmap blurBitmap(Bitmap sentBitmap, float scale, int radius) {
        // Scaling comes first, so the blur runs on fewer pixels: a 400 px wide bitmap with scale
        // 0.25 is blurred at 100 px. The copy is made mutable because setPixels is called on it at
        // the end.
        int width = Math.round(sentBitmap.getWidth() * scale);
        int height = Math.round(sentBitmap.getHeight() * scale);
        sentBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        // The check comes after the scale and the copy, so both allocations still happen when the
        // result is null.
        if (radius < 1) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // div is the window width in pixels; radius 2 gives a 5-pixel window.
        int div = radius + radius + 1;
        int r[] = new int[wh];
        int g[] = new int[wh];
        int b[] = new int[wh];
        int rsum, gsum, bsum, x, y, i, p, yp, yi, yw;
        int vmin[] = new int[Math.max(w, h)];

        // Each tap is weighted r1 - abs(i), which rises to radius + 1 at the centre, so the
        // weights add up to ((div + 1) / 2) squared. For radius 2 the weights are 1, 2, 3, 2, 1,
        // summing to 9. dv maps each weighted sum straight to its average. A channel sum is at
        // most 255 * divsum, so it always indexes inside dv's 256 * divsum entries.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int dv[] = new int[256 * divsum];
        for (i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }

        yw = yi = 0;
        // A ring of the div channel triples currently inside the window; stackpointer marks its
        // centre.
        int[][] stack = new int[div][3];
        int stackpointer;
        int stackstart;
        int[] sir;
        int rbs;
        int r1 = radius + 1;
        int routsum, goutsum, boutsum;
        int rinsum, ginsum, binsum;

        // First pass: blurs each row of pix into r, g and b, leaving pix unchanged.
        for (y = 0; y < h; y++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            // Fills the window around x = 0. Indexes past either edge are clamped, so the edge
            // pixel is repeated. The left half and the centre go into the out sums, the right half
            // into the in sums.
            for (i = -radius; i <= radius; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            stackpointer = radius;

            // Slides the window right by one pixel per step. The weighted sum loses the out sums,
            // the oldest entry leaves the out sums and is overwritten by the entering pixel, and
            // that pixel joins the in sums. The in sums are then added to the weighted sum, and
            // the new centre moves from the in sums to the out sums. Each step therefore costs the
            // same whatever the radius.
            for (x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                stackstart = stackpointer - radius + div;
                sir = stack[stackstart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                // vmin holds the index of the pixel that enters at each x, clamped to the last
                // column; it is computed on the first row and reused for every row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[yw + vmin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                sir = stack[(stackpointer) % div];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi++;
            }
            yw += w;
        }
        // Second pass: blurs each column of the row results in r, g and b and writes them into
        // pix, so the output combines both passes.
        for (x = 0; x < w; x++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            // yp starts radius rows above the top, and Math.max clamps those taps to row 0.
            yp = -radius * w;
            for (i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;

                sir = stack[i + radius];

                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = r1 - Math.abs(i);

                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }

                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackpointer = radius;
            for (y = 0; y < h; y++) {
                // Keeps the source alpha and puts the averaged colour channels back.
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                stackstart = stackpointer - radius + div;
                sir = stack[stackstart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                // Here vmin is overwritten with row offsets (row times w) for the column pass;
                // they are computed in the first column and reused for the others.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + vmin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += w;
            }
        }

        // The pixels go into the mutable copy made above, so the caller's bitmap is left as it was
        // passed.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainLayout = findViewById(R.id.mainLayout);
        drawerImage = (ImageView) findViewById(R.id.drawerImage);
        equalizerLayout = findViewById(R.id.main_equalizer_container);
        findViewById(R.id.main_back).setOnClickListener(new MainBackClickListener(this));

        // Side menu: the screens that no other control opens.
        ArrayList menuItems = new ArrayList();
        // Rows are added in the order MenuItemClickListener expects: equalizer at position 0,
        // background at position 1.
        ItemInfo equalizerItem = new ItemInfo();
        equalizerItem.name = getString(R.string.main_menu_equalizer);
        equalizerItem.iconId = R.drawable.main_menu_equalizer;
        menuItems.add(equalizerItem);
        ItemInfo backgroundItem = new ItemInfo();
        backgroundItem.name = getString(R.string.main_menu_background);
        backgroundItem.iconId = R.drawable.main_menu_background;
        menuItems.add(backgroundItem);
        MenuAdapter menuAdapter = new MenuAdapter(this);
        ListView menuList = (ListView) findViewById(R.id.main_menu_list);
        menuList.setAdapter(menuAdapter);
        menuAdapter.replaceItems(menuItems);
        menuList.setOnItemClickListener(new MenuItemClickListener());

        // Added only on the first creation; after recreation the fragment manager restores the tab
        // fragment, and adding it again would give a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_tab_container, new MainTabFragment()).commit();
        }

        // The ad starts loading straight away, and MainAdListener is attached after loadAd is
        // called.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(PreferenceHelper.getString(this, "purchase_item"));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(this, getApplicationContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so it runs after layout, when the header has a drawing cache to blur; it runs on
        // every resume so a background chosen meanwhile shows.
        drawerImage.post(new BackgroundImageLoader(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes a screen shown over the tabs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Hidden before the pop so the emptied container is not left showing over the tabs.
            equalizerLayout.setVisibility(View.GONE);
            super.onBackPressed();
            return;
        }
        // The first Back on the tabs only warns and posts ResetCounterRunnable to run 2 seconds
        // later; a Back while the count is still non-zero goes to the rate dialog.
        if (backPressCount == 0) {
            backPressCount++;
            Toast.makeText(this, R.string.main_press_back_again, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ResetCounterRunnable(this), 2000L);
        } else {
            RateDialogHelper.showRateDialog(this, backPressCount);
        }
    }

    /**
     * Side-menu rows: 0 shows the equalizer over the tabs until Back, 1 opens the background
     * chooser.
     */
    final class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView parent, View view, int position, long id) {
            if (position == 0) {
                // This check keeps repeated taps from adding a second equalizer on top of the
                // first.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    equalizerLayout.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.main_equalizer_container, new EqualizerFragment())
                            .addToBackStack(null).commit();
                }
            } else if (position == 1) {
                // Opens the chooser as a separate screen; onResume runs again when the user
                // returns.
                startActivity(new Intent(MainActivity.this, ImageSelectActivity.class));
            }
        }
    }
}
