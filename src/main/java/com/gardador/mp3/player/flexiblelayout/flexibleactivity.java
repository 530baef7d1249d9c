package com.gardador.mp3.player.flexiblelayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.adapter.SongAdapter;
import com.gardador.mp3.player.ui.GenreFragment;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Song list of one album, artist, genre, folder or playlist ("type" 1 to 5), with play all,
 * play/pause and a now-playing bar that opens the player. The views are static because the
 * service and the receivers refresh them through the static methods.
 */
public class flexibleactivity extends BaseFlexibleActivity {
    /**
     * 0 matches no branch of loadSongs, so songList keeps its previous contents.
     */
    public static int listType = 0;
    public static long albumId;
    public static String albumTitle;
    public static ArrayList songList = new ArrayList();
    /**
     * The most recently created instance; the static helpers use it as their context.
     */
    public static flexibleactivity activity;
    /**
     * Set to 1 in onCreate and reset to 0 by the back button.
     */
    public static int loadedState;
    private static SongAdapter adapter;
    private static View playButton;
    private static View pauseButton;
    private static LinearLayout nowPlayingLayout;
    private static TextView nowPlayingTitle;
    private static TextView nowPlayingArtist;
    private static ImageView nowPlayingImage;
    public int songsLoaded = 0;
    public AdLoader adLoader;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flexible_activity);
        activity = this;
        // Without a "type" extra this is 0, and loadSongs loads nothing new.
        listType = getIntent().getIntExtra("type", 0);
        // The "albumname" extra holds a numeric id, which only type 3 uses; a missing extra gives
        // 0.
        albumId = getIntent().getLongExtra("albumname", 0);
        albumTitle = getIntent().getStringExtra("name");
        // Marks the screen as opened; BackClickListener sets it back to 0.
        loadedState = 1;
        adLoader = new AdLoader(this);

        ListView listView = (ListView) findViewById(R.id.flexSongList);
        View header = getLayoutInflater().inflate(R.layout.flexible_header, listView, false);
        ((TextView) header.findViewById(R.id.flexHeaderTitle)).setText(albumTitle);
        // One header row: SongItemClickListener plays the song at position - 1.
        listView.addHeaderView(header, null, false);
        // Must run before the adapter is built, since the adapter takes a copy of songList.
        loadSongs();
        // The adapter gets a copy, so a later reassignment of songList reaches it only through
        // replaceSongs.
        adapter = new SongAdapter(this, R.layout.row_album_list_song, R.layout.extra_layout, new ArrayList(songList));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SongItemClickListener(this));

        // The static view fields now point at this instance's views, replacing those of any
        // earlier instance.
        playButton = findViewById(R.id.btnPlay);
        pauseButton = findViewById(R.id.btnPause);
        nowPlayingLayout = (LinearLayout) findViewById(R.id.play_layout);
        nowPlayingTitle = (TextView) findViewById(R.id.textViewSongName);
        nowPlayingArtist = (TextView) findViewById(R.id.textViewArtist);
        nowPlayingImage = (ImageView) findViewById(R.id.flexNowPlayingImage);
        findViewById(R.id.flexPlayAll).setOnClickListener(new PlayAllClickListener(this));
        // Both buttons share one listener type, which toggles based on the current state.
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        pauseButton.setOnClickListener(new PlayPauseClickListener(this));
        nowPlayingLayout.setOnClickListener(new OpenPlayerClickListener(this));
        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));

        // Must follow the view lookups above, or the null views make these updates do nothing.
        updatePlayPauseButtons();
        updateNowPlayingUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback may have changed while the screen was hidden, so the bar and buttons are
        // resynced.
        updatePlayPauseButtons();
        updateNowPlayingUi();
    }

    /**
     * Loads a fresh song list for the shown album, artist, genre, folder or playlist.
     */
    public static void loadSongs() {
        if (listType == 1) {
            // Types 1, 2, 4 and 5 look up by title; only type 3 uses the numeric id.
            songList = MediaLibrary.getSongsByAlbum(activity, albumTitle);
        } else if (listType == 2) {
            songList = MediaLibrary.getSongsByArtist(activity, albumTitle);
        } else if (listType == 3) {
            songList = MediaLibrary.getSongsByGenre(activity, albumId);
        } else if (listType == 4) {
            songList = MediaLibrary.getFolderTracks(activity, albumTitle);
        } else if (listType == 5) {
            songList = MediaLibrary.getPlaylistTracks(activity, albumTitle);
        }
    }

    /**
     * Reloads the list after a song was deleted from it.
     */
    public static void refreshSongs() {
        try {
            loadSongs();
            // A NullPointerException, for example before any onCreate has set the adapter, leaves
            // the screen unchanged.
            adapter.replaceSongs(songList);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows play while paused and pause while playing.
     */
    public static void updatePlayPauseButtons() {
        try {
            // Exactly one of the two buttons is visible at any time.
            if (AppState.enabled) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            } else {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows the current song of the queue in the now-playing bar.
     */
    public static void updateNowPlayingUi() {
        try {
            // An empty queue or an index past the end throws, e.g. 3 items with index 3, and the
            // bar stays as it was.
            MediaItem song = AppState.items.get(AppState.currentIndex);
            nowPlayingTitle.setText(song.title);
            nowPlayingArtist.setText(song.artist);
            nowPlayingLayout.setVisibility(View.VISIBLE);
            // Art comes from the song's album id, as in the adapters.
            Picasso.with(activity).load("content://media/external/audio/albumart/" + song.albumId)
                    .placeholder(R.drawable.default_album_art).into(nowPlayingImage);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
        }
    }

    /**
     * Resyncs the buttons after play or pause from the notification, headset or a call.
     */
    public static void refreshControls() {
        updatePlayPauseButtons();
    }

    /**
     * The service was stopped from the notification: nothing plays.
     */
    public static void onPlaybackStopped() {
        try {
            // Same state as paused: play shows, pause is hidden.
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Index, list type and id are saved so playback can later be restored to the same list and
     * item. List type 3 stores the numeric album id; every other type stores the title string as
     * its id, a playlist (type 5) under "playlist", where it is read back.
     */
    static void saveQueue(Context context) {
        // For example, index 4 in genre list 42 stores position 4, type 3 and id "42".
        PreferenceHelper.putInt(context, "position", AppState.currentIndex);
        PreferenceHelper.putInt(context, "type", listType);
        if (listType == 3) {
            PreferenceHelper.putString(context, "id", String.valueOf(albumId));
        } else {
            // For type 5 titled "Road" this writes "playlist" = "Road" and leaves "id" untouched.
            PreferenceHelper.putString(context, listType == 5 ? "playlist" : "id", albumTitle);
        }
    }

    /**
     * Rebuilds the saved queue from the "type", "id" and "position" preferences, as the main
     * screen's Genre tab does at start.
     */
    public final void restorePlaybackState() {
        GenreFragment.restorePlaybackState();
    }

    public final void showInterstitialAd(String adUnit) {
        // A null result keeps the previous interstitialAd.
        InterstitialAd requested = AdLoader.countAction(this, adUnit, null);
        if (requested != null) {
            interstitialAd = requested;
        }
    }
}
