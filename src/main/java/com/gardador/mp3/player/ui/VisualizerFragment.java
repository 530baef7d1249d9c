/*
 * Hosts the now-playing visualizer screen. onCreateView inflates the layout and stores the buttons
 * and seek bar in static fields that the listener and runnable classes reach directly. It sets
 * their visibility from the service state and starts four timed jobs: a 2 s controls toggle, a
 * once-a-second progress loop on a new thread, a 15 s child-fragment swap and a 200 ms message
 * tick. The child area shows a waveform or album-art fragment chosen by randomNumber. onDestroy
 * stops the tick scheduler and the swap handler, and each new view overwrites the static fields.
 */
package com.gardador.mp3.player.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class VisualizerFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, Runnable {
    /**
     * This static handler is created when the class loads, on that thread's looper. onCreateView
     * posts the 2 s controls toggle here.
     */
    public static Handler delayHandler = new Handler();
    /**
     * ControlsVisibilityRunnable shows the play layout while this is true and hides it otherwise.
     */
    public static boolean listVisible = false;
    public static int selectedIndex = 0;
    public static ImageButton shuffleButton;
    public static ImageButton repeatButton;
    public static ImageButton shuffleFillButton;
    public static ImageButton repeatFillButton;
    public static ImageButton nextAltButton;
    public static ImageButton previousButton;
    /**
     * Holds a value from 0 to 8 drawn by random.nextInt(9). showFragment picks the waveform for 0
     * or 1 and album art for 2 to 8.
     */
    public static int randomNumber;
    /**
     * Carries the self-reposting 15 s swap; onDestroy removes all of its callbacks.
     */
    public static Handler swapHandler = new Handler();
    public static Runnable controlsUpdater;
    public static ImageButton fullScreenButton;
    /**
     * ControlsVisibilityRunnable hides the overlay buttons and clears this flag when it is true,
     * and only shows them when it is false.
     */
    public static boolean controlsVisible = true;
    /**
     * Created in onCreateView, so it stays null until the first view is made.
     */
    public static Random random;
    public static SeekBar progressBar;
    public static LinearLayout playLayout;
    public static Fragment currentFragment = null;
    /**
     * Holds the activity from the latest onCreateView; updateButtonVisibility and onResume use it
     * for the service check.
     */
    private static Context context;
    private static ImageButton nextButton;
    private static ImageButton backButton;
    private static ImageButton pauseButton;
    private static ImageButton playButton;
    static TextView elapsedText;
    /**
     * Package-visible so the play/pause listeners can ask it for an interstitial.
     */
    AdLoader adLoader;
    /**
     * Receives the 200 ms tick messages that ProgressTickRunnable sends.
     */
    Handler messageHandler;
    private View rootView;
    /**
     * Captured once in onCreateView; run() polls the player only when this was true at that point.
     */
    private boolean serviceRunning;
    /**
     * A one-thread scheduler for the 200 ms tick, shut down in onDestroy.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Shows exactly one button of each pair: pause or play, repeat or filled repeat, shuffle or
     * filled shuffle. The repeat and shuffle pairs follow the SongService flags the same way in
     * both branches. The play/pause pair depends on the service: while it runs, AppState.enabled
     * true shows play; with no service, enabled true shows pause. A NullPointerException, such as
     * before the buttons are bound, stops the update and leaves the remaining buttons as they
     * were.
     */
    public static void updateButtonVisibility() {

        try {
            if (MediaLibrary.isServiceRunning(SongService.class.getName(), context)) {
                if (AppState.enabled) {
                    pauseButton.setVisibility(ImageButton.GONE);
                    playButton.setVisibility(ImageButton.VISIBLE);
                } else {
                    pauseButton.setVisibility(ImageButton.VISIBLE);
                    playButton.setVisibility(ImageButton.GONE);
                }

                if (SongService.repeat) {
                    repeatButton.setVisibility(ImageButton.GONE);
                    repeatFillButton.setVisibility(ImageButton.VISIBLE);
                } else {
                    repeatButton.setVisibility(ImageButton.VISIBLE);
                    repeatFillButton.setVisibility(ImageButton.GONE);
                }

                if (SongService.shuffle) {
                    shuffleButton.setVisibility(ImageButton.GONE);
                    shuffleFillButton.setVisibility(ImageButton.VISIBLE);
                } else {
                    shuffleButton.setVisibility(ImageButton.VISIBLE);
                    shuffleFillButton.setVisibility(ImageButton.GONE);
                }
            } else {
                if (AppState.enabled) {
                    pauseButton.setVisibility(ImageButton.VISIBLE);
                    playButton.setVisibility(ImageButton.GONE);
                } else {
                    pauseButton.setVisibility(ImageButton.GONE);
                    playButton.setVisibility(ImageButton.VISIBLE);
                }

                if (SongService.repeat) {
                    repeatButton.setVisibility(ImageButton.GONE);
                    repeatFillButton.setVisibility(ImageButton.VISIBLE);
                } else {
                    repeatButton.setVisibility(ImageButton.VISIBLE);
                    repeatFillButton.setVisibility(ImageButton.GONE);
                }

                if (SongService.shuffle) {
                    shuffleButton.setVisibility(ImageButton.GONE);
                    shuffleFillButton.setVisibility(ImageButton.VISIBLE);
                } else {
                    shuffleButton.setVisibility(ImageButton.VISIBLE);
                    shuffleFillButton.setVisibility(ImageButton.GONE);
                }
            }
        } catch (NullPointerException e) {

        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.visualizerfragment, viewGroup, false);


        serviceRunning = MediaLibrary.isServiceRunning(SongService.class.getName(), getActivity());
        context = getActivity();


        this.adLoader = new AdLoader(getActivity());

        progressBar = (SeekBar) this.rootView.findViewById(R.id.progressBar);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setProgress(0);
        // The max is set only when the service is running, because mediaPlayer is read from it.
        if (serviceRunning) {
            progressBar.setMax(SongService.mediaPlayer.getDuration());
        }

        elapsedText = (TextView) this.rootView.findViewById(R.id.textBufferDuration);

        playLayout = (LinearLayout) this.rootView.findViewById(R.id.play_layout);
        // The play layout starts hidden; ControlsVisibilityRunnable shows it only when listVisible
        // is true.
        playLayout.setVisibility(View.GONE);

        backButton = (ImageButton) this.rootView.findViewById(R.id.btnBack);
        pauseButton = (ImageButton) this.rootView.findViewById(R.id.btnPause);
        nextButton = (ImageButton) this.rootView.findViewById(R.id.btnNext);
        playButton = (ImageButton) this.rootView.findViewById(R.id.btnPlay);
        shuffleButton = (ImageButton) this.rootView.findViewById(R.id.btnShuffle);
        repeatButton = (ImageButton) this.rootView.findViewById(R.id.btnRepeat);

        shuffleFillButton = (ImageButton) this.rootView.findViewById(R.id.btnShuffle_fill);
        repeatFillButton = (ImageButton) this.rootView.findViewById(R.id.btnRepeat_fill);
        nextAltButton = (ImageButton) this.rootView.findViewById(R.id.btnnext1);
        previousButton = (ImageButton) this.rootView.findViewById(R.id.btnPrevious);

        // The six paired buttons must be bound before this call, because it sets the visibility of
        // each of them.
        updateButtonVisibility();

        fullScreenButton = (ImageButton) this.rootView.findViewById(R.id.fullScreen);
        random = new Random();
        // Example: a draw of 1 shows the waveform and a draw of 5 shows album art, so two of the
        // nine values pick the waveform.
        randomNumber = random.nextInt(9);
        Log.e("RandomNumber", String.valueOf(randomNumber));


        showFragment();

        this.scheduler = Executors.newScheduledThreadPool(1);
        this.messageHandler = new VisualizerUpdateHandler(this);
        controlsUpdater = new ControlsVisibilityRunnable(this);

        // The controls are hidden 2 s after the view is created, which shows them.
        controlsVisible = true;
        delayHandler.postDelayed(controlsUpdater, 2000);


        // Starts this fragment's own run() loop, which moves the seek bar once a second. The
        // next-track listener starts another such loop after each change.
        new Thread(this).start();

        // The child fragment is swapped every 15 s; the runnable posts itself again until the
        // fragment is destroyed.
        swapHandler.postDelayed(new PeriodicRandomRunnable(this), 15000);

        // The first tick comes 200 ms after creation, and each later tick comes 200 ms after the
        // previous one finishes.
        this.scheduler.scheduleWithFixedDelay(new ProgressTickRunnable(this), 200, 200, TimeUnit.MILLISECONDS);


        fullScreenButton.setOnClickListener(new FullscreenToggleListener(this));


        this.rootView.setOnTouchListener(new ControlsTouchListener(this));

        nextAltButton.setOnClickListener(new RandomFragmentClickListener(this));

        previousButton.setOnClickListener(new ShuffleFragmentClickListener(this));

        shuffleButton.setOnClickListener(new ShuffleOnClickListener(this));

        shuffleFillButton.setOnClickListener(new ShuffleOffClickListener(this));

        repeatButton.setOnClickListener(new RepeatOnClickListener(this));

        repeatFillButton.setOnClickListener(new RepeatOffClickListener(this));

        // btnBack goes to the previous track and btnNext to the next one; btnPause and btnPlay
        // each get a different play/pause listener.
        backButton.setOnClickListener(new PreviousSongClickListener(this));

        pauseButton.setOnClickListener(new PlayPauseButtonListener(this));

        playButton.setOnClickListener(new PlayPauseDelayListener(this));

        nextButton.setOnClickListener(new NextSongClickListener(this));


        return rootView;
    }


    /**
     * Replaces the child in R.id.frame with a new instance on each call. A NullPointerException,
     * such as from a missing fragment manager while detached, or an IllegalStateException from
     * committing after state is saved, is logged. Any other exception is dropped, so the periodic
     * swap keeps running.
     */
    public final void showFragment() {


        try {


            if (randomNumber <= 1) {
                currentFragment = new WaveformFragment();
            } else {
                currentFragment = new AlbumArtFragment();
            }
            if (currentFragment != null) {

                getFragmentManager().beginTransaction().replace(R.id.frame, currentFragment).commit();
                Log.e("Fragment", "fragment");
            }
        } catch (NullPointerException e) {

            Log.e("AllSong_Fragment", "Error in creating fragment   " + e);


        } catch (IllegalStateException e) {

            Log.e("AllSong_Fragment12", "Error in creating fragment   " + e);


        } catch (Exception e) {

        }

    }


    /**
     * Only user drags seek the player. mediaPlayer jumps to the dragged progress, read as
     * milliseconds because the max is the player's duration, and the elapsed text shows the
     * position read before the jump. Updates with fromTouch false, such as those from the progress
     * loop, do nothing here. With no mediaPlayer the bar is reset to 0, and any exception is
     * logged. Example: dragging to 60000 seeks to the one-minute mark.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

        try {


            if (SongService.mediaPlayer != null) {
                if (fromTouch == true) {
                    Log.e("progressdvvvddsdsdsdsv", String.valueOf(progress));
                    int duration = SongService.mediaPlayer.getDuration();


                    int currentPosition = SongService.mediaPlayer.getCurrentPosition();

                    Log.e("musictimeghsufeghh", String.valueOf(duration+"  "+currentPosition));

                    Log.e("starttime", String.valueOf(((float) currentPosition /40)+" "+duration+" "+currentPosition));

                    progressBar.setProgress(currentPosition);
                    SongService.mediaPlayer.seekTo(progress);
                    elapsedText.setText(MediaLibrary.formatDuration(currentPosition));
                    new Thread(this).stop();
                }
            } else if (SongService.mediaPlayer == null) {
                seekBar.setProgress(0);
            }

        } catch (Exception e) {
            Log.e("seek bar", "" + e);
        }


    }

    /**
     * No action is taken at the start or end of a drag; seeking happens in onProgressChanged as
     * the bar moves.
     */
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }


    /**
     * The loop stops at the end of the track, when mediaPlayer becomes null, or on any error, including
     * interrupt.
     */
    public final void run() {
        int currentPosition;
        int total;


        // When the service was not running at creation, nothing is polled and the thread ends at
        // once.
        if (serviceRunning) {
            currentPosition = SongService.mediaPlayer.getCurrentPosition();
            total = SongService.mediaPlayer.getDuration();

            // total is read once before the loop, so the loop keeps that end point for as long as
            // it runs.
            while (SongService.mediaPlayer != null && (currentPosition < total)) {
                try {
                    // Example: at 30000 of 180000 ms, the loop makes about 150 one-second passes
                    // before currentPosition reaches total.
                    Thread.sleep(1000);
                    currentPosition = SongService.mediaPlayer.getCurrentPosition();
                    progressBar.setProgress(currentPosition);
                } catch (InterruptedException ex) {
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }

    }


    @Override
    public final void onResume() {
        super.onResume();

        // Uses the context stored by onCreateView. With the service running, the buttons are
        // refreshed and the seek bar takes the current position and duration; with no service the
        // view keeps its current state.
        if (MediaLibrary.isServiceRunning(SongService.class.getName(), context)) {

            updateButtonVisibility();

            progressBar.setProgress(SongService.mediaPlayer.getCurrentPosition());
            progressBar.setMax(SongService.mediaPlayer.getDuration());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Otherwise the tick and the 15 s swap outlive the closed screen.
        this.scheduler.shutdown();
        // Passing null removes every pending runnable and message on swapHandler, including the
        // self-reposting swap.
        swapHandler.removeCallbacksAndMessages(null);
    }


}
