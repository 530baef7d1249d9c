/*
 * Static controls that start or pause SongService.mediaPlayer and move AppState.currentIndex
 * through AppState.items. A step method acts only while SongService is running. When the list is
 * not empty, it picks the next or previous index, in order or at random when SongService.shuffle
 * is set. It applies the every-seventh-index skip rule, gated by AdConfig.isAdsEnabled, and posts
 * an empty message to AppState.mainHandler. It then clears AppState.enabled, refreshes
 * PlayerFragment and, when AppState.count is 0, stores the index under the preference key
 * "position". The Silently variants post no handler message in the in-order case.
 */
package com.gardador.mp3.player.Object;

import android.content.Context;
import android.util.Log;

import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.PreferenceHelper;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.MainTabFragment;
import com.gardador.mp3.player.ui.PlayerFragment;

public final class PlaybackControl {

    /**
     * settings, skipFlagged and adLoader are shared by all calls, and each method assigns the one
     * it uses before reading it.
     */
    private static AdConfig settings;
    private static Boolean skipFlagged = null;
    private static AdLoader adLoader;


    /**
     * tag is the play string, so when a player exists the first branch runs: AppState.enabled
     * becomes false and playback starts. An interstitial is then shown and the tabs and player
     * buttons are refreshed; a failure in either refresh is logged and ignored.
     */
    public static boolean togglePlayback(Context context) {
        adLoader = new AdLoader(context);
        String tag = context.getResources().getString(R.string.play);
        if (SongService.mediaPlayer != null)
        {
            if (tag.equalsIgnoreCase(context.getResources().getString(R.string.play))) {
                AppState.enabled = false;
                SongService.mediaPlayer.start();
            } else if (tag.equalsIgnoreCase(context.getResources().getString(R.string.pause))) {
                AppState.enabled = true;
                SongService.mediaPlayer.pause();
            }
            adLoader.showInterstitial();
            try {
                MainTabFragment.refreshTabs();
                AudioPlayerActivity.updateButtons();
            }catch (Exception e)
            {
                Log.e("sgdgdfgdfbg", String.valueOf(e));
            }
            Log.d("TAG", "TAG Pressed: " + tag);
        }

        return false;
    }

    /**
     * Same flow as togglePlayback, with tag set to the pause string. While the play and pause
     * strings differ, the second branch runs: AppState.enabled becomes true and playback pauses.
     */
    public static boolean togglePlayPause(Context context) {
        adLoader = new AdLoader(context);
        String tag = context.getResources().getString(R.string.pause);
        if (SongService.mediaPlayer != null)
        {
            if (tag.equalsIgnoreCase(context.getResources().getString(R.string.play))) {
                AppState.enabled = false;
                SongService.mediaPlayer.start();
            } else if (tag.equalsIgnoreCase(context.getResources().getString(R.string.pause))) {
                AppState.enabled = true;
                SongService.mediaPlayer.pause();
            }
            adLoader.showInterstitial();
            try {
                MainTabFragment.refreshTabs();
                AudioPlayerActivity.updateButtons();
            }catch (Exception e)
            {
                Log.e("sgdgdfgdfbg", String.valueOf(e));
            }
            Log.d("TAG", "TAG Pressed: " + tag);
        }

        return false;
    }

