/*
 * Stores playlists and folder songs in a local SQLite database with three tables. playlist holds
 * an id and a name, while playlist_song and folder_song hold song rows tagged with a playlist or
 * folder name. Songs link to a playlist only by its name text, so deletePlaylist clears both
 * playlist tables by name, and deleteSongByPath clears a path from both song tables. open() must
 * run before any insert, query or delete, because they all use the database field it sets. Queries
 * return distinct rows with the cursor moved to its first row, and callers close them.
 */
package com.gardador.mp3.player.Object;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class PlaylistDatabase {

    private final Context context;

    static final String KEY_PLAYLIST_ID = "id";

    static final String KEY_PLAYLIST_NAME = "playlist_name";

    /**
     * Constants for identifying table and columns
     */
    private static final String DATABASE_NAME = "Music_Player";


    /**
     * Raising this number makes the helper run onUpgrade, which drops and recreates all three
     * tables, losing stored data.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_PLAYLIST_TABLE = "playlist";

    /**
     * Declared in the playlist table with no type, which SQLite accepts.
     */
    static final String KEY_NO_OF_SONG = "no_of_song";

    static final String KEY_PLAYLIST_AUDIO_ID = "audio_id";

    static final String KEY_PLAYLIST_AUDIO_NAME = "audio_name";

    static final String KEY_PLAYLIST_AUDIO_DURATION = "audio_duration";

    static final String KEY_PLAYLIST_ARTIST = "artist";

    static final String KEY_PLAYLIST_ALBUM_NAME = "album_name";

    /**
     * Same column name as KEY_PLAYLIST_NAME: this constant is used for the playlist_song column,
     * the other for the playlist table.
     */
    static final String KEY_PLAYLIST_NAME_ = "playlist_name";

    static final String KEY_PLAYLIST_DATA = "data";

    static final String KEY_PLAYLIST_ALBUMID = "album_id";

    static final String KEY_PLAYLIST_SIZE = "size";

    /**
     * Takes the place of the playlist-name column in folder_song rows.
     */
    static final String KEY_FOLDER_NAME = "folder_name";

    private static final String DATABASE_PLAYLIST_SONG_TABLE = "playlist_song";

    private static final String DATABASE_FOLDER_SONG_TABLE = "folder_song";

    /**
     * database stays null until open() runs, and every method except close() dereferences it.
     */
    private DatabaseHelper helper;
    private SQLiteDatabase database;


    public PlaylistDatabase(final Context context) {
        this.context = context;
        helper= new DatabaseHelper(this.context);
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row, for example a null name under the
     * not-null constraint. Duplicate names are stored, since the name column has no unique
     * constraint.
     */
    public final long insertPlaylist(final String name) {
        ContentValues values = new ContentValues();
        values.put(KEY_PLAYLIST_NAME, name);
        Log.e( "error:","inserting");

        return database.insert(DATABASE_PLAYLIST_TABLE, null, values);
    }


    /**
     * All nine columns are text not null, so a null argument makes insert return -1 instead of
     * adding a row. The table has no uniqueness rule, which is why addSongsToPlaylist checks
     * findPlaylistSong before inserting.
     */
    public final long insertPlaylistSong(final String id, final String title,
            final String duration, final String artist, final String album,
            final String playlistname, final String path, final String albumid,
            final String size) {
        ContentValues values = new ContentValues();
        values.put(KEY_PLAYLIST_AUDIO_ID, id);
        values.put(KEY_PLAYLIST_AUDIO_NAME, title);
        values.put(KEY_PLAYLIST_AUDIO_DURATION, duration);
        values.put(KEY_PLAYLIST_ARTIST, artist);
        values.put(KEY_PLAYLIST_ALBUM_NAME, album);
        values.put(KEY_PLAYLIST_NAME_, playlistname);
        values.put(KEY_PLAYLIST_DATA, path);
        values.put(KEY_PLAYLIST_ALBUMID, albumid);
        values.put(KEY_PLAYLIST_SIZE, size);
        return database.insert(DATABASE_PLAYLIST_SONG_TABLE, null, values);
    }

    /**
     * Matches on both path and playlist name; a non-empty cursor means the song is already in that
     * playlist. data must not be null because toString is called on it, while a null playlistName
     * becomes the text "null".
     */
    public final Cursor findPlaylistSong(final String data, final String playlistName) {
        Cursor mCursor = database.query(true, DATABASE_PLAYLIST_SONG_TABLE,
                new String[] {KEY_PLAYLIST_AUDIO_ID, KEY_PLAYLIST_AUDIO_NAME,
                        KEY_PLAYLIST_AUDIO_DURATION, KEY_PLAYLIST_ARTIST,
                        KEY_PLAYLIST_ALBUM_NAME, KEY_PLAYLIST_NAME_,
                        KEY_PLAYLIST_DATA, KEY_PLAYLIST_ALBUMID, KEY_PLAYLIST_SIZE }, KEY_PLAYLIST_DATA + "=? AND "
                        + KEY_PLAYLIST_NAME_ + "=?", new String[] { data.toString(), String.valueOf(playlistName) },
                        null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Opens the database.
     *
     * @return this instance
     */
    public final PlaylistDatabase open() {
        // The second call replaces the field with the readable handle; when the helper can open
        // the file for writing, SQLiteOpenHelper returns the same writable database for it.
        database = helper.getWritableDatabase();
        database = helper.getReadableDatabase();
        return this;
    }


    public final long insertFolderSong(final String id, final String title,
            final String duration, final String artist, final String album,
            final String foldername, final String path, final String albumid,
            final String size) {
        ContentValues values = new ContentValues();
        values.put(KEY_PLAYLIST_AUDIO_ID, id);
        values.put(KEY_PLAYLIST_AUDIO_NAME, title);
        values.put(KEY_PLAYLIST_AUDIO_DURATION, duration);
        values.put(KEY_PLAYLIST_ARTIST, artist);
        values.put(KEY_PLAYLIST_ALBUM_NAME, album);
        values.put(KEY_FOLDER_NAME, foldername);
        values.put(KEY_PLAYLIST_DATA, path);
        values.put(KEY_PLAYLIST_ALBUMID, albumid);
        values.put(KEY_PLAYLIST_SIZE, size);
        return database.insert(DATABASE_FOLDER_SONG_TABLE, null, values);
    }

    /**
     * With duplicate names, the cursor holds a row for each matching id.
     */
    public final Cursor findPlaylistByName(final String name) {
        Cursor mCursor = database.query(true, DATABASE_PLAYLIST_TABLE,
                new String[] {
                        KEY_PLAYLIST_ID, KEY_PLAYLIST_NAME

                }, KEY_PLAYLIST_NAME + "=?", new String[] { String.valueOf(name) }, null, null,
                        null, null);

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Closing the helper closes the database; the field is not reset, so open() must run again
     * before further use.
     */
    public final void close() {
        helper.close();
    }


    public final Cursor getAllPlaylists() {
        Cursor c_playlist = database.query(true, DATABASE_PLAYLIST_TABLE,
                new String[] { KEY_PLAYLIST_ID, KEY_PLAYLIST_NAME },
                null, null, null, null, null, null);
        if (c_playlist != null) {
            c_playlist.moveToFirst();
        }
        return c_playlist;
    }

    /**
     * Columns come back in projection order, audio id at 0 through size at 8, with the playlist
     * name at index 5.
     */
    public final Cursor getPlaylistSongs(final String playlistName) {
        Cursor c_playlist = database.query(true, DATABASE_PLAYLIST_SONG_TABLE,
                new String[] { KEY_PLAYLIST_AUDIO_ID,KEY_PLAYLIST_AUDIO_NAME,KEY_PLAYLIST_AUDIO_DURATION,KEY_PLAYLIST_ARTIST,
                        KEY_PLAYLIST_ALBUM_NAME,KEY_PLAYLIST_NAME_,KEY_PLAYLIST_DATA,KEY_PLAYLIST_ALBUMID,KEY_PLAYLIST_SIZE },
                        KEY_PLAYLIST_NAME_ + "=?",
                        new String[] { String.valueOf(playlistName) }, null, null, null, null);
        if (c_playlist != null) {
            c_playlist.moveToFirst();
        }
        return c_playlist;
    }


    /**
     * Looks the path up across all folders, not within one.
     */
    public final Cursor findFolderSongByPath(final String path) {
        Cursor c_playlist = database.query(true, DATABASE_FOLDER_SONG_TABLE,
                new String[] { KEY_PLAYLIST_AUDIO_ID,KEY_PLAYLIST_AUDIO_NAME,KEY_PLAYLIST_AUDIO_DURATION,KEY_PLAYLIST_ARTIST,
                    KEY_PLAYLIST_ALBUM_NAME,KEY_FOLDER_NAME,KEY_PLAYLIST_DATA,KEY_PLAYLIST_ALBUMID,KEY_PLAYLIST_SIZE },
                KEY_PLAYLIST_DATA + "=?",
                new String[] { path.toString() }, null, null, null, null);
        if (c_playlist != null) {
            c_playlist.moveToFirst();
        }
        return c_playlist;
    }

    /**
     * Same shape as findFolderSongByPath, with the folder name at index 5; addSongsToPlaylist
     * reads rows by these indexes.
     */
    public final Cursor getFolderSongs(final String folderName) {
        Cursor c_playlist = database.query(true, DATABASE_FOLDER_SONG_TABLE,
                new String[] { KEY_PLAYLIST_AUDIO_ID,KEY_PLAYLIST_AUDIO_NAME,KEY_PLAYLIST_AUDIO_DURATION,KEY_PLAYLIST_ARTIST,
                    KEY_PLAYLIST_ALBUM_NAME,KEY_FOLDER_NAME,KEY_PLAYLIST_DATA,KEY_PLAYLIST_ALBUMID,KEY_PLAYLIST_SIZE },
                KEY_FOLDER_NAME + "=?",
                new String[] { String.valueOf(folderName) }, null, null, null, null);
        if (c_playlist != null) {
            c_playlist.moveToFirst();
        }
        return c_playlist;
    }

    /**
     * Removes the path from folder_song and from every playlist, leaving the playlist table
     * untouched.
     */
    public final void deleteSongByPath(final String data) {
        Log.e("deletevalue", data);
        database.delete(DATABASE_FOLDER_SONG_TABLE, KEY_PLAYLIST_DATA + "=?",
                new String[] { data });
        database.delete(DATABASE_PLAYLIST_SONG_TABLE, KEY_PLAYLIST_DATA + "=?",
                new String[] { data });
    }

    /**
     * Deletes the playlist row and every song row filed under its name; all playlists sharing that
     * name go with it.
     */
    public final void deletePlaylist(final String playlistName) {
        database.delete(DATABASE_PLAYLIST_TABLE, KEY_PLAYLIST_NAME + "=?",
                new String[] { String.valueOf(playlistName) });
        database.delete(DATABASE_PLAYLIST_SONG_TABLE, KEY_PLAYLIST_NAME_ + "=?",
                new String[] { String.valueOf(playlistName) });

    }

    /**
     * Creates the three tables on first open and rebuilds them when DATABASE_VERSION rises.
     */
    static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(final Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public final void onCreate(final SQLiteDatabase db) {
            db.execSQL("create table " + DATABASE_PLAYLIST_TABLE + " ("
                    + KEY_PLAYLIST_ID + " integer primary key autoincrement,"
                    + KEY_PLAYLIST_NAME + " text not null," + KEY_NO_OF_SONG
                    + ");");
            // Every song column is text, ids, duration and size included, so numbers come back as
            // strings.
            db.execSQL("create table " + DATABASE_PLAYLIST_SONG_TABLE + " ("
                    + KEY_PLAYLIST_AUDIO_ID + " text not null,"
                    + KEY_PLAYLIST_AUDIO_NAME + " text not null,"
                    + KEY_PLAYLIST_AUDIO_DURATION + " text not null,"
                    + KEY_PLAYLIST_ARTIST + " text not null,"
                    + KEY_PLAYLIST_ALBUM_NAME + " text not null,"
                    + KEY_PLAYLIST_NAME_ + " text not null," + KEY_PLAYLIST_DATA
                    + " text not null," + KEY_PLAYLIST_ALBUMID
                    + " text not null," + KEY_PLAYLIST_SIZE + " text not null" + ");");

            db.execSQL("create table " + DATABASE_FOLDER_SONG_TABLE + " ("
                    + KEY_PLAYLIST_AUDIO_ID + " text not null,"
                    + KEY_PLAYLIST_AUDIO_NAME + " text not null,"
                    + KEY_PLAYLIST_AUDIO_DURATION + " text not null,"
                    + KEY_PLAYLIST_ARTIST + " text not null,"
                    + KEY_PLAYLIST_ALBUM_NAME + " text not null,"
                    + KEY_FOLDER_NAME + " text not null," + KEY_PLAYLIST_DATA
                    + " text not null," + KEY_PLAYLIST_ALBUMID
                    + " text not null," + KEY_PLAYLIST_SIZE + " text not null" + ");");
            Log.e( "error:","Table create");
        }

        @Override
        public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            Log.w("DBAdapter", "Upgrading database from version " + oldVersion
                    + " to " + newVersion + ", which will destroy all old data");
            // All rows are dropped before onCreate rebuilds the schema; nothing is migrated.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_PLAYLIST_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_PLAYLIST_SONG_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_FOLDER_SONG_TABLE);
            onCreate(db);
        }
    }
}
