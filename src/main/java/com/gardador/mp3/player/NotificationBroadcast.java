/*
 * Turns media-button broadcasts and the notification's play, pause, next, previous and delete
 * actions into playback changes on the song service. Media keys go through PlaybackControl, with
 * AppState.enabled choosing which toggle handles play/pause. The custom actions mostly work on
 * SongService.mediaPlayer and AppState directly. After each change the tab fragment, flexible
 * activity and player activity are refreshed through static methods. Track changes and the custom
 * play and pause actions also ask an AdLoader to show an interstitial. Null pointer and runtime
 * exceptions in the custom-action branch are swallowed.
 */
package com.gardador.mp3.player;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.ui.MainTabFragment;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

public class NotificationBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A new loader is built on every broadcast, even for actions such as stop and delete that
        // never show an ad.
        AdLoader mAdLoader= new AdLoader(context);

        Log.e("trgdfgggfggdfg", "pause");
        if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {

            KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);

            // Only key-down events act, so the ACTION_UP of the same press is ignored and one
            // press triggers one action.
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    // The headset hook button shares the play/pause case.
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {

                        // The flag is true after one of the pause paths and false after a play
                        // path. While it is false the press goes to togglePlayPause, and while it
                        // is true it goes to togglePlayback.
                        if (!AppState.enabled) {
                            PlaybackControl.togglePlayPause(context);
                            // A failing refresh is logged and skips the refreshes after it, but
                            // the toggle above is not undone.
                            try {
                                MainTabFragment.refreshTabs();
                                flexibleactivity.refreshControls();
                                AudioPlayerActivity.updateButtons();

                            } catch (Exception e) {
                                Log.e("sgdgdfgdfbg", String.valueOf(e));
                            }


                            Log.e("try", "pause");
                        } else {
                            PlaybackControl.togglePlayback(context);

                            try {
                                MainTabFragment.refreshTabs();
                                flexibleactivity.refreshControls();
                                AudioPlayerActivity.updateButtons();

                            } catch (Exception e) {
                                Log.e("sgdgdfgdfbg", String.valueOf(e));
                            }

                            Log.e("try", "play");
                        }

                        break;
                    }
                    // Stop is only logged and never reaches the service.
                    case KeyEvent.KEYCODE_MEDIA_STOP: {
                        Log.e("Stop", "stop");
                    }
                    break;

                    case KeyEvent.KEYCODE_MEDIA_NEXT: {
                        Log.d("TAG", "TAG: KEYCODE_MEDIA_NEXT");
                        PlaybackControl.nextTrack(context);
                        // The interstitial is requested after the track has already changed.
                        mAdLoader.showInterstitial();

                    }
                    break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                        Log.d("TAG", "TAG: KEYCODE_MEDIA_PREVIOUS");
                        PlaybackControl.previousTrack(context);
                        mAdLoader.showInterstitial();



                    }
                    break;

                }
        } else {
            try {
                // The play action clears AppState.enabled and starts the shared player directly,
                // without going through PlaybackControl.
                if (intent.getAction().equals("com.tutorialsface.audioplayer.play")) {
                    Log.e("try1", "play");
                    String text = context.getResources().getString(R.string.play);
                    if (text.equalsIgnoreCase(context.getResources().getString(R.string.play))) {
                        AppState.enabled = false;
                        Log.e("try1", "false");
                        SongService.mediaPlayer.start();
                    } else if (text.equalsIgnoreCase(context.getResources().getString(R.string.pause))) {
                        AppState.enabled = true;
                        Log.e("try1", "true");

                        SongService.mediaPlayer.pause();

                    }
                    // The ad is requested after the player state changes and before the screens
                    // are refreshed.
                    mAdLoader.showInterstitial();
                    try {
                        MainTabFragment.refreshTabs();
                        flexibleactivity.refreshControls();

                        AudioPlayerActivity.updateButtons();

                    } catch (Exception e) {
                        Log.e("sgdgdfgdfbg", String.valueOf(e));
                    }
                    Log.d("TAG", "TAG Pressed: " + text);


                } else if (intent.getAction().equals("com.tutorialsface.audioplayer.pause")) {
                    Log.e("try1", "pause");
                    String text = context.getResources().getString(R.string.pause);
                    if (text.equalsIgnoreCase(context.getResources().getString(R.string.play))) {
                        AppState.enabled = false;
                        // SongService.playing is only logged here and does not gate the start
                        // call.
                        if (SongService.playing) {
                            Log.e("playing", "play");
                        }
                        SongService.mediaPlayer.start();
                    } else if (text.equalsIgnoreCase(context.getResources().getString(R.string.pause))) {
                        // Setting the flag before pausing means the next headset play/pause press
                        // goes to togglePlayback.
                        AppState.enabled = true;

                        try {
                            if (SongService.playing) {
                                Log.e("playing", "pause");

                            }
                        } catch (NullPointerException e) {
                        }
                        SongService.mediaPlayer.pause();


                    }
                    mAdLoader.showInterstitial();
                    try {
                        MainTabFragment.refreshTabs();
                        AudioPlayerActivity.updateButtons();
                        flexibleactivity.refreshControls();

                    } catch (Exception e) {
                        Log.e("sgdgdfgdfbg", String.valueOf(e));
                    }
                    Log.d("TAG", "TAG Pressed: " + text);


                } else if (intent.getAction().equals("com.tutorialsface.audioplayer.next")) {
                    PlaybackControl.nextTrack(context);
                    // An index outside AppState.items throws here, and the RuntimeException catch
                    // below swallows it, skipping the UI updates and both ad calls.
                    MediaItem item = AppState.items.get(AppState.currentIndex);
                    String path = item.path;

                    // Next and previous refresh with updateSongInfo and updateUi, and they do so
                    // outside any inner try. A failure there therefore also skips both ad calls.
                    AudioPlayerActivity.updateSongInfo();
                    MainTabFragment.updateUi();
                    // Two ad calls follow: a plain interstitial and then one tied to the new
                    // track's path and item.
                    mAdLoader.showInterstitial();
                    // The path and item come from the track just selected, so they must be read
                    // after nextTrack.
                    mAdLoader.showInterstitialFor(path, item);


                } else if (intent.getAction().equals("com.tutorialsface.audioplayer.delete")) {
                    Log.e("Stop1", "stop");

                    // On KitKat SongService.serviceStopped is also set to true. Otherwise both
                    // branches do the same steps in the same order: stop the service, cancel the
                    // notification, then refresh the screens.
                    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                        Log.e("stopservice", String.valueOf(SongService.serviceStopped));

                        context.stopService(new Intent(context, SongService.class));

                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Cancelling by SongService.NOTIFICATION_ID removes any notification
                        // posted under that id.
                        notificationManager.cancel(SongService.NOTIFICATION_ID);
                        SongService.serviceStopped = true;

                        flexibleactivity.refreshControls();
                        // onPlaybackStopped follows refreshControls on the flexible activity. No
                        // ad is shown for delete.
                        flexibleactivity.onPlaybackStopped();
                        AudioPlayerActivity.updateButtons();
                        MainTabFragment.refreshTabs();
                    } else {
                        Log.e("stopservice21", "stopservice");
                        context.stopService(new Intent(context, SongService.class));

                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(SongService.NOTIFICATION_ID);
                        flexibleactivity.refreshControls();
                        flexibleactivity.onPlaybackStopped();
                        AudioPlayerActivity.updateButtons();
                        MainTabFragment.refreshTabs();
                    }

                } else if (intent.getAction().equals("com.tutorialsface.audioplayer.previous")) {
                    PlaybackControl.previousTrack(context);
                    // The index is read after previousTrack has moved it, so the ad is
                    // shown for the new track.
                    MediaItem item = AppState.items.get(AppState.currentIndex);
                    String path = item.path;

                    AudioPlayerActivity.updateSongInfo();
                    MainTabFragment.updateUi();
                    mAdLoader.showInterstitial();
                    // These are the same two ad calls as the next action, in the same order.
                    mAdLoader.showInterstitialFor(path, item);
                }
            }catch (NullPointerException e){
            }
            catch (RuntimeException e){

            }
        }

    }
}
