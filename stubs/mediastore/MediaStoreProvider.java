// Stands in for the device's media store (authority "media", android.provider.MediaStore.Audio): an SQLite-backed provider.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One SQLite table of audio rows, one row per file; the audio/media, audio/albums, audio/artists,
 * audio/genres and audio/genres/<id>/members lists are SQL views over it, and album, artist and
 * genre ids are the lowest audio _id of their rows. Queries honour the caller's projection,
 * selection, arguments and sort order, restricted to the volume named in the URI ("external" or
 * "internal"). There is no album art: audio/albumart/<id> throws FileNotFoundException.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final int MEDIA = 1;
    private static final int MEDIA_ID = 2;
    private static final int ALBUMS = 3;
    private static final int ARTISTS = 4;
    private static final int GENRES = 5;
    private static final int MEMBERS = 6;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "*/audio/media", MEDIA);
        MATCHER.addURI("media", "*/audio/media/#", MEDIA_ID);
        MATCHER.addURI("media", "*/audio/albums", ALBUMS);
        MATCHER.addURI("media", "*/audio/artists", ARTISTS);
        MATCHER.addURI("media", "*/audio/genres", GENRES);
        MATCHER.addURI("media", "*/audio/genres/#/members", MEMBERS);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new Store(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case MEDIA:
            case MEDIA_ID:
            case MEMBERS:
                table = "media";
                break;
            case ALBUMS:
                table = "albums";
                break;
            case ARTISTS:
                table = "artists";
                break;
            case GENRES:
                table = "genres";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        Cursor cursor = helper.getReadableDatabase().query(table, projection, where,
                args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != MEDIA) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Like the scanner, fill in what the caller leaves out from the file itself.
        ContentValues row = new ContentValues(values);
        File file = new File(row.getAsString("_data"));
        String name = file.getName();
        putIfAbsent(row, "_display_name", name);
        putIfAbsent(row, "mime_type", MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase()));
        putIfAbsent(row, "title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        putIfAbsent(row, "artist", "<unknown>");
        putIfAbsent(row, "album", file.getParentFile() != null ? file.getParentFile().getName() : "<unknown>");
        if (!row.containsKey("_size")) {
            row.put("_size", file.length());
        }
        row.put("volume", uri.getPathSegments().get(0));
        long id = helper.getWritableDatabase().insertOrThrow("audio", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkRows(uri);
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        int count = helper.getWritableDatabase().update("audio", values, where, args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkRows(uri);
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        int count = helper.getWritableDatabase().delete("audio", where, args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Only a single-row URI gets a type here, read from that row's mime_type column; the
        // platform media store also answers directory URIs such as audio/media with a cursor
        // directory type, where this stub gives null.
        if (MATCHER.match(uri) != MEDIA_ID) {
            return null;
        }
        Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        throw new FileNotFoundException("No album art for " + uri);
    }

    /** The volume (and row or genre id) from the URI, then the caller's selection, as one WHERE. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> segments = uri.getPathSegments();
        String where = "volume = ?";
        args.add(segments.get(0));
        int match = MATCHER.match(uri);
        if (match == MEDIA_ID || match == MEMBERS) {
            where += match == MEDIA_ID ? " AND _id = ?" : " AND genre_id = ?";
            args.add(segments.get(3));
        }
        if (selection != null) {
            where += " AND (" + selection + ")";
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return where;
    }

    private static void checkRows(Uri uri) {
        int match = MATCHER.match(uri);
        if (match != MEDIA && match != MEDIA_ID) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static void putIfAbsent(ContentValues row, String key, String value) {
        if (row.getAsString(key) == null) {
            row.put(key, value);
        }
    }

    private static class Store extends SQLiteOpenHelper {

        Store(Context context) {
            // A null database name makes SQLiteOpenHelper build an in-memory database, so every
            // row is lost when the process ends, unlike the device's media store, which keeps its
            // rows on disk.
            super(context, null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT NOT NULL,"
                    + " _data TEXT, _display_name TEXT, _size INTEGER, mime_type TEXT, title TEXT,"
                    + " artist TEXT, album TEXT, composer TEXT, genre TEXT, duration INTEGER,"
                    + " is_ringtone INTEGER NOT NULL DEFAULT 0)");
            // CAST gives the derived ids integer affinity, so "genre_id = ?" matches a string argument.
            db.execSQL("CREATE VIEW media AS SELECT a.*,"
                    + " CAST((SELECT MIN(b._id) FROM audio b WHERE b.volume = a.volume AND b.album = a.album) AS INTEGER) AS album_id,"
                    + " CAST((SELECT MIN(b._id) FROM audio b WHERE b.volume = a.volume AND b.artist = a.artist) AS INTEGER) AS artist_id,"
                    + " CAST((SELECT MIN(b._id) FROM audio b WHERE b.volume = a.volume AND b.genre = a.genre) AS INTEGER) AS genre_id"
                    + " FROM audio a");
            db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, volume, album, MIN(artist) AS artist,"
                    + " NULL AS album_art, COUNT(*) AS numsongs FROM media GROUP BY volume, album_id");
            db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, volume, artist,"
                    + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                    + " FROM media GROUP BY volume, artist_id");
            db.execSQL("CREATE VIEW genres AS SELECT genre_id AS _id, volume, genre AS name FROM media"
                    + " WHERE genre_id IS NOT NULL GROUP BY volume, genre_id");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
