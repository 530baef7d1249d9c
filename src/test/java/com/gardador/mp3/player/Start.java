/*
 * Puts songs into Host's media store, either three made-up ones or every audio file under the
 * -Dmusic folder, then launches MainActivity with System.out muted and waits. It then gathers into
 * screen a tab line and, through rows and texts, one line for each list row or loose text on the
 * page on screen. The lines are printed only when -Dmusic is set, and the test fails if any added
 * title is missing from them.
 */
package com.gardador.mp3.player;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gardador.mp3.player.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app on a folder of audio files and prints its main screen: the tab titles, then the
 * rows of the tab on screen.
 *   mvn -q test -Dtest=Start -Dmusic=/path/to/folder   (-Dmusic= with no path: a few made-up songs)
 * Without -Dmusic it starts on the made-up songs and prints nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Kilobits per second, looked up by the 4-bit bit-rate index of an MP3 frame header: MPEG-1
     * Layer III rates here, and MPEG-2 and 2.5 Layer III rates on the next line. Index 0 (free
     * format) and index 15 are never looked up.
     */
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    private final List<String> screen = new ArrayList<>();

    @Test
    public void mainScreen() throws IOException {
        Host.start();
        // An absent property and an empty -Dmusic= both read as empty here and get the made-up
        // songs; the null check before printing tells them apart.
        String music = System.getProperty("music", "");
        List<String> titles = new ArrayList<>();
        if (music.isEmpty()) {
            String[][] songs = {{"Morning Light", "Ann Lee", "First Days", "Pop", "201000"},
                    {"Blue River", "Ann Lee", "First Days", "Pop", "185000"},
                    {"Night Train", "The Rails", "Tracks", "Rock", "242000"}};
            for (String[] song : songs) {
                Host.addSong(song[0], song[1], song[2], song[3], Integer.parseInt(song[4]));
                titles.add(song[0]);
            }
        } else {
            addFolder(new File(music), titles);
        }
        // On a phone what the app writes to System.out goes to the log, not to the screen.
        PrintStream console = System.out;
        // The finally block restores the console even if the launch throws.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        MainActivity activity;
        try {
            activity = Host.launchMain().get();
            Host.settleFor(2000);
        } finally {
            System.setOut(console);
        }

        ViewPager pager = Host.find(activity.getWindow().getDecorView(), ViewPager.class);
        PagerAdapter tabs = pager.getAdapter();
        StringBuilder line = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getCount(); i++) {
            // The current tab is shown in brackets: three tabs with the second on screen give
            // "Tabs:  A  [B]  C".
            line.append(i == pager.getCurrentItem() ? "  [" + tabs.getPageTitle(i) + "]" : "  " + tabs.getPageTitle(i));
        }
        screen.add(line.toString());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages as children too; the page on screen is the
            // non-decor child whose left edge equals the pager's scroll offset.
            if (!((ViewPager.LayoutParams) page.getLayoutParams()).isDecor && page.getLeft() == pager.getScrollX()) {
                rows(page);
            }
        }
        if (System.getProperty("music") != null) {
            System.out.println(String.join("\n", screen));
        }
        // A title passes if it occurs anywhere in the on-screen page's text, even inside a longer
        // line.
        String shown = String.join("\n", screen);
        for (String title : titles) {
            assertTrue(title + " not on screen:\n" + shown, shown.contains(title));
        }
    }

    /** Lists the folder's audio files (and its subfolders') in the media store, as a phone's scanner would. */
    private static void addFolder(File dir, List<String> titles) throws IOException {
        // listFiles gives null when dir is not a folder or cannot be read, so a wrong -Dmusic path
        // fails here.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("Not a folder: " + dir);
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                addFolder(file, titles);
            } else if (name.matches("(?i).+\\.(mp3|wav|ogg|m4a|flac|aac)")) {
                // "Artist - Title.mp3" gives both; otherwise the name is the title.
                String base = name.substring(0, name.lastIndexOf('.'));
                // The regex guarantees a dot in the name. The split happens at the first " - "
                // only: "A - B - C.mp3" gives artist "A" and title "B - C", and "Song.mp3" gives
                // "<unknown>" and "Song".
                String[] parts = base.split(" - ", 2);
                String artist = parts.length == 2 ? parts[0] : "<unknown>";
                String title = parts.length == 2 ? parts[1] : base;
                Host.add(file, title, artist, dir.getName(), null, duration(file));
                titles.add(title);
            }
        }
    }

    /** Length in ms: WAV/AIFF/AU from their header, MP3 from the first frame's bit rate; else 0. */
    private static long duration(File file) {
        try {
            if (!file.getName().toLowerCase().endsWith(".mp3")) {
                AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
                // Frames divided by frames per second, in ms: 441000 frames at 44100 Hz give
                // 10000.
                return (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
            }
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                long start = 0;
                byte[] head = new byte[10];
                in.readFully(head);
                // An ID3v2 tag's size sits in bytes 6-9 as four 7-bit groups, not counting its
                // 10-byte header. Bytes 0, 0, 2, 1 give 2<<7|1 = 257, so the frame search starts
                // at byte 267.
                if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
                    start = 10 + ((head[6] & 0x7F) << 21 | (head[7] & 0x7F) << 14 | (head[8] & 0x7F) << 7 | (head[9] & 0x7F));
                }
                for (long pos = start; pos + 4 <= in.length(); pos++) {
                    in.seek(pos);
                    int header = in.readInt();
                    int index = (header >> 12) & 0xF;
                    // A frame header needs 11 set sync bits, layer bits 01 (Layer III) and a
                    // bit-rate index from 1 to 14.
                    if ((header & 0xFFE00000) == 0xFFE00000 && ((header >> 17) & 3) == 1 && index > 0 && index < 15) {
                        int kbps = ((header >> 19) & 3) == 3 ? MPEG1_KBPS[index] : MPEG2_KBPS[index];
                        // kbps equals bits per millisecond, so the bits from this frame to the
                        // end, divided by kbps, give ms, as if all of the rest were frames at this
                        // one rate: 4,000,000 bytes at 128 kbps give 250000.
                        return (in.length() - pos) * 8 / kbps;
                    }
                }
            }
        } catch (Exception e) {
            // unknown format: no length, as a scanner that cannot read it
        }
        // This is also reached when no frame header is found or when the file is shorter than the
        // 10 bytes that readFully needs.
        return 0;
    }

    /** One line per row of each list in the page, and one per text shown outside lists. */
    private void rows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // This is checked before ViewGroup, since an AdapterView is one. Each item view is built
        // fresh with no convert view, so rows that are not laid out still count. A row with the
        // texts "Blue River" and "Ann Lee" gives "  Blue River | Ann Lee".
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(adapter.getView(i, null, list), texts);
                screen.add("  " + String.join(" | ", texts));
            }
        } else if (view instanceof TextView) {
            screen.add("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

}
