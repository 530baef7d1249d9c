/*
 * Robolectric tests that open the background chooser from the main screen's side menu, choose a
 * background and check that the main screen shows it. Setup builds the chooser from the intent the
 * main screen started, then stops the main screen as if covered. Each test taps a grid cell,
 * checks which cell carries the marker, leaves through the back button and checks the main
 * layout's background and the drawer header. The bundled test picks a resource cell; the gallery
 * test answers a pick request with a served PNG.
 */
package com.gardador.mp3.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.gardador.mp3.player.Host;
import com.gardador.mp3.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background chooser, opened from the main screen's side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundChooserTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ImageSelectActivity chooser;
    private GridView grid;

    @Before
    public void openChooser() {
        Host.start();
        controller = Host.launchMain();
        main = controller.get();
        ListView menu = (ListView) main.findViewById(R.id.main_menu_list);
        // Row 1 of the side menu starts the chooser. Its intent is read back from the shadow, so
        // the chooser is built with the same extras the main screen sent.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The main screen goes through pause and stop, as when the chooser covers it. backToMain
        // later runs restart and resume, so the main screen reads the choice on its way back.
        controller.pause().stop();
        chooser = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup().visible().get();
        Host.settle();
        grid = (GridView) chooser.findViewById(R.id.imageSelectGrid);
    }

    private boolean marked(int cell) {
        return grid.getChildAt(cell).findViewById(R.id.imageSelectMarker).getVisibility() == View.VISIBLE;
    }

    /** The header shows a bitmap drawn from another one: the blurred copy, not the image itself. */
    private void assertBlurredCopyInHeader() {
        Bitmap header = ((BitmapDrawable) main.drawerImage.getDrawable()).getBitmap();
        assertNotNull(shadowOf(header).getCreatedFromBitmap());
    }

    private void backToMain() {
        chooser.findViewById(R.id.imageSelectBack).performClick();
        // The back button must finish the chooser before the main screen is brought back.
        assertTrue(chooser.isFinishing());
        controller.restart().resume();
        Host.settle();
    }

    @Test
    public void bundledBackgroundShowsOnTheMainScreen() {
        // At the start, cell 1 holds the marker. Tapping cell 3 must move the marker there and
        // clear it from cell 1.
        assertTrue(marked(1));
        grid.getChildAt(3).performClick();
        Host.settle();
        assertTrue(marked(3));
        assertFalse(marked(1));
        backToMain();
        assertEquals(R.drawable.bg_lavender, shadowOf(main.mainLayout.getBackground()).getCreatedFromResId());
        assertBlurredCopyInHeader();
    }

    @Test
    public void galleryImageShowsOnTheMainScreen() throws IOException {
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri uri = Uri.parse("content://photos/picked/7");
        // The one-element array keeps the stream the supplier returns. assertSame then proves the
        // background was decoded from that very stream.
        InputStream[] served = new InputStream[1];
        shadowOf(chooser.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            served[0] = new ByteArrayInputStream(png.toByteArray());
            return served[0];
        });
        // Cell 0 starts an ACTION_PICK for a result instead of choosing a background.
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Host.settle();
        // After the pick, the grid holds 6 cells, and the last one (index 5) carries the marker.
        assertEquals(6, grid.getAdapter().getCount());
        assertTrue(marked(5));
        assertFalse(marked(1));
        backToMain();
        Bitmap background = ((BitmapDrawable) main.mainLayout.getBackground()).getBitmap();
        assertSame(served[0], shadowOf(background).getCreatedFromStream());
        assertBlurredCopyInHeader();
    }
}
