package com.gardador.mp3.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * The app's own static preferences helper. Every key-based getter and setter uses the file
 * "ConnectPreferences" (adapter/DeletePlaylistConfirmListener writes "DELETE_PLAYNAME" there
 * directly); getSavedSongs(Context) reads "ALL_SONG" from the default preferences, where the
 * same listener writes it.
 */
public final class PreferenceHelper {

    private static final String PREFERENCES = "ConnectPreferences";

    /**
     * No instances; every member is static.
     */
    private PreferenceHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        // Every key-based getter and setter goes through this one private file.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Saves the list type ("type"), the queue position ("position") or the chosen drawable ("DRAWABLEIMAGE"). */
    public static void putInt(Context context, String key, int value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        preferences(context).edit().putInt(key, value).commit();
    }

    /** Saves the list id ("id"), the playlist name ("playlist") or the chosen image file ("FILEIMAGE"). */
    public static void putString(Context context, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        preferences(context).edit().putString(key, value).commit();
    }

    /**
     * The saved list type; -1 when none was saved, which restores all songs from index 0.
     */
    public static int getListType(Context context, String key) {
        // The -1 default tells an unsaved type apart from a saved type 0.
        return preferences(context).getInt(key, -1);
    }

    /** The saved queue position ("position"); 0 when none was saved. */
    public static int getInt(Context context, String key) {
        // The same key reads as 0 here but -1 through getListType when nothing was saved.
        return preferences(context).getInt(key, 0);
    }

    /**
     * A saved text: the list id ("id"), the playlist name ("playlist"), the name of the playlist
     * deleted while it was playing ("DELETE_PLAYNAME"), the chosen image file ("FILEIMAGE") or the
     * interstitial ad unit id ("purchase_item"); "" when none was saved.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /** The chosen drawable resource id ("DRAWABLEIMAGE"); the first bundled background when none was chosen. */
    public static int getDrawableId(Context context, String key) {
        // Returns a resource id rather than a file, so the caller must know which of the two keys
        // it is reading.
        return preferences(context).getInt(key, R.drawable.bg_sky);
    }

    /** The song list saved when the playing playlist was deleted ("ALL_SONG"); empty when none. */
    public static String getSavedSongs(Context context) {
        // The "[]" default is an empty JSON array, so a parser yields an empty list, not null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ALL_SONG", "[]");
    }
}
