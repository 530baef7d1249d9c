/*
 * Robolectric tests of the full player screen, reached the way a user reaches it. setUp seeds a
 * three-song album, opens its song list, taps Play All and then the now-playing bar, and builds
 * AudioPlayerActivity from the intent that bar started for a result. Tests tap player controls and
 * check the static SongService player, its ShadowMediaPlayer data source and the screen's views.
 * ShadowPlayingVisualizer is installed as a shadow; its capturing instance is read back to trigger
 * captures and to check release. make and showPage reach package-private classes of the ui package
 * and fix the random draws of VisualizerFragment.
 */
package com.gardador.mp3.player.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardador.mp3.player.Host;
import com.gardador.mp3.player.Object.WaveformView;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.ShadowPlayingVisualizer;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;
import com.gardador.mp3.player.ui.VisualizerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player screen, opened from the now-playing bar of an album's song list while it plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayingVisualizer.class)
public class PlayerScreenTest {
    /**
     * Paths returned by Host.addSong in album order One, Two, Three; assertPlaying compares the
     * player's data source against these.
     */
    private String[] songs = new String[3];
    private flexibleactivity list;
    private AudioPlayerActivity player;
    /**
     * Kept so tests can drive the player screen through pause, stop and destroy and then check
     * what closing released.
     */
    private ActivityController<AudioPlayerActivity> screen;

    @Before
    public void openPlayer() {
        Host.start();
        songs[0] = Host.addSong("One", "Ann Lee", "Days", "Pop", 200000);
        songs[1] = Host.addSong("Two", "Ann Lee", "Days", "Pop", 180000);
        songs[2] = Host.addSong("Three", "Ann Lee", "Days", "Pop", 240000);
        Intent open = new Intent().putExtra("albumname", 1L).putExtra("name", "Days").putExtra("type", 1);
        list = Robolectric.buildActivity(flexibleactivity.class, open).setup().get();
        // Play All must start playback, and settle, before the bar is tapped, since the player is
        // opened from a list that is already playing.
        list.findViewById(R.id.flexPlayAll).performClick();
        Host.settle();
        list.findViewById(R.id.play_layout).performClick();
        // The player is built from the very intent the bar started, request code 15, so it
        // receives whatever extras the list passed.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(15, started.requestCode);
        screen = Robolectric.buildActivity(AudioPlayerActivity.class, started.intent).setup();
        player = screen.get();
        Host.settle();
    }

    private void click(int id) {
        player.findViewById(id).performClick();
        Host.settle();
    }