    public static void nextTrack(Context context) {
        Log.d("TAG", "next_Control12: " + AppState.currentIndex % 7);

        // When the service is not running nothing changes, not even the saved position.
        if (MediaLibrary.isServiceRunning(SongService.class.getName(), context))
        {

            settings = new AdConfig(context);
            // The ad flag is read again on every step, so a settings change takes effect at the
            // next skip.
            skipFlagged = settings.isAdsEnabled();

            if (AppState.items.size() > 0)
            {
                if (SongService.shuffle) {
                    Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                    // Starting from the current index forces at least one draw. The loop repeats
                    // until the draw differs, so with two or more items shuffle never picks the
                    // current track again.
                    int newSongIndex = AppState.currentIndex;
                    while (newSongIndex == AppState.currentIndex) {
                        newSongIndex = SongService.random.nextInt(AppState.items.size());
                        // a single song has no other index to pick
                        if (AppState.items.size() == 1) {
                            break;
                        }
                    }
                    AppState.currentIndex = newSongIndex;
                    // Every seventh index (0, 7, 14...) whose item has selected == 1 is skipped by
                    // one step while the ad flag is set; a skip past the last track wraps to 0.
                    if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1) {
                        AppState.currentIndex = (AppState.currentIndex + 1) % AppState.items.size();
                    }
                    AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());

                } else {
                    if (AppState.currentIndex < (AppState.items.size() - 1)) {
                        AppState.currentIndex++;
                        // Example with 10 items and the flag set: stepping from 6 lands on 7, and
                        // if item 7 has selected == 1 the index moves on to 8. With 8 items, a
                        // skip from index 7 wraps to 0.
                        if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1) {
                            AppState.currentIndex = (AppState.currentIndex + 1) % AppState.items.size();
                        }
                        AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());
                    } else {
                        // The wrap from the last track to 0 runs no skip check, so index 0 is
                        // reached even when its item is selected.
                        AppState.currentIndex = 0;
                        AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());
                    }
                }
            }
            // This runs even for an empty list: AppState.enabled is cleared and the player
            // fragment refreshed whenever the service is running.
            AppState.enabled = false;
            PlayerFragment.refreshPlayback();
            // The position is persisted only while AppState.count is 0.
            if (AppState.count == 0)
                PreferenceHelper.putInt(context, "position", AppState.currentIndex);
        }


    }

    /**
     * Same index logic as nextTrack. The in-order branch only updates currentIndex without posting
     * to mainHandler, while the shuffle branch still posts.
     */
    public static void nextTrackSilently(Context context) {
        Log.d("TAG", "next_Control: " + AppState.currentIndex % 7);

        if (MediaLibrary.isServiceRunning(SongService.class.getName(), context))
        {
            settings = new AdConfig(context);
            skipFlagged = settings.isAdsEnabled();
            if (AppState.items.size() > 0)
            {
                if (SongService.shuffle)
                {
                    Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                    int newSongIndex = AppState.currentIndex;
                    while (newSongIndex == AppState.currentIndex) {
                        newSongIndex = SongService.random.nextInt(AppState.items.size());
                        // a single song has no other index to pick
                        if (AppState.items.size() == 1) {
                            break;
                        }
                    }
                    AppState.currentIndex = newSongIndex;
                    if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1) {
                        AppState.currentIndex = (AppState.currentIndex + 1) % AppState.items.size();
                    }
                    AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());

                } else {
                    if (AppState.currentIndex < (AppState.items.size() - 1)) {
                        AppState.currentIndex++;
                        if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1) {
                            AppState.currentIndex = (AppState.currentIndex + 1) % AppState.items.size();
                        }
                    } else
                        AppState.currentIndex = 0;
                }
            }
            AppState.enabled = false;
            PlayerFragment.refreshPlayback();
            if (AppState.count == 0)
                PreferenceHelper.putInt(context, "position", AppState.currentIndex);
        }


    }

    /**
     * Steps backwards under the same rules as nextTrack, except that a skip moves one further
     * back. With 10 items, stepping from 8 lands on 7, and a selected item 7 sends the index on to
     * 6.
     */
    public static void previousTrack(Context context) {

        if (MediaLibrary.isServiceRunning(SongService.class.getName(), context))
        {
            settings = new AdConfig(context);
            skipFlagged = settings.isAdsEnabled();
            if (AppState.items.size() > 0)
            {
                if (SongService.shuffle) {
                    Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                    int newSongIndex = AppState.currentIndex;
                    while (newSongIndex == AppState.currentIndex) {
                        newSongIndex = SongService.random.nextInt(AppState.items.size());
                        // a single song has no other index to pick
                        if (AppState.items.size() == 1) {
                            break;
                        }
                    }
                    AppState.currentIndex = newSongIndex;
                    // Skipping backwards from index 0 wraps to the last track.
                    if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1) {
                        AppState.currentIndex = (AppState.currentIndex + AppState.items.size() - 1) % AppState.items.size();
                    }
                    AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());

                } else {
                    if (AppState.currentIndex > 0) {
                        AppState.currentIndex--;
                        // Index 0 is also a multiple of 7: stepping from 1 to 0 with item 0
                        // selected gives (0 + 10 - 1) % 10 = 9 for 10 items.
                        if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1) {
                            AppState.currentIndex = (AppState.currentIndex + AppState.items.size() - 1) % AppState.items.size();
                        }
                        AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());
                    } else {
                        // Stepping back from index 0 goes to the last track with no skip check.
                        AppState.currentIndex = AppState.items.size() - 1;
                        AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());
                    }
                }
            }
            AppState.enabled = false;
            PlayerFragment.refreshPlayback();
            if (AppState.count == 0)
                PreferenceHelper.putInt(context, "position", AppState.currentIndex);
        }

    }


    /**
     * Backward counterpart of nextTrackSilently: the in-order branch moves the index without a
     * handler message, while the shuffle branch posts one.
     */
    public static void previousTrackSilently(Context context)
    {

        if (MediaLibrary.isServiceRunning(SongService.class.getName(), context))
        {
            settings = new AdConfig(context);
            skipFlagged = settings.isAdsEnabled();
            if (AppState.items.size() > 0)
            {
                if (SongService.shuffle) {
                    Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                    int newSongIndex = AppState.currentIndex;
                    while (newSongIndex == AppState.currentIndex) {
                        newSongIndex = SongService.random.nextInt(AppState.items.size());
                        // a single song has no other index to pick
                        if (AppState.items.size() == 1) {
                            break;
                        }
                    }
                    AppState.currentIndex = newSongIndex;
                    if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1) {
                        AppState.currentIndex = (AppState.currentIndex + AppState.items.size() - 1) % AppState.items.size();
                    }
                    AppState.mainHandler.sendMessage(AppState.mainHandler.obtainMessage());

                } else {
                    if (AppState.currentIndex > 0)
                    {
                        AppState.currentIndex--;
                        if ((AppState.currentIndex % 7) == 0 && skipFlagged && AppState.items.get(AppState.currentIndex).selected == 1)
                        {
                            AppState.currentIndex = (AppState.currentIndex + AppState.items.size() - 1) % AppState.items.size();
                        }
                    } else
                    {
                        AppState.currentIndex = AppState.items.size() - 1;
                    }
                }
            }
            AppState.enabled = false;
            PlayerFragment.refreshPlayback();
            if (AppState.count == 0)
                PreferenceHelper.putInt(context, "position", AppState.currentIndex);
        }

    }
}
