package com.gardador.mp3.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.gardador.mp3.player.Equelizer.EqualizerService;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Started service that owns the one MediaPlayer, plays AppState.items[AppState.currentIndex] on
 * every start, and shows the playback notification with its controls.
 */
public class SongService extends Service {
    /** The one player; null while the service is not running. */
    public static MediaPlayer mediaPlayer;
    public static RemoteControlClient remoteControlClient;
    /** True while remoteControlClient exists and is registered. */
    public static boolean remoteControlEnabled = false;
    public static boolean shuffle = false;
    public static boolean repeat = false;
    /** Used by the shuffle paths whether or not the service runs, so it exists from class load. */
    public static Random random = new Random();
    public static boolean playing = false;
    public static boolean serviceStopped = false;

    /** Notification id; NotificationBroadcast cancels the same id. */
    static final int NOTIFICATION_ID = 1111;
    /**
     * Used only on Android 8.0 and later, where onCreate creates the channel before any
     * notification is posted.
     */
    private static final String CHANNEL_ID = "playback";
    private static final String ACTION_PREVIOUS = "com.tutorialsface.audioplayer.previous";
    private static final String ACTION_PLAY = "com.tutorialsface.audioplayer.play";
    private static final String ACTION_PAUSE = "com.tutorialsface.audioplayer.pause";
    private static final String ACTION_NEXT = "com.tutorialsface.audioplayer.next";
    private static final String ACTION_DELETE = "com.tutorialsface.audioplayer.delete";

    public boolean playbackError = false;
    private ProgressHandler progressHandler;
    private final ProgressTick progressTick = new ProgressTick();
    private AudioManager audioManager;
    private ComponentName mediaButtonReceiver;

    public SongService() {
    }

    public static void toggleShuffle() {
        shuffle = !shuffle;
    }

    public static void enableShuffle() {
        shuffle = true;
    }

    public static void toggleRepeat() {
        repeat = !repeat;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static player lives as long as the service; onDestroy releases it and sets it back
        // to null.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new SongCompletionListener(this));
        mediaPlayer.setOnErrorListener(new SongServiceErrorListener(this));

        // Created here, before onStartCommand sends to mainHandler; a Handler built in onCreate
        // runs its messages on the main thread.
        AppState.mainHandler = new Handler(new PlaybackStartCallback(this));
        AppState.serviceHandler = new Handler(new PlayPauseCallback(this));

        // Progress is pushed once a second, only while a prepared track plays (ProgressHandler
        // divides by the duration).
        progressHandler = new ProgressHandler(this);
        progressHandler.postDelayed(progressTick, 1000);

        // Media keys and the lock-screen controls are delivered to NotificationBroadcast.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mediaButtonReceiver = new ComponentName(this, NotificationBroadcast.class);
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiver);
        remoteControlClient = new RemoteControlClient(PendingIntent.getBroadcast(this, 0,
                mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE));
        audioManager.registerRemoteControlClient(remoteControlClient);
        remoteControlClient.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY
                | RemoteControlClient.FLAG_KEY_MEDIA_PAUSE
                | RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE
                | RemoteControlClient.FLAG_KEY_MEDIA_NEXT
                | RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS
                | RemoteControlClient.FLAG_KEY_MEDIA_STOP);
        // Set only after registration succeeds, so playSong never updates an unregistered client.
        remoteControlEnabled = true;

        // Channels exist only from API 26; older releases post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.playback_channel), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        // The equalizer attaches to this player's audio session.
        startService(new Intent(this, EqualizerService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The "Array" extra only fills an empty list: in the same process it is the same list, and
        // replacing it would break screens that share AppState.items.
        if (intent != null && AppState.items.isEmpty() && intent.getSerializableExtra("Array") != null) {
            // The cast checks only that the extra is an ArrayList; the element type is not
            // checked.
            AppState.items = (ArrayList<MediaItem>) intent.getSerializableExtra("Array");
        }
        // Every start plays the current item: list screens restart a running service to switch
        // songs.
        if (AppState.currentIndex >= 0 && AppState.currentIndex < AppState.items.size()) {
            AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());
        }
        // After the process is killed the system may restart the service with a null intent, hence
        // the null check above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick before the player is released and nulled.
        progressHandler.removeCallbacksAndMessages(null);
        playing = false;
        // Cleared before unregistering, so playSong stops updating the client.
        remoteControlEnabled = false;
        audioManager.unregisterRemoteControlClient(remoteControlClient);
        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        remoteControlClient = null;
        mediaPlayer.release();
        mediaPlayer = null;
        AppState.enabled = true;
        stopForeground(true);
        // A new service creates a new player, so the equalizer is attached again then.
        stopService(new Intent(this, EqualizerService.class));
    }

    /**
     * Reuses the one player: reset, set the source, prepare and start.
     */
    public void playSong(String path, MediaItem item) throws IOException {
        // playing stays false while prepare blocks, so the progress tick sends nothing then; an
        // IOException from setDataSource or prepare leaves it false and reaches the caller.
        playing = false;
        // reset returns the reused player to the idle state, the only state in which setDataSource
        // is allowed.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
        mediaPlayer.start();
        playing = true;
        if (remoteControlEnabled) {
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
            // Passing true discards earlier metadata, so no field from the previous song remains.
            remoteControlClient.editMetadata(true)
                    .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, item.title)
                    .putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, item.artist)
                    .putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, item.album)
                    .apply();
        }
    }

    /**
     * Posts notification 1111 for the current song, with previous, play, pause, next and close.
     * Both play and pause are shown because NotificationBroadcast does not re-post it.
     */
    public void updateNotification() {
        // An out-of-range index posts nothing and leaves any earlier notification as it was.
        if (AppState.currentIndex < 0 || AppState.currentIndex >= AppState.items.size()) {
            return;
        }
        MediaItem item = AppState.items.get(AppState.currentIndex);
        // The channel constructor is required from API 26; the plain one is used below that.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(item.title)
                .setContentText(item.artist)
                .setOngoing(true)
                .addAction(android.R.drawable.ic_media_previous, getString(R.string.playback_previous), broadcast(ACTION_PREVIOUS))
                .addAction(android.R.drawable.ic_media_play, getString(R.string.play), broadcast(ACTION_PLAY))
                .addAction(android.R.drawable.ic_media_pause, getString(R.string.pause), broadcast(ACTION_PAUSE))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.playback_next), broadcast(ACTION_NEXT))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.playback_close), broadcast(ACTION_DELETE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Indexes into the actions added above: 1, 2 and 3 are play, pause and next; previous
            // and close appear only when expanded.
            builder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(1, 2, 3));
        }
        // Posts the notification and keeps the service in the foreground; onDestroy removes it
        // with stopForeground(true).
        startForeground(NOTIFICATION_ID, builder.build());
    }

    /** An explicit broadcast to NotificationBroadcast: implicit ones miss manifest receivers. */
    private PendingIntent broadcast(String action) {
        Intent intent = new Intent(action);
        intent.setClass(this, NotificationBroadcast.class);
        // All five use request code 0; their actions differ, so each remains a separate
        // PendingIntent.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Feeds ProgressHandler once a second while a track plays.
     */
    private final class ProgressTick implements Runnable {
        public final void run() {
            // mediaPlayer is checked because onDestroy sets the static field to null.
            if (playing && mediaPlayer != null && mediaPlayer.isPlaying()) {
                progressHandler.sendMessage(progressHandler.obtainMessage());
            }
            // Reschedules itself even while paused; only onDestroy stops the ticks.
            progressHandler.postDelayed(this, 1000);
        }
    }
}
