package android.support.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * The app's own static preferences helper. Every key-based getter and setter uses the file
 * "ConnectPreferences" (adapter/DeletePlaylistConfirmListener writes "DELETE_PLAYNAME" there
 * directly); the one-argument j(Context) reads "ALL_SONG" from the default preferences, where the
 * same listener writes it.
 */
public final class e {

    private static final String PREFERENCES = "ConnectPreferences";

    private e() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, 0);
    }

    private static void putInt(Context context, String key, int value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        preferences(context).edit().putInt(key, value).commit();
    }

    private static void putString(Context context, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        preferences(context).edit().putString(key, value).commit();
    }

    public static <T> T a(T reference) {
        return reference;
    }

    /** Saves the list type ("type"). */
    public static void a(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /** Saves the list id ("id"). */
    public static void a(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Saves the queue position ("position"). */
    public static void b(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /** Saves the chosen image file ("FILEIMAGE"). */
    public static void b(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Saves the chosen drawable ("DRAWABLEIMAGE"). */
    public static void c(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /**
     * The saved list type; -1 when none was saved, which restores all songs from index 0.
     */
    public static int c(Context context, String key) {
        return preferences(context).getInt(key, -1);
    }

    /** The name of the playlist deleted while it was playing ("DELETE_PLAYNAME"). */
    public static String d(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /** The saved queue position ("position"). */
    public static int e(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    /** The saved playlist name ("playlist"). */
    public static String f(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /** The interstitial ad unit id ("purchase_item"). */
    public static String g(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /** The saved list id ("id"). */
    public static String h(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /** The chosen drawable resource id ("DRAWABLEIMAGE"); the first bundled background when none was chosen. */
    public static int i(Context context, String key) {
        return preferences(context).getInt(key, com.gardador.mp3.player.R.drawable.bg_sky);
    }

    /** The song list saved when the playing playlist was deleted ("ALL_SONG"); empty when none. */
    public static String j(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ALL_SONG", "[]");
    }

    /** The chosen image file ("FILEIMAGE"); "" when none was chosen. */
    public static String j(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
