package com.gardador.mp3.player.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.PlayerFragment;
import com.gardador.mp3.player.ui.VisualizerFragment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Player screen: top bar, the rotating cover (PlayerFragment), the visualizer (VisualizerFragment)
 * and the control bar. Its views are static so the listener classes, the service and the other
 * screens can reach them; they point at the last created screen and are null before the first.
 */
public class AudioPlayerActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, Runnable {
    public static SeekBar progressBar;
    static TextView durationText;
    public static LinearLayout upperLayout;
    public static LinearLayout playLayout;
    static ImageButton shuffleButton;
    static ImageButton shuffleFillButton;
    static ImageButton repeatButton;
    static ImageButton repeatFillButton;
    static Context appContext;
    private static ImageButton playButton;
    private static ImageButton pauseButton;
    private static TextView titleText;
    private static TextView artistText;
    private static TextView elapsedText;
    /**
     * Receives the 200 ms ticks from ProgressUpdateRunnable; the same object is published as
     * AppState.updateHandler below.
     */
    Handler handler;
    AdLoader adLoader;
    int counter = 0;
    InterstitialAd interstitialAd;
    private ScheduledExecutorService scheduler;

    /**
     * Syncs play/pause with AppState.enabled (true while paused) and the shuffle and repeat icons
     * with the service's flags. Before the screen exists the views are null and nothing happens.
     */
    public static void updateButtons() {
        // A null view stops the whole method, so if the play views are null the shuffle and repeat
        // icons are not touched either.
        try {
            // Exactly one icon of each pair is visible, and the click listeners rely on that to
            // know whether a click means on or off.
            if (AppState.enabled) {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            } else {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            }

            if (SongService.shuffle) {
                shuffleButton.setVisibility(View.GONE);
                shuffleFillButton.setVisibility(View.VISIBLE);
            } else {
                shuffleButton.setVisibility(View.VISIBLE);
                shuffleFillButton.setVisibility(View.GONE);
            }

            if (SongService.repeat) {
                repeatButton.setVisibility(View.GONE);
                repeatFillButton.setVisibility(View.VISIBLE);
            } else {
                repeatButton.setVisibility(View.VISIBLE);
                repeatFillButton.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Shows the title and artist of AppState.items at currentIndex and the player's duration.
     */
    public static void updateSongInfo() {
        try {
            // An empty list or an index past the end is caught, and the old text stays.
            MediaItem item = AppState.items.get(AppState.currentIndex);
            titleText.setText(item.title);
            artistText.setText(item.artist);
            // Set last, so a null SongService.mediaPlayer still leaves the title and artist
            // updated.
            durationText.setText(MediaLibrary.formatDuration(SongService.mediaPlayer.getDuration()));
        } catch (NullPointerException | IndexOutOfBoundsException e) {

        }
    }

    /**
     * A new song has started: its details and the buttons are shown again.
     */
    public static void refreshPlayback() {
        updateSongInfo();
        updateButtons();
    }

    /**
     * The 200 ms tick on the main thread: the elapsed time of the current song.
     */
    static void updateElapsedTime(AudioPlayerActivity activity) {
        // The activity argument is not read. A null player leaves the text as it was.
        try {
            elapsedText.setText(MediaLibrary.formatDuration(SongService.mediaPlayer.getCurrentPosition()));
        } catch (NullPointerException e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialogs and the share chooser of the song menu are shown with this context.
        appContext = this;
        setContentView(R.layout.activity_audio_player);

        upperLayout = (LinearLayout) findViewById(R.id.upper_layout);
        playLayout = (LinearLayout) findViewById(R.id.player_play_layout);
        progressBar = (SeekBar) findViewById(R.id.player_progress);
        elapsedText = (TextView) findViewById(R.id.player_elapsed);
        durationText = (TextView) findViewById(R.id.player_duration);
        titleText = (TextView) findViewById(R.id.player_title);
        artistText = (TextView) findViewById(R.id.player_artist);
        playButton = (ImageButton) findViewById(R.id.player_play);
        pauseButton = (ImageButton) findViewById(R.id.player_pause);
        shuffleButton = (ImageButton) findViewById(R.id.player_shuffle);
        shuffleFillButton = (ImageButton) findViewById(R.id.player_shuffle_fill);
        repeatButton = (ImageButton) findViewById(R.id.player_repeat);
        repeatFillButton = (ImageButton) findViewById(R.id.player_repeat_fill);

        findViewById(R.id.player_close).setOnClickListener(new CloseActivityClickListener(this));
        findViewById(R.id.player_dismiss).setOnClickListener(new DismissActivityClickListener(this));
        findViewById(R.id.player_menu).setOnClickListener(new PopupMenuClickListener(this));
        // Play and pause have separate listeners because updateButtons shows only one of them at a
        // time.
        playButton.setOnClickListener(new StartPlaybackClickListener(this));
        pauseButton.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.player_next).setOnClickListener(new NextSongClickListener(this));
        findViewById(R.id.player_previous).setOnClickListener(new PreviousSongClickListener(this));
        shuffleButton.setOnClickListener(new EnableShuffleClickListener(this));
        shuffleFillButton.setOnClickListener(new DisableShuffleClickListener(this));
        repeatButton.setOnClickListener(new EnableRepeatClickListener(this));
        repeatFillButton.setOnClickListener(new DisableRepeatClickListener(this));
        progressBar.setOnSeekBarChangeListener(this);

        // Created before the scheduler below, whose runnable sends its ticks to this handler.
        this.handler = new PlayerUpdateHandler(this);
        // The service's ProgressHandler reports to the same handler.
        AppState.updateHandler = this.handler;
        this.adLoader = new AdLoader(this);

        // Every 200 ms a message goes to handler, which updates the elapsed time.
        this.scheduler = Executors.newScheduledThreadPool(1);
        // With a fixed delay, a slow tick pushes the next one back instead of letting them pile
        // up. The first tick comes 200 ms after creation.
        this.scheduler.scheduleWithFixedDelay(new ProgressUpdateRunnable(this), 200, 200, TimeUnit.MILLISECONDS);

        // After a configuration change the system restores the fragments itself, and adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.player_cover_frame, new PlayerFragment())
                    .add(R.id.player_visualizer_frame, new VisualizerFragment())
                    .commit();
        }

        updateSongInfo();
        updateButtons();

        // Reset first, so a screen opened with no player shows an empty bar.
        progressBar.setProgress(0);
        if (SongService.mediaPlayer != null) {
            // Max and progress are both in milliseconds, so a dragged progress value goes straight
            // to seekTo.
            progressBar.setMax(SongService.mediaPlayer.getDuration());
            progressBar.setProgress(SongService.mediaPlayer.getCurrentPosition());
            // A background thread moves the seek bar once a second; see run().
            new Thread(this).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service may have changed the song or the flags while this screen was hidden.
        updateButtons();
        updateSongInfo();
    }

    @Override
    protected void onDestroy() {
        // Otherwise the tick keeps messaging the closed screen.
        this.scheduler.shutdown();
        super.onDestroy();
    }

    /**
     * Every 15th counted action requests an interstitial; PlayerAdListener shows it once loaded.
     */
    void showInterstitial(String adUnit) {
        // countAction returns null when no ad is requested this time, and the last requested ad is
        // kept.
        InterstitialAd requested = AdLoader.countAction(this, adUnit, new PlayerAdListener(this, this));
        if (requested != null) {
            interstitialAd = requested;
        }
    }

    /**
     * Only a user drag seeks the player; the progress loop's updates are ignored.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        if (fromTouch && SongService.mediaPlayer != null) {
            // progress is a millisecond position because the bar's max is the duration.
            SongService.mediaPlayer.seekTo(progress);
            updateElapsedTime(this);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The progress loop: once a second the seek bar takes the player's position, until the track
     * ends, the player goes away or anything fails.
     */
    @Override
    public final void run() {
        try {
            // Read once before the loop. A null player throws here and ends the thread.
            int currentPosition = SongService.mediaPlayer.getCurrentPosition();
            int total = SongService.mediaPlayer.getDuration();
            // total is never reread, so the loop stops at the duration seen at start even if
            // another song begins.
            while (SongService.mediaPlayer != null && currentPosition < total) {
                // Sleeping first means the bar trails the player by up to a second.
                Thread.sleep(1000);
                currentPosition = SongService.mediaPlayer.getCurrentPosition();
                progressBar.setProgress(currentPosition);
            }
        } catch (InterruptedException e) {
            // An interrupt or any failure ends the loop quietly. Within this class, only onCreate
            // starts it again.
            return;
        } catch (Exception e) {
            return;
        }
    }
}