    private boolean shown(int id) {
        return player.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * song is 0, 1 or 2; a switch must change three things together: the media player's data
     * source, its playing state and the title on screen.
     */
    private void assertPlaying(int song) {
        assertEquals(DataSource.toDataSource(songs[song]), shadowOf(SongService.mediaPlayer).getDataSource());
        assertTrue(SongService.mediaPlayer.isPlaying());
        assertEquals(new String[] {"One", "Two", "Three"}[song],
                ((TextView) player.findViewById(R.id.player_title)).getText().toString());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringSongs() {
        assertPlaying(0);
        click(R.id.player_next);
        assertPlaying(1);
        click(R.id.player_next);
        assertPlaying(2);
        // From the third song, previous goes back to the second and not to the first.
        click(R.id.player_previous);
        assertPlaying(1);
    }

    @Test
    public void pauseAndPlaySwapTheButtons() {
        assertTrue(shown(R.id.player_pause));
        click(R.id.player_pause);
        assertFalse(SongService.mediaPlayer.isPlaying());
        assertTrue(shown(R.id.player_play));
        assertFalse(shown(R.id.player_pause));
        click(R.id.player_play);
        assertPlaying(0);
        assertTrue(shown(R.id.player_pause));
        assertFalse(shown(R.id.player_play));
    }

    @Test
    public void shuffleAndRepeatSwitchOnAndOff() {
        // Each mode is shown by two views: tapping the outline icon sets the static flag and swaps
        // in the filled icon, and tapping the filled one clears it again.
        click(R.id.player_shuffle);
        assertTrue(SongService.shuffle);
        assertTrue(shown(R.id.player_shuffle_fill));
        assertFalse(shown(R.id.player_shuffle));
        click(R.id.player_repeat);
        assertTrue(SongService.repeat);
        assertTrue(shown(R.id.player_repeat_fill));
        click(R.id.player_shuffle_fill);
        click(R.id.player_repeat_fill);
        assertFalse(SongService.shuffle);
        assertFalse(SongService.repeat);
        assertTrue(shown(R.id.player_shuffle));
        assertTrue(shown(R.id.player_repeat));
    }

    @Test
    public void draggingTheSeekBarSeeksAndTheTimeMoves() throws ReflectiveOperationException {
        SeekBar bar = (SeekBar) player.findViewById(R.id.player_progress);
        assertEquals(200000, bar.getMax());
        // The listener is called with fromUser true, as a drag does: 65000 ms into the 200000 ms
        // song, the bar's maximum.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 65000, true);
        Host.settle();
        assertEquals(65000, SongService.mediaPlayer.getCurrentPosition(), 100);
        // Two more seconds of playback bring the position to about 67000 ms.
        Host.settleFor(2000);
        // The screen's and the visualizer's 200 ms ticks run on real scheduler threads, whose
        // timing a test cannot rely on: each tick is run once here and its message handled.
        new ProgressUpdateRunnable(player).run();
        ((Runnable) make("ProgressTickRunnable", player.getSupportFragmentManager()
                .findFragmentById(R.id.player_visualizer_frame))).run();
        Host.settle();
        TextView elapsed = (TextView) player.findViewById(R.id.player_elapsed);
        // 65 s plus 2 s is 67 s, shown as minutes and seconds with spaces around the colon and a
        // trailing space; the buffer-duration text must match.
        assertEquals("01 : 07 ", elapsed.getText().toString());
        assertEquals("01 : 07 ", ((TextView) player.findViewById(R.id.textBufferDuration)).getText().toString());
    }

    @Test
    public void deletingThePlayingSongFromTheMenuPlaysTheNextOne() {
        click(R.id.player_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // As a tap does: the item's listener runs and the popup closes, so no shown popup outlives the test.
        menu.getMenu().performIdentifierAction(R.id.DeleteSongFile, 0);
        // Positive confirms the delete: the file of song One must be gone from disk and playback
        // must move on to song Two.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(new File(songs[0]).exists());
        assertPlaying(1);
    }

    @Test
    public void closeReturns15() {
        click(R.id.player_close);
        assertTrue(player.isFinishing());
        // The result code is 15, the same value as the request code the song list used.
        assertEquals(15, shadowOf(player).getResultCode());
    }

    @Test
    public void fullscreenHidesAndShowsTheBars() {
        View fullscreen = player.findViewById(R.id.fullScreen);
        // The same button toggles both ways: the first tap hides the top and play bars and sets
        // FLAG_FULLSCREEN, and the second restores both and clears the flag.
        fullscreen.performClick();
        assertFalse(shown(R.id.upper_layout));
        assertFalse(shown(R.id.player_play_layout));
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        fullscreen.performClick();
        assertTrue(shown(R.id.upper_layout));
        assertTrue(shown(R.id.player_play_layout));
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void closingTheScreenReleasesTheWaveformCapture() {
        showPage(R.id.btnnext1, 1);
        // The capture is read before destroy, so the check is made on the instance the waveform
        // page created.
        ShadowPlayingVisualizer capture = ShadowPlayingVisualizer.capturing;
        screen.pause().stop().destroy();
        assertTrue(capture.released);
    }

    @Test
    public void closingTheScreenStopsTheVisualizersTick() throws ReflectiveOperationException {
        // The fragment is fetched before destroy, while the fragment manager still holds it;
        // scheduler is private and so is read by reflection.
        Object visualizer = player.getSupportFragmentManager().findFragmentById(R.id.player_visualizer_frame);
        Field scheduler = VisualizerFragment.class.getDeclaredField("scheduler");
        scheduler.setAccessible(true);
        screen.pause().stop().destroy();
        assertTrue(((ExecutorService) scheduler.get(visualizer)).isShutdown());
    }

    @Test
    public void closingTheScreenStopsTheVisualizerSwaps() {
        screen.pause().stop().destroy();
        // -1 is set after destroy as a marker: if 16 s pass and it is still -1, no swap drew a new
        // number after closing.
        VisualizerFragment.randomNumber = -1;
        // the swap would have drawn a new page 15 s after the screen opened
        Host.settleFor(16000);
        assertEquals(-1, VisualizerFragment.randomNumber);
    }

    /** A package-private class of ui, made as its package makes it. */
    private static Object make(String name, Object... args) throws ReflectiveOperationException {
        // Takes the first declared constructor; because their order is not specified, the named
        // class should have one constructor whose parameters match args.
        Constructor<?> made = Class.forName("com.gardador.mp3.player.ui." + name).getDeclaredConstructors()[0];
        made.setAccessible(true);
        return made.newInstance(args);
    }

    /** Taps a visualizer button of the screen while the random draw gives value. */
    private void showPage(int button, int value) {
        // Every nextInt call returns value whatever its bound, so each random choice the fragment
        // makes while this is set lands on value.
        VisualizerFragment.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
        player.findViewById(button).performClick();
        // 100 ms lets the page switch the tap scheduled run.
        Host.settleFor(100);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theWaveformPageDrawsBarsFromTheCapture() {
        // The random visualizer button draws 1, which is the waveform page.
        ShadowPlayingVisualizer.capturing = null;
        showPage(R.id.btnnext1, 1);
        ShadowPlayingVisualizer.capturing.triggerDataCapture();
        WaveformView view = (WaveformView) player.getWindow().getDecorView().findViewWithTag("vv_sea");
        // The bitmap takes the view's laid-out size, and createBitmap throws if the view has zero
        // width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The first rectangle drawn is the first bar: its bottom is at the view's height and its
        // top must fall within 1 px of three quarters of it.
        ShadowCanvas.RectPaintHistoryEvent bar = shadowOf(canvas).getDrawnRect(0);
        // Samples 64 above the middle line reach three quarters of the height from the top.
        assertEquals(view.getHeight(), bar.bottom, 0);
        assertEquals(view.getHeight() * 3 / 4, bar.top, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aStyledPageDrawsTheCapturedSpectrumOnItsSurface() throws Exception {
        // The random button draws 2: the album-art page with the waves style.
        showPage(R.id.btnnext1, 2);
        // Host.find returns the first SurfaceView in the window's tree, the styled page's drawing
        // surface.
        SurfaceView view = Host.find(player.getWindow().getDecorView(), SurfaceView.class);
        SurfaceHolder holder = view.getHolder();
        // What the system does once the surface is ready: capture starts.
        shadowOf(view).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(holder));
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
        // The latch waits for two posted frames, so the assertions see at least two full frames of
        // drawing.
        CountDownLatch frames = new CountDownLatch(2);
        // The fake holder returns the same canvas on every lock, so each frame's drawing adds to
        // one ShadowCanvas history, and each post counts down the latch.
        Thread render = (Thread) make("RenderThread", new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return canvas;
            }

            @Override
            public void unlockCanvasAndPost(Canvas posted) {
                frames.countDown();
            }
        }, view);
        Method running = render.getClass().getMethod("setRunning", boolean.class);
        running.setAccessible(true);
        // setRunning is set true before start and false after two frames; join then waits for the
        // thread to end, so the canvas is no longer drawn on when it is read.
        running.invoke(render, true);
        render.start();
        // The 10 s limit fails the test instead of hanging it if the thread never posts.
        assertTrue(frames.await(10, TimeUnit.SECONDS));
        running.invoke(render, false);
        render.join();
        // Mirrors the system tearing the surface down, so capture stops as it would on a device.
        shadowOf(view).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceDestroyed(holder));

        ShadowCanvas drawn = shadowOf(canvas);
        // 50 rings of four lines a frame; the first ring's opacity is twice the first FFT bin.
        assertTrue(drawn.getLinePaintHistoryCount() >= 200);
        assertEquals(80, Color.alpha(drawn.getDrawnLine(0).paint.getColor()));
    }
}
