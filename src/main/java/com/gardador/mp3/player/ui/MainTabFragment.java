package com.gardador.mp3.player.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.ads.InterstitialAd;
import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.adapter.MainPagerAdapter;

/**
 * Main screen content: the six-tab pager and the play/pause bar. The pager and the buttons are
 * static so the service and the receivers can sync them from anywhere.
 */
public final class MainTabFragment extends android.support.v4.app.Fragment {

    static ViewPager viewPager;
    private static ImageButton playButton;
    private static ImageButton pauseButton;
    InterstitialAd interstitialAd;
    AdLoader adLoader;
    private View rootView;

    /**
     * Shows play while paused (AppState.enabled true) and pause while playing. Before the view
     * exists the buttons are null; the exception is swallowed so callers can run at any time.
     */
    public static void refreshPlaybackUi() {
        try {
            if (AppState.enabled) {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            } else {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * refreshTabs, refreshUi, updateUi and updatePlayState only refresh the play/pause buttons, so
     * callers may use any of them.
     */
    public static void refreshTabs() {
        refreshPlaybackUi();
    }

    public static void refreshUi() {
        refreshPlaybackUi();
    }

    public static void updateUi() {
        refreshPlaybackUi();
    }

    public static void updatePlayState() {
        refreshPlaybackUi();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_tab_fragment, container, false);

        adLoader = new AdLoader(getActivity());

        // The static pager is replaced each time the view is created, so outside callers reach the
        // newest one.
        viewPager = (ViewPager) rootView.findViewById(R.id.main_pager);
        // Every tab stays created: the Genre tab (3) restores the saved list when it loads.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new MainPagerAdapter(getFragmentManager()));

        playButton = (ImageButton) rootView.findViewById(R.id.btnPlay);
        pauseButton = (ImageButton) rootView.findViewById(R.id.btnPause);
        // Each button gets its own listener; which one is visible is decided by refreshPlaybackUi.
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        pauseButton.setOnClickListener(new PlaybackToggleClickListener(this));
        // Applies the current play state at once, so a view built mid-song shows the right button.
        refreshPlaybackUi();

        return rootView;
    }

    /**
     * Requests an interstitial through AdLoader.countAction. A null result leaves interstitialAd
     * unchanged; otherwise the result replaces it, and MainTabAdListener reads that field when the
     * ad loads.
     */
    public final void showInterstitialAd(String adUnitId) {
        InterstitialAd requested = AdLoader.countAction(getActivity(), adUnitId,
                new MainTabAdListener(this, getActivity()));
        if (requested != null) {
            interstitialAd = requested;
        }
    }
}
