/*
 * Holds app-wide state as public static fields that other classes read and replace directly. The
 * static block runs after the field initializers, so playlistNames is assigned a new list twice,
 * and songs, albums, artists and folders start as empty lists rather than null.
 */
package com.gardador.mp3.player.Object;

import android.os.Handler;

import java.util.ArrayList;

public final  class AppState {


    public static Handler mainHandler;
    public static Handler serviceHandler;
    public static Handler updateHandler;
    /**
     * Queue of tracks; DeleteFileCallback compares the path at currentIndex with a file being
     * deleted.
     */
    public static ArrayList<MediaItem> items  = new ArrayList<>();
    public static ArrayList songs;
    public static ArrayList playlistNames = new ArrayList<>();
    public static ArrayList albums;
    public static ArrayList artists;
    public static ArrayList folders;
    /**
     * Index into items for the current track.
     */
    public static int currentIndex = 0;
    public static boolean enabled = true;
    public static boolean scanning = false;
    public static boolean paused = false;
    /**
     * Set by the create-playlist dialog to the new name, which PlaylistCreatedCallback then adds a
     * song to.
     */
    public static String currentPlaylist="";
    public static boolean loading = false;
    public static int count = 0;
    public static boolean ready = false;

    static {
        playlistNames = new ArrayList<>();
        songs = new ArrayList<>();
        albums = new ArrayList<>();
        artists = new ArrayList<>();
        folders = new ArrayList<>();
    }

}
