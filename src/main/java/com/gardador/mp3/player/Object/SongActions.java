/*
 * Static helpers behind a song's actions: dialogs to create a playlist, pick one from a popup,
 * view song details and confirm deletion. MediaStore work removes a track's record, sets a track
 * as ringtone and finds its audio id, and a folder's songs can be shared or copied into a playlist
 * through PlaylistDatabase. Methods build their own dialog or database per call and hand the
 * context and data to listener classes that handle clicks. The playlist list and the Callback are
 * static, so all users share the callback last given to the constructor.
 */
package com.gardador.mp3.player.Object;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.ui.PlaylistFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class SongActions {

    /**
     * Static, so each new SongActions replaces the callback for every user.
     */
    public static Callback callback;

    /**
     * Refilled from MediaLibrary.getPlaylists on each showPlaylistMenu call; its items are cast to
     * MediaItem, and their album field is the playlist name shown.
     */
    private static ArrayList playlists = new ArrayList();
    public SongActions(Callback callback) {
        this.callback = callback;
    }

    /**
     * Splits milliseconds into hours, minutes and whole seconds. Under an hour the minutes are not
     * padded, so 65,000 ms gives "1:05".
     */
    private static String formatDuration(long duration) {
        long hr;
        try {
            hr = duration / 3600000;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        long min = (duration - (hr * 3600000)) / 60000;
        String minutes = String.valueOf(min);
        // Minutes are padded to two digits after an hour: 3,725,000 ms gives "1:02:05".
        if (hr > 0 && minutes.length() < 2) {
            minutes = "0" + minutes;
        }
        String seconds = String.valueOf((duration - (hr * 3600000) - (min * 60000)) / 1000);
        String sec;
        // Seconds are the whole seconds of the leftover milliseconds, padded to two digits: 5000
        // yields "05".
        if (seconds.length() < 2) {
            sec = "0" + seconds;
        } else {
            sec = seconds;
        }
        return (hr > 0) ? hr + ":" + minutes + ":" + sec : minutes + ":" + sec;
    }


    /**
     * The dialog is shown before the click listeners are attached. CreatePlaylistClickListener
     * receives the text field, the PlaylistDatabase built here, which is not opened in this
     * method, and the dialog.
     */
    public static String showCreatePlaylistDialog(final Activity context) {
        final String[] playlistname = new String[1];
        PlaylistDatabase playlistDB = new PlaylistDatabase(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        builder.setTitle("Create Playlist");

        LayoutInflater inflater = context.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        builder.setView(dialogView);

        final EditText editText = (EditText) dialogView.findViewById(R.id.rdt_playlist_name);
        TextView yes = (TextView) dialogView.findViewById(R.id.create);
        TextView no = (TextView) dialogView.findViewById(R.id.cancel);
        final AlertDialog dialog = builder.create();
        dialog.show();
        yes.setOnClickListener(new CreatePlaylistClickListener(editText, context, playlistDB, dialog));
        no.setOnClickListener(new DismissDialogClickListener(dialog));

        return playlistname[0];

    }


    public static void showPlaylistMenu(final Activity activity, final MediaItem item,
            View anchorView) {

        // The list is cleared and then replaced by a fresh result, so the popup lists the
        // playlists as they stand now.
        playlists.clear();

        playlists = MediaLibrary.getPlaylists(activity);
        ContextThemeWrapper ctw = new ContextThemeWrapper(activity, R.style.PopupMenu);

        final PopupMenu popupMenu = new PopupMenu(ctw, anchorView);
        List<String> playlistItems=new ArrayList<>();
        // Every item, "Create Playlist" included, gets the same id Menu.FIRST, so the click
        // listener has to tell them apart by title; "Create Playlist" is always added last.
        for (int i = 0; i < playlists.size(); i++) {
            playlistItems.add(((MediaItem) playlists.get(i)).album);
                popupMenu.getMenu().add(0, Menu.FIRST, Menu.NONE,  playlistItems.get(i));}
                playlistItems.add("Create Playlist");
        Log.e("loistitems",String.valueOf(playlistItems));
        popupMenu.getMenu().add(0, Menu.FIRST, Menu.NONE, "Create Playlist");

                        popupMenu.show();

                if(playlistItems.size()>0){
                        popupMenu.setOnMenuItemClickListener(new PlaylistMenuItemListener(activity, item));
        }
    }

    /**
     * Shows title, album, artist, formatted duration, file size and path for one song in a dialog
     * under a bold custom title bar.
     */
    public static void showSongDetail(Context context, MediaItem item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AboutDialog);

        TextView title = new TextView(context);
        title.setText("Detail");
        title.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        title.setPadding(20, 20, 20, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        View layout = LayoutInflater.from(context).inflate(R.layout.songdetail, null);

        TextView song = (TextView) layout.findViewById(R.id.text);
        TextView album = (TextView) layout.findViewById(R.id.path);
        TextView artist = (TextView) layout.findViewById(R.id.width);
        TextView time = (TextView) layout.findViewById(R.id.height);
        TextView size = (TextView) layout.findViewById(R.id.mimetype);
        TextView path = (TextView) layout.findViewById(R.id.date);
        song.setText("Song : " + item.title);
        album.setText("Album : " + item.album);
        artist.setText("Artist : " + item.artist);
        time.setText("Time : " + formatDuration(item.duration));
        // Size is filled in only when the file exists; otherwise the size view keeps its layout
        // text.
        File file = new File(item.path);
        if (file.exists()) {
            double bytes = file.length();
            double kilobytes = (bytes / 1024);
            Log.e("filesize", bytes + "    " + kilobytes);
            // Example: 3,145,728 bytes is 3072 KB, at least 1024, so it shows "3 MB", while
            // 512,000 bytes is 500 KB and shows "500 KB". The "##.##" pattern keeps up to two
            // decimals.
            if (kilobytes >= 1024) {
                size.setText("Size : " + new DecimalFormat("##.##").format(kilobytes / 1024) + " MB");
            } else {
                size.setText("Size : " + new DecimalFormat("##.##").format(kilobytes) + " KB");
            }

        }
        path.setText("Path : " + item.path);

        builder.setView(layout);
        builder.setNegativeButton("Cancel", new DismissClickListener());
        builder.show();
    }

    /**
     * Removes MediaStore audio rows whose DATA column equals the path; any exception is printed
     * and swallowed.
     */
    public static void deleteFromMediaStore(Context context, String path) {

        try {
            context.getContentResolver().delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.DATA + "=?", new String[]{path});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both SDK branches wrap the context in the Alert_Dialog style. Yes passes the path and
     * refreshTarget on to DeleteFileClickListener.
     */
    public static void confirmDelete(Context context, String path, int refreshTarget) {

        AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.Alert_Dialog);
            builder = new AlertDialog.Builder(ctw);
        } else {
            ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.Alert_Dialog);
            builder = new AlertDialog.Builder(ctw);
        }


        builder.setTitle(" Delete ");
        builder.setMessage("Are you sure?");
        try {
            builder.setPositiveButton(
                    "Yes",
                    new DeleteFileClickListener(context, path, refreshTarget));
        } catch (Exception e) {
        }
        builder.setNegativeButton("No", new CancelClickListener());
        builder.create().show();
    }

    /**
     * Copies every folder_song row of the folder into playlist_song under playlistName, skipping
     * paths already in that playlist, then toasts the outcome. It opens and closes its own
     * PlaylistDatabase.
     */
    public static void addSongsToPlaylist(Context context, String foldername, String playlistName) {

        int inserted = 0;
        PlaylistDatabase mDbHelper = new PlaylistDatabase(context);
        mDbHelper.open();

        ArrayList songslist = new ArrayList();
        Cursor cursor = mDbHelper.getFolderSongs(foldername);
        if (cursor.moveToFirst()) {
            if (cursor.getCount() > 0) {
                do {
                    MediaItem item = new MediaItem();

                    Log.e("albumlist", cursor.getString(0) + "  || " + cursor.getString(1)
                            + "  ||    " + cursor.getString(2)
                            + "   ||   " + cursor.getString(3) + "   " + cursor.getString(4)
                            + "  || " + cursor.getString(5) + "  || " + cursor.getString(6));
                    item.title = cursor.getString(1);
                    item.artist = cursor.getString(3);
                    item.album = cursor.getString(4);
                    // A non-numeric album_id throws NumberFormatException from this line.
                    item.albumId = Long.parseLong(cursor.getString(7));
                    item.path = cursor.getString(6);
                    Cursor cursor1 = mDbHelper.findPlaylistSong(item.path, playlistName);
                    if (cursor1.getCount() > 0) {
                        cursor1.close();

                    } else {
                        // Columns are copied in projection order, except index 5, the folder name,
                        // which is replaced by playlistName.
                        mDbHelper.insertPlaylistSong(cursor.getString(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                playlistName,
                                cursor.getString(6),
                                cursor.getString(7),
                                cursor.getString(8));
                        inserted = 1;
                        cursor1.close();
                        // The playlist screen is refreshed after each inserted row, not once at
                        // the end.
                        PlaylistFragment.refreshList();
                    }

                    songslist.add(item);
                }
                while (cursor.moveToNext());

                // "already Inserted" shows only when no row was added.
                if (inserted == 0) {
                    Toast.makeText(context, "already Inserted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, foldername + " added into " + playlistName, Toast.LENGTH_LONG).show();
                }

            }
        }
        cursor.close();
        mDbHelper.close();
    }

    /**
     * Marks the file as a ringtone in MediaStore and makes it the default ringtone. When the path
     * is not a regular file it does nothing, not even a toast.
     */
    public static void setAsRingtone(Context context, MediaItem song) {
        File file = new File(song.path);
        if (file.isFile()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, song.title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            String audioId = findAudioIdByPath(context, file.getAbsolutePath());
            Uri newUri;
            // With no MediaStore row for the path yet, a new row is inserted under the content URI
            // for its volume. Otherwise the existing row is updated by _ID and its URI is built
            // from that id.
            if (audioId == null) {
                Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                newUri = context.getContentResolver().insert(contentUri, values);
            } else {
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                context.getContentResolver().update(uri, values, BaseColumns._ID + " = ?", new String[]{audioId});
                newUri = Uri.parse(String.format("content://media/external/audio/media/%1$s", audioId));
            }

            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);

            Toast.makeText(context, "Ringtone set", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareSong(Context context, String path) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + path));
        shareIntent.putExtra("android.intent.extra.TEXT", "Download  From PlayStore " + " http://play.google.com/store/apps/details?id=" + context.getPackageName());
        shareIntent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
        context.startActivity(Intent.createChooser(shareIntent, "Share Audio Clip"));
    }

    /**
     * Returns the MediaStore _ID of the first audio row whose DATA equals path, or null for a null
     * path, no match or any exception.
     */
    private static String findAudioIdByPath(Context context, String path) {
        String audioId = null;
        try {
            if (path != null) {
                String[] projection = new String[]{MediaStore.Audio.AudioColumns._ID};
                String selection = MediaStore.Audio.AudioColumns.DATA + " = ?";
                String[] selectionArgs = new String[]{path};
                Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        audioId = cursor.getString(cursor.getColumnIndex(projection[0]));
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return audioId;
    }

    /**
     * Single no-argument hook, held in the static callback field.
     */
    public interface Callback {
        void invoke();
    }

}
