/*
 * Reads audio metadata from Android's MediaStore provider and turns rows into MediaItem objects
 * for the song, album, artist, genre, folder and playlist lists. It also copies chosen tracks into
 * the app's PlaylistDatabase. The track readers query the external audio table and read title,
 * artist, album, duration, file path, album id, the row _ID (stored in MediaItem.composer) and
 * size. Most of them keep a row only if its path is an existing regular file. The add-to-playlist
 * methods open the database, skip tracks whose path is already in the named playlist, insert the
 * rest, refresh PlaylistFragment and show a Toast. The folder scans fill a folder table as they
 * go, and getFolderTracks and getPlaylistTracks read stored rows back by column position.
 */
package com.gardador.mp3.player.Object;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.common.util.PathUtils;
import com.gardador.mp3.player.ui.FolderFragment;
import com.gardador.mp3.player.ui.GenreFragment;
import com.gardador.mp3.player.ui.PlaylistFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static methods and no fields, so calls share no in-memory state; what they share is
 * MediaStore's content and the PlaylistDatabase tables that several methods open for the length of
 * a single call.
 */
public final class MediaLibrary {

	/**
	 * Returns the ALBUM_ID read from the audio rows whose artist column equals artistname; the
	 * name is passed as a bound selection argument, so quotes or other SQL characters in it need
	 * no escaping.
	 */
	public static long getAlbumIdByArtist(Context context, String artistname) {
		ContentResolver contentResolver = context.getContentResolver();
		String[] proj = { MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
				MediaStore.Audio.Albums.ALBUM_ART ,MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS};

		Log.e("artistname", artistname);
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		// A null projection returns every column of the audio table, which is why TITLE, DURATION,
		// DATA, ALBUM_ID and _ID can all be looked up by name inside the loop.
		Cursor cursor = context.getContentResolver().query(uri, null, "artist = ?", new String[]{artistname},null);
		ArrayList<String> list = new ArrayList<String>();
		cursor.moveToFirst();
		long albumId = 0;
			cursor.moveToFirst();
			if (cursor != null) {
				// Every row overwrites albumId, so with several albums by one artist the last row
				// returned wins.
				do {

					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor
							.getLong(cursor
									.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor
							.getString(cursor
									.getColumnIndex(MediaStore.Audio.Media.DATA));
					 albumId = cursor
							.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					String composer = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID));


					Log.e("audioId", "    " + albumId);
					Log.e("AlbumInfo", " , " + album);


				} while (cursor.moveToNext());
				cursor.close();
			}
		return albumId;
	}

	public static Bitmap getAlbumArt(Context context, Long albumId) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			Uri uri = ContentUris.withAppendedId(
					Uri.parse("content://media/external/audio/albumart"),
					albumId);
			ParcelFileDescriptor parcelFileDescriptor = context
					.getContentResolver().openFileDescriptor(uri, "r");
			// A provider may hand back no descriptor at all; then nothing is decoded and the
			// method returns null.
			if (parcelFileDescriptor != null) {
				bitmap = BitmapFactory.decodeFileDescriptor(
						parcelFileDescriptor.getFileDescriptor(), null, options);
				parcelFileDescriptor.close();
			}
		} catch (Error ee) {
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * Turns a millisecond duration into a minutes-and-seconds label; the string returned to the
	 * caller is the one built by the String.format call.
	 */
	public static String formatDuration(long duration) {
		String hoursString, minutesString, secondsString;
		long seconds = duration / 1000 % 60;

		long minutes = (duration / (1000 * 60) % 60);
		long hours = (duration / (1000 * 60 * 60));

		secondsString = (seconds < 10) ? "0" + seconds : "" + seconds;
		minutesString = (minutes < 10) ? "0" + minutes : "" + minutes;
		hoursString = "" + hours;

		if (hours > 0)
			hoursString = hoursString + ":" + minutesString + ":"
					+ secondsString;
		else
			hoursString = minutesString + ":" + secondsString;

		// Minutes here are total minutes, not wrapped at 60, and seconds are what remains after
		// them, both padded to two digits with spaces around the colon and one trailing space.
		// Example: 3,725,000 ms gives toMinutes 62 and toSeconds 3725, and 3725 minus 62×60 is 5,
		// so the label is "62 : 05 "; 45,000 ms gives "00 : 45 ".
		hoursString= String.format("%02d : %02d ",TimeUnit.MILLISECONDS.toMinutes(duration),
				TimeUnit.MILLISECONDS.toSeconds(duration) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

		Log.e("timer",hoursString);
		return hoursString;
	}

	/**
	 * Lists every audio row sorted by title ascending, dropping paths that
	 * PathUtils.isExcludedPath rejects and paths that are not existing regular files. Each item
	 * starts with selected set to 0 and carries the row _ID as composer. An empty library gives an
	 * empty list.
	 */
	public static ArrayList getAllSongs(Context context) {
		PlaylistDatabase playlist = new PlaylistDatabase(context);
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = context.getContentResolver().query(uri, null, null,
				null, "title ASC");
		ArrayList lstSongs = new ArrayList<MediaItem>();
		String[] selectionArgs = new String[]{
				MediaStore.Files.FileColumns.DATA,
				MediaStore.Files.FileColumns._ID,
				MediaStore.Files.FileColumns.TITLE,
				MediaStore.Files.FileColumns.DISPLAY_NAME,
				MediaStore.Files.FileColumns.MIME_TYPE
		};
		// A fresh cursor sits before its first row, so moveToNext both reaches the first row and
		// ends the loop at once on an empty result.
		while (cursor.moveToNext()) {

				String title = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.TITLE));
				String artist = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ARTIST));
				String album = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM));
				long duration = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.DURATION));
				String path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.DATA));
				long albumId = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
				String composer = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media._ID));

				// getColumnIndexOrThrow throws IllegalArgumentException if SIZE is absent, whereas
				// getColumnIndex above returns -1; the byte size is kept as its string form.
				int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
				String mediaSize = cursor.getString(sizeColumn);

				MediaItem object = new MediaItem();
				object.title = title;
				object.size = mediaSize;
				object.album = album;
				object.artist = artist;
				object.duration = duration;
				object.path = path;
				object.albumId = albumId;
				object.composer = composer;
				object.selected = 0;
				// The exclusion test runs before the disk check, so excluded paths never cost a
				// File lookup; continue drops the item that was already built.
				if(PathUtils.isExcludedPath(path))
					continue;
				File audioFile = new File(path);
				Log.e("jdsakaskdsada",String.valueOf(audioFile.exists() + " +++++ "+audioFile.isFile()));
				// exists() alone would also accept a directory of that name; isFile() keeps only
				// real files, and rows whose file was deleted after the media scan are left out.
				if(audioFile.exists() && audioFile.isFile()) {
					lstSongs.add(object);
					Log.e("audioId", "    " + path);
				}

			}
			cursor.close();

		Log.e("SIZE123", "SIZE: " + lstSongs.size());
		return lstSongs;
	}

	/**
	 * Lists the member tracks of the genre with the given MediaStore id in provider order, reading
	 * only the projected columns. Unlike the other track readers it does no file-existence check
	 * and leaves size unset, so rows for deleted files still appear.
	 */
	public static ArrayList getSongsByGenre(Context context, long id) {
		System.out.println("iddsffadsfadsf    " + id);
		ArrayList tracksList = new ArrayList<MediaItem>();
		// Builds the members URI for that genre on the "external" volume; the id must be a
		// Genres._ID, such as the albumId that getGenres puts on each genre item.
		Uri uri = MediaStore.Audio.Genres.Members.getContentUri("external", id);
		String[] proj = {

				MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
				MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION,
				MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID,
				MediaStore.Audio.Media._ID

		};

		Cursor cursor = context.getContentResolver().query(uri, proj, null,
				null, null);

		System.out.println("Tag-Number of songs for this genre"
				+ String.valueOf(cursor.getCount()));
		cursor.moveToFirst();
		if (cursor != null) {
			// A genre with no members leaves moveToFirst false, so the first getString throws
			// CursorIndexOutOfBoundsException; catching it makes the method return an empty list
			// instead of failing.
			try {
				do {

					MediaItem object = new MediaItem();
					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DATA));
					long albumId = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					String composer = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID));

					Log.e("cmhnmhbmhbgnmjgbmj", artist + "  " + albumId);
					object.title = title;
					object.album = album;
					object.artist = artist;
					object.duration = duration;
					object.path = path;
					object.albumId = albumId;
					object.composer = composer;

					tracksList.add(object);

				} while (cursor.moveToNext());
				cursor.close();
			} catch (CursorIndexOutOfBoundsException e) {
				Log.e("sakjdfkjdszh",String.valueOf(e));
			}
		}
		return tracksList;
	}

	/**
	 * Adds every existing track of a genre to the named playlist; the genre id is taken from
	 * item.albumId, which the genre lists fill with the genre id.
	 */
	public static void addGenreSongsToPlaylist(Context context,
											   MediaItem item,String playlistName) {
		PlaylistDatabase database;
		database = new PlaylistDatabase(context);
		// Opening is required before findPlaylistSong and insertPlaylistSong below use the
		// connection; it stays open through the loop and the Toast and is closed last.
		database.open();
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		// The null projection returns every member column, including SIZE, which
		// getColumnIndexOrThrow reads below.
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Audio.Genres.Members.getContentUri("external",
						item.albumId), null, null, null, null);
		ArrayList<MediaItem> list = new ArrayList<MediaItem>();
		cursor.moveToFirst();
			if (cursor != null) {

			// Reflects whether any existing song was newly inserted
			boolean isNew = false;

				// Rows whose file is missing are skipped and never inserted, but they still
				// advance the loop.
				do {

					MediaItem object = new MediaItem();
					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DATA));
					long albumId = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					String composer = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID));

					int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);

					String size = cursor.getString(sizeColumn);
					Log.e("albumvdfggdxcv", path);
					object.title = title;
					object.album = album;
					object.size = size;
					object.artist = artist;
					object.duration = duration;
					object.path = path;
					object.albumId = albumId;
					object.composer = composer;
					File audioFile = new File(path);
					if(audioFile.exists() && audioFile.isFile()) {

						list.add(object);

						// A track counts as already present when its file path is stored under
						// this playlist name; the same file can sit in several playlists but only
						// once in each.
						Cursor c = database.findPlaylistSong(path,playlistName);
						// Both branches below overwrite length, so after the if it is 1 only when
						// this row was inserted, whatever its starting value.
						int length = isNew ? 1 : 0;
						if (c.getCount() > 0) {
							length = 0;
							c.close();
						} else {
							// Argument order is MediaStore _ID, title, duration in ms as text,
							// artist, album, playlist name, file path, album id as text, size;
							// getPlaylistTracks reads columns 0 to 8 in this same order.
							database.insertPlaylistSong(composer, title,
									String.valueOf(duration), artist, album, playlistName,
									path, String.valueOf(albumId), size);
							Log.e("inserted", "inserted");
							length = 1;
							c.close();
							// refreshList runs once per inserted song, so a genre with 20 new
							// tracks triggers 20 refreshes.
							PlaylistFragment.refreshList();
						}
						// isNew stays true once any song was added, so "Already Inserted" shows
						// only when every existing song was a duplicate.
						isNew |= length > 0;
						Log.e("audioId", "    " + path);
					}
				} while (cursor.moveToNext());

				// The message names the playlistName argument the songs were written to.
				if (isNew)
					Toast.makeText(
									context,
									item.album + " added into "
											+ playlistName,
									Toast.LENGTH_LONG).show();
					else
						Toast.makeText(context, "Already Inserted",
								Toast.LENGTH_SHORT).show();

		}
		cursor.close();
		database.close();

	}

	/**
	 * Adds every existing file whose ALBUM equals album to playlistName. Matching is by album
	 * title text, so tracks from different albums that share a name are added together. It uses
	 * the same duplicate check and insert order as the genre version.
	 */
	public static void addAlbumSongsToPlaylist(Context context, String album,String
			playlistName) {
		PlaylistDatabase database;
		database = new PlaylistDatabase(context);
		database.open();
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		// The album name is bound as a selection argument, so the match is exact equality on the
		// ALBUM column.
		Cursor cursor = context.getContentResolver().query(uri, null, "album = ?",
				new String[] { album }, null);
		ArrayList<MediaItem> list = new ArrayList<MediaItem>();
		cursor.moveToFirst();
			if (cursor != null) {


			boolean isNew = false;

				do {

					MediaItem object = new MediaItem();
					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album1= cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DATA));
					long albumId = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					String composer = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID));
					int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
					String size = cursor.getString(sizeColumn);

					Log.e("albumvdfggdxcv", path);
					object.title = title;
					object.album = album1;
					object.size = size;
					object.artist = artist;
					object.duration = duration;
					object.path = path;
					object.albumId = albumId;
					object.composer = composer;
					File audioFile = new File(path);
					if(audioFile.exists() && audioFile.isFile()) {
						list.add(object);

						Cursor c = database.findPlaylistSong(path,playlistName);
						int length = isNew ? 1 : 0;

						// Here the lookup cursor is tested for null; a null cursor means the row
						// is neither inserted nor counted toward isNew.
						if (c != null) {
							if (c.getCount() > 0) {
								length = 0;
								c.close();
							} else {
								database.insertPlaylistSong(composer, title,
										String.valueOf(duration), artist, album1, playlistName,
										path, String.valueOf(albumId), size);
								Log.e("inserted", "inserted");
								length = 1;
								c.close();
								PlaylistFragment.refreshList();
							}
							isNew |= length > 0;
							Log.e("audioId", "    " + path);
						}
					}
				} while (cursor.moveToNext());

				// As in the genre case, any added song shows the added toast.
				if (isNew)
					Toast.makeText(context, album + " added into " + playlistName,
							Toast.LENGTH_LONG).show();
				else
					Toast.makeText(context, "Already Inserted",
							Toast.LENGTH_SHORT).show();

			cursor.close();
		}

			database.close();

	}

	/**
	 * Copies the one MediaStore track with the given _ID string into playlistName unless its path
	 * is already there; a null audioId returns at once with no query, no database access and no
	 * Toast.
	 */
	public static void addSongToPlaylist(Context context, String audioId,String playlistName,
										 MediaItem item) {

		if(audioId!= null) {
			PlaylistDatabase database;
			database = new PlaylistDatabase(context);


			System.out.println("databaseisklj " + audioId);
			Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			// _ID is the audio table's primary key, so the loop normally sees a single row and the
			// final length describes that row.
			Cursor cursor = context.getContentResolver().query(uri, null, "_id = ?",
					new String[]{audioId}, null);
			ArrayList<MediaItem> list = new ArrayList<MediaItem>();
			cursor.moveToFirst();
			// The database is opened after the query but before the first findPlaylistSong; both
			// it and the cursor are closed inside the cursor branch.
			database.open();
			if (cursor != null) {

				// length has no initial value; Java's definite-assignment rule accepts this
				// because both branches in the do-while body set it before the Toast test reads
				// it.
				int length;

				do {

					MediaItem object = new MediaItem();
					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DATA));
					long albumId = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					String unique_id = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID));

					int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
					String size = cursor.getString(sizeColumn);


					Log.e("albumlist", "    " + albumId);
					Cursor c = database.findPlaylistSong(path,playlistName);
					if (c.getCount() > 0) {
						length = 0;
						c.close();
					} else {

						database.insertPlaylistSong(unique_id, title,
								String.valueOf(duration), artist, album, playlistName,
								path, String.valueOf(albumId), size);
						Log.e("inserted", "inserted");
						length = 1;
						c.close();
						PlaylistFragment.refreshList();
					}

					Log.e("audioId", "    " + unique_id);

					object.title = title;
					object.album = album;
					object.artist = artist;
					object.size = size;
					object.duration = duration;
					object.path = path;
					object.albumId = albumId;
					object.composer = unique_id;
					list.add(object);

				} while (cursor.moveToNext());

				// The success toast shows item.title, not the title read from MediaStore.
				if (length == 0)
					Toast.makeText(context, "Already Inserted",
							Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(context, item.title + " added into " + playlistName,
							Toast.LENGTH_LONG).show();

			cursor.close();
			database.close();

			}
		}

	}

	/**
	 * True on API level 16 (Jelly Bean) and above.
	 */
	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * True on API level 14 (Ice Cream Sandwich) and above.
	 */
	public static boolean isIceCreamSandwichOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	/**
	 * Reports whether any running service's class name equals service exactly, so service must be
	 * a fully qualified name such as the result of Class.getName(). Integer.MAX_VALUE asks for no
	 * cap on the list. From API 26 on, getRunningServices reports only the calling app's own
	 * services. The loop does not stop at a match, but the result is the same.
	 */
	public static boolean isServiceRunning(String service, Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		boolean isServiceRunning = false;
		for (ActivityManager.RunningServiceInfo serviceInfo : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (service.equals(serviceInfo.service.getClassName()))
				isServiceRunning = true;
		}
		return isServiceRunning;
	}

	/**
	 * Returns the ALBUM_ID of the last member row of the genre, or 0 when the genre has no
	 * members. Each row is read inside its own try, so an exception on one row leaves the id from
	 * the previous row in place and the loop moves on.
	 */
	public static long getAlbumIdByGenre(Context context, long id) {
		long albumid = 0l;
		System.out.println("iddsffadsfadsf    " + id);
		ArrayList tracksList = new ArrayList<MediaItem>();
		Uri uri = MediaStore.Audio.Genres.Members.getContentUri("external", id);
		String[] proj = { MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.COMPOSER

		};

		Cursor cursor = context.getContentResolver().query(uri, null, null,
				null, null);

		System.out.println("Tag-Number of songs for this genre"
				+ String.valueOf(cursor.getCount()));

		if (cursor != null) {
			// For an empty genre moveToFirst fails, the first getString throws and is swallowed,
			// and moveToNext returns false, so the loop ends and 0 is returned.
			cursor.moveToFirst();
			do {

				try {
					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DATA));
					long albumId = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					albumid = albumId;
					String composer = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.COMPOSER));

					Log.e("albumvdfggdxcv", artist + "  " + album);

				} catch (Exception e) {

				}

			} while (cursor.moveToNext());
			cursor.close();
		}
		return albumid;
	}

	/**
	 * Uses the same query, title sort, exclusion and existence filters as getAllSongs, so both
	 * give the same tracks in the same order for the same library.
	 */
	public static ArrayList getPlayableSongs(Context ctx) {
		PlaylistDatabase playlist = new PlaylistDatabase(ctx);
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = ctx.getContentResolver().query(uri, null, null, null,
				"title ASC");
		ArrayList lstSongs = new ArrayList<MediaItem>();
		String[] selectionArgs = new String[]{
				MediaStore.Files.FileColumns.DATA,
				MediaStore.Files.FileColumns._ID,
				MediaStore.Files.FileColumns.TITLE,
				MediaStore.Files.FileColumns.DISPLAY_NAME,
				MediaStore.Files.FileColumns.MIME_TYPE
		};
		while (cursor.moveToNext()) {

			String title = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.TITLE));
			String artist = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			String album = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			long duration = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.DURATION));
			String path = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.DATA));
			long albumId = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
			String composer = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media._ID));
			int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
			String mediaSize = cursor.getString(sizeColumn);

			MediaItem object = new MediaItem();
			object.title = title;
			object.size = mediaSize;
			object.album = album;
			object.artist = artist;
			object.duration = duration;
			object.path = path;
			object.albumId = albumId;
			object.composer = composer;
			object.selected = 0;
			if(PathUtils.isExcludedPath(path))
				continue;
			File audioFile = new File(path);
			Log.e("jdsakaskdsada",String.valueOf(audioFile.exists() + " +++++ "+audioFile.isFile()));
			if(audioFile.exists() && audioFile.isFile()) {
				lstSongs.add(object);

				Log.e("audioId", "    " + path);
			}

		}
		cursor.close();

		Log.e("SIZE123", "SIZE: " + lstSongs.size());
		return lstSongs;
	}

	/**
	 * Lists existing files whose ALBUM equals album exactly, in provider order, with size filled.
	 * An album with no rows makes the first getString throw CursorIndexOutOfBoundsException, a
	 * RuntimeException caught below, so an empty list comes back.
	 */
	public static ArrayList getSongsByAlbum(Context context, String album) {
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = context.getContentResolver().query(uri, null, "album = ?",
				new String[] { album }, null);
		ArrayList lstSongs = new ArrayList<MediaItem>();
		cursor.moveToFirst();
		try {
			do {

				MediaItem object = new MediaItem();
				String title = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.TITLE));
				String artist = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ARTIST));
				String album1= cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM));
				long duration = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.DURATION));
				String path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.DATA));
				long albumId = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
				String composer = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media._ID));

				int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
				String mediaSize = cursor.getString(sizeColumn);
				Log.e("albumvdfggdxcv", composer);
				object.title = title;
				object.album = album1;
				object.size = mediaSize;
				object.artist = artist;
				object.duration = duration;
				object.path = path;
				object.albumId = albumId;
				object.composer = composer;
				File audioFile = new File(path);
				if(audioFile.exists() && audioFile.isFile()) {
					lstSongs.add(object);

					Log.e("audioId", "    " + path);
				}

			} while (cursor.moveToNext());
			cursor.close();
		} catch (RuntimeException ex) {
			Log.d("SIZE", "SIZE: " + lstSongs.size());
		}
		return lstSongs;
	}

	/**
	 * Selects rows whose ARTIST equals artist and applies the same per-track duplicate check,
	 * insert order and isNew rule as addGenreSongsToPlaylist; the artist argument supplies the
	 * name shown in the Toast.
	 */
	public static void addArtistSongsToPlaylist(Context context,
												String artist, String playlistName) {
		PlaylistDatabase database;
		database = new PlaylistDatabase(context);
		database.open();
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = context.getContentResolver().query(uri, null,
				"artist = ?", new String[] { artist }, null);
		ArrayList<MediaItem> list = new ArrayList<MediaItem>();
		cursor.moveToFirst();

			boolean isNew = false;

				do {
					MediaItem object = new MediaItem();
					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artistnew = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album= cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DATA));
					long albumId = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					String composer = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID));

					int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
					String size = cursor.getString(sizeColumn);
					Log.e("albumvdfggdxcv", path);
					object.title = title;
					object.album = album;
					object.size = size;
					object.artist = artistnew;
					object.duration = duration;
					object.path = path;
					object.albumId = albumId;
					object.composer = composer;
					File audioFile = new File(path);
					if(audioFile.exists()  && audioFile.isFile()) {
						list.add(object);


						Cursor c = database.findPlaylistSong(path, playlistName);
						int length = isNew ? 1 : 0;

						if (c.getCount() > 0) {
							length = 0;
							c.close();
						} else {
							database.insertPlaylistSong(composer, title,
									String.valueOf(duration), artistnew, album, playlistName,
									path, String.valueOf(albumId), size);
							Log.e("inserted", "inserted");
							length = 1;
							c.close();
							PlaylistFragment.refreshList();
						}
						isNew |= length > 0;
						Log.e("audioId", "    " + path);
					}

				} while (cursor.moveToNext());

				// The toast reports whether any existing song was added and names playlistName.
				if (isNew)
					Toast.makeText(context, artist + " added into " + playlistName,
							Toast.LENGTH_LONG).show();
				else
					Toast.makeText(context, "Already Inserted",
							Toast.LENGTH_SHORT).show();
				cursor.close();
		database.close();

	}

	/**
	 * Lists albums from MediaStore's Albums table sorted by album name, one item per distinct
	 * name: the first row for a name wins and later rows with that name are skipped. Each kept
	 * item gets album id, name, artist, art path and a song count from countSongsInAlbum. Albums
	 * whose files are all gone are still listed, with count "0".
	 */
	public static ArrayList getAlbums(Context context) {

		ArrayList<String> countList = new ArrayList<String>();
		ArrayList seenAlbums = new ArrayList<String>();
		ContentResolver contentResolver = context.getContentResolver();
		String[] proj = { MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
				MediaStore.Audio.Albums.ALBUM_ART ,MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS};

		int albumId = 0;
		int albumName = 0;
		int artistName = 0;
		int albumart = 0;
		int numberofSongs = 0;

		Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;

		Cursor cursor = context.getContentResolver().query(uri, null, null,
				null, "album ASC");

		ArrayList list = new ArrayList<MediaItem>();
		cursor.moveToFirst();
		if (cursor != null && cursor.getCount() > 0) {
			do {
				// Column positions do not change between rows, so this lookup yields the same
				// indexes on each pass; getColumnIndexOrThrow fails fast if a column is missing.
				albumId = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID);
				Log.e("AlbumInfo", " , " + cursor.getString(albumId));

				albumName = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM);
				artistName = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST);
				albumart = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM_ART);
				numberofSongs = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS);

				MediaItem object = new MediaItem();
				object.albumId = cursor.getLong(albumId);
				object.album = cursor.getString(albumName);
				object.artist = cursor.getString(artistName);
				object.albumArt = cursor.getString(albumart);

				object.selected = 0;

				// seenAlbums is a list, so contains is a linear scan. Example: two Albums rows
				// named Hits by different artists give one item, and its count covers both
				// artists' tracks because countSongsInAlbum matches by name only.
				if (!seenAlbums.contains(cursor.getString(albumName))) {

					// A further MediaStore query and a file check per track run for each new album
					// name, so the cost grows with the number of albums times their tracks.
					int songcount = countSongsInAlbum(context,
							cursor.getString(albumName));

					object.songCount = String.valueOf(songcount);
					seenAlbums.add(cursor.getString(albumName));

					list.add(object);

					Log.e("numberofsong1", "" + 0);
				}

			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}

	/**
	 * Lists existing files whose ARTIST equals artist exactly; getCount guards the empty case, and
	 * any RuntimeException, including a null cursor failing at moveToFirst, is caught so the items
	 * gathered so far are returned.
	 */
	public static ArrayList getSongsByArtist(Context context, String artist) {
		ArrayList lstSongs = new ArrayList<MediaItem>();
		try {
			Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			Cursor cursor = context.getContentResolver().query(uri, null,
					"artist = ?", new String[] { artist }, null);
			cursor.moveToFirst();
			if (cursor != null && cursor.getCount() > 0) {
				do {

					MediaItem object = new MediaItem();
					String title = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist1 = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					String album = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long duration = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DATA));
					long albumId = cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					String composer = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID));

					int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
					String mediaSize = cursor.getString(sizeColumn);
					Log.e("albumvdfggdxcv", artist1 + "  " + album);
					object.title = title;
					object.size = mediaSize;
					object.album = album;
					object.artist = artist1;
					object.duration = duration;
					object.path = path;
					object.albumId = albumId;
					object.composer = composer;
					File audioFile = new File(path);
					if(audioFile.exists() && audioFile.isFile()) {
						lstSongs.add(object);
						Log.e("audioId", "    " + path);
					}

				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (RuntimeException ex) {
			Log.d("SIZE", "SIZE: " + lstSongs.size());
		}
		return lstSongs;
	}

	/**
	 * Works like getAlbums, except that albums whose countSongsInAlbum result is 0 are left out.
	 */
	public static ArrayList getAlbumsWithSongs(Context context) {
		ArrayList<String> countList = new ArrayList<String>();
		ArrayList seenAlbums = new ArrayList<String>();
		ContentResolver contentResolver = context.getContentResolver();
		String[] proj = { MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
				MediaStore.Audio.Albums.ALBUM_ART ,MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS};

		int albumId = 0;
		int albumName = 0;
		int artistName = 0;
		int albumart = 0;
		int numberofSongs = 0;

		Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;

		Cursor cursor = context.getContentResolver().query(uri, null, null,
				null, "album ASC");

		ArrayList list = new ArrayList<MediaItem>();
		cursor.moveToFirst();
		if (cursor != null && cursor.getCount() > 0) {
			do {
				albumId = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID);
				Log.e("AlbumInfo", " , " + cursor.getString(albumId));

				albumName = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM);
				artistName = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST);
				albumart = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM_ART);
				numberofSongs = cursor
						.getColumnIndexOrThrow(MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS);

				MediaItem object = new MediaItem();
				object.albumId = cursor.getLong(albumId);
				object.album = cursor.getString(albumName);
				object.artist = cursor.getString(artistName);
				object.albumArt = cursor.getString(albumart);

				object.selected = 0;

				if (!seenAlbums.contains(cursor.getString(albumName))) {

					int songcount = countSongsInAlbum(context,
							cursor.getString(albumName));

					object.songCount = String.valueOf(songcount);
					seenAlbums.add(cursor.getString(albumName));
					// The name is recorded in seenAlbums before the count test, so a later row
					// with the same name is not tried again even when this one was dropped.
					if (songcount != 0)
						list.add(object);

					Log.e("numberofsong1", "" + 0);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}

	/**
	 * Reads the rows that getFolderSongs returns for folder back into MediaItems; the database is
	 * opened for this call only and closed before returning.
	 */
	public static ArrayList getFolderTracks(Context context, String folder) {
		PlaylistDatabase playlistdatabase = new PlaylistDatabase(context);
		playlistdatabase.open();
		ArrayList folderSongs = new ArrayList<MediaItem>();
		Cursor folderCursor = playlistdatabase.getFolderSongs(folder);

		// A null cursor or one with no rows yields an empty list without reading any column.
		if (folderCursor != null && folderCursor.moveToFirst()
				&& folderCursor.getCount() > 0) {
			do {
				MediaItem object = new MediaItem();

				Log.e("albumlist", folderCursor.getString(0) + "   "
						+ folderCursor.getString(1) + "     "
						+ folderCursor.getString(2) + "   "
						+ folderCursor.getString(3) + "   "
						+ folderCursor.getString(4) + "   "
						+ folderCursor.getString(5) + "   "
						+ folderCursor.getString(7));

				// The positions read match the argument order getMusicFolders passes to
				// insertFolderSong: 0 _ID, 1 title, 3 artist, 4 album, 6 path, 7 album id; 2
				// duration, 5 folder name and 8 size are not copied.
				object.composer = folderCursor.getString(0);
				object.title = folderCursor.getString(1);
				object.artist = folderCursor.getString(3);
				object.album = folderCursor.getString(4);
				object.path = folderCursor.getString(6);
				// Long.parseLong throws NumberFormatException for a null or non-numeric value;
				// getMusicFolders stores String.valueOf(albumId), so its rows parse.
				object.albumId = Long.parseLong(folderCursor.getString(7));

				folderSongs.add(object);
			} while (folderCursor.moveToNext());
		}

		playlistdatabase.close();

		return folderSongs;
	}

	/**
	 * Counts the rows whose ALBUM equals albumName and whose path is an existing regular file;
	 * only the path decides the count. Example: an album with 12 rows, 2 of whose files were
	 * deleted, returns 10.
	 */
	private static int countSongsInAlbum(Context ctx, String albumName) {

		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = ctx.getContentResolver().query(uri, null, "album = ?",
				new String[]{albumName}, null);
		ArrayList lstSongs = new ArrayList<MediaItem>();
		cursor.moveToFirst();
		int i =0;

		do {
			String title = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.TITLE));
			String artist = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			String album= cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			long duration = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.DURATION));
			String path = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.DATA));
			long albumId = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
			String composer = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.COMPOSER));

			int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
			String size = cursor.getString(sizeColumn);
			Log.e("albumvdfggdxcv", path);

			File audioFile = new File(path);
			if(audioFile.exists() && audioFile.isFile()) {
				i++;
		 		Log.e("audioId", "    " + i);
			}
		} while (cursor.moveToNext());

		cursor.close();

		return i;
	}

	/**
	 * Applies the same counting rule as countSongsInAlbum to the rows whose ARTIST equals artist.
	 */
	private static int countSongsByArtist(Context ctx, String artist) {

		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = ctx.getContentResolver().query(uri, null,
				"artist = ?", new String[]{artist}, null);
		ArrayList lstSongs = new ArrayList<MediaItem>();
		cursor.moveToFirst();
		int i =0;

		do {
			String title = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.TITLE));
			String artist1 = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			String album= cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			long duration = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.DURATION));
			String path = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.DATA));
			long albumId = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
			String composer = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.COMPOSER));

			int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
			String size = cursor.getString(sizeColumn);
			Log.e("albumvdfggdxcv", artist1 + "  " + album);

			File audioFile = new File(path);
			if(audioFile.exists() && audioFile.isFile()) {
				i++;
		 		Log.e("audioId", "    " + path);
			}
		} while (cursor.moveToNext());

		cursor.close();
		Log.d("SIZE", "SIZE: " + lstSongs.size());
		return i;
	}

	/**
	 * Returns one item per row of the Artists table in artist order, each with selected set to 0,
	 * without filtering out artists whose files are gone.
	 */
	public static ArrayList getArtists(Context context) {
		ContentResolver contentResolver = context.getContentResolver();
		String[] proj = { MediaStore.Audio.Artists._ID,
				MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
				MediaStore.Audio.Artists._COUNT,
				MediaStore.Audio.Artists.ARTIST };

		int i = 0;
		int k = 0;
		int l = 0;
		Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
		Cursor cursor = contentResolver.query(uri, null, null,
				null, "artist ASC");

		ArrayList list = new ArrayList<MediaItem>();
		cursor.moveToFirst();
		if (cursor != null && cursor.getCount() > 0) {
			do {
				i = cursor.getColumnIndexOrThrow(proj[0]);
				k = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS);
				l = cursor.getColumnIndexOrThrow(proj[3]);

				MediaItem object = new MediaItem();
				object.albumId = i;
				object.album = cursor.getString(l);
				object.songCount = cursor.getString(l);
				object.artist = cursor.getString(i);
				object.selected = 0;


				int songcount = countSongsByArtist(context,
						cursor.getString(l));

						list.add(object);


				Log.e("ArtistInfo", cursor.getString(i) + " , "
						+ cursor.getString(k) + " , "
						+ cursor.getString(l));

			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}

	/**
	 * Works like getArtists, but an artist is kept only when countSongsByArtist finds at least one
	 * existing file, and its songCount then holds that count. Example: an artist with 5 rows, 2 of
	 * whose files were deleted, gets songCount "3".
	 */
	public static ArrayList getArtistsWithSongs(Context context) {
		ContentResolver contentResolver = context.getContentResolver();
		String[] proj = { MediaStore.Audio.Artists._ID,
				MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
				MediaStore.Audio.Artists._COUNT,
				MediaStore.Audio.Artists.ARTIST };

		int i = 0;
		int k = 0;
		int l = 0;
		Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
		Cursor cursor = contentResolver.query(uri, null, null,
				null, "artist ASC");

		ArrayList list = new ArrayList<MediaItem>();
		cursor.moveToFirst();
		if (cursor != null && cursor.getCount() > 0) {
			do {
				i = cursor.getColumnIndexOrThrow(proj[0]);
				k = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS);
				l = cursor.getColumnIndexOrThrow(proj[3]);

				MediaItem object = new MediaItem();
				object.albumId = i;
				object.album = cursor.getString(l);
				object.songCount = cursor.getString(l);
				object.artist = cursor.getString(i);
				object.selected = 0;

				// countSongsByArtist issues its own query and checks every file on disk, so each
				// artist costs one query plus one file check per track.
				int songcount = countSongsByArtist(context,
						cursor.getString(l));

				if (songcount != 0) {
					object.songCount = String.valueOf(songcount);
					list.add(object);
				}

				Log.e("ArtistInfo", cursor.getString(i) + " , "
						+ cursor.getString(k) + " , " + cursor.getString(l));

			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}

	/**
	 * Lists genres sorted by name that have at least one member row. Each item holds the genre _ID
	 * in albumId, which is what getSongsByGenre and addGenreSongsToPlaylist expect, the genre name
	 * in album and the member count as text in songCount. Members are counted without checking
	 * their files.
	 */
	public static ArrayList getGenres(Context context) {
		Log.e("Tag-Genre name", "abc");
		Uri uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
		String[] proj = { MediaStore.Audio.Genres.NAME, MediaStore.Audio.Genres._ID };
		String[] projection = { MediaStore.Audio.Media.DISPLAY_NAME };
		ArrayList tracksList = new ArrayList<MediaItem>();

		Cursor cursor = context.getContentResolver().query(uri, proj, null,
				null, "name ASC");
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			do {
				int j = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME);
				int k = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID);
				Log.e("Tag-Genre name", cursor.getString(k));

				// The _ID is read as text and parsed to build the members URI; a non-numeric value
				// would throw NumberFormatException.
				long id = Long.parseLong(cursor.getString(k));
				Uri uri1 = MediaStore.Audio.Genres.Members.getContentUri("external", id);

				// Only DISPLAY_NAME is projected because this cursor is used just for its row
				// count; it is closed on every pass.
				Cursor c = context.getContentResolver().query(uri1, projection,
						null, null, null);
				Log.i("Tag-Number of songs for this genre", c.getCount()
						+ "  " + cursor.getString(j));
				if (c.getCount() != 0) {

					MediaItem object = new MediaItem();
					object.albumId = id;
					object.album = cursor.getString(j);
					object.songCount = String.valueOf(c.getCount());
					object.selected = 0;

					if (GenreFragment.showAds) {
						tracksList.add(object);
					} else {
						tracksList.add(object);
					}
				}
				c.close();

			} while (cursor.moveToNext());
			cursor.close();
		}
		return tracksList;
	}

	/**
	 * Gives the same result as getGenres: genres with no member rows are omitted, and the count is
	 * of member rows, not existing files.
	 */
	public static ArrayList getNonEmptyGenres(Context context) {
		Log.e("Tag-Genre name", "abc");
		Uri uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
		String[] proj = { MediaStore.Audio.Genres.NAME, MediaStore.Audio.Genres._ID };
		String[] projection = { MediaStore.Audio.Media.DISPLAY_NAME };
		ArrayList tracksList = new ArrayList<MediaItem>();

		Cursor cursor = context.getContentResolver().query(uri, proj, null,
				null, "name ASC");
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			do {
				int j = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME);
				int k = cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID);
				Log.e("Tag-Genre name", cursor.getString(k));

				long id = Long.parseLong(cursor.getString(k));
				Uri uri1 = MediaStore.Audio.Genres.Members.getContentUri("external", id);

				Cursor c = context.getContentResolver().query(uri1, projection,
						null, null, null);

				Log.i("Tag-Number of songs for this genre", c.getCount()
						+ "  " + cursor.getString(j));
				if (c.getCount() != 0) {

					MediaItem object = new MediaItem();
					object.albumId = id;
					object.album = cursor.getString(j);
					object.songCount = String.valueOf(c.getCount());
					object.selected = 0;

					tracksList.add(object);
				}
				c.close();

			} while (cursor.moveToNext());
			cursor.close();
		}
		return tracksList;
	}

	/**
	 * Reads the tracks stored under the playlist name back into MediaItems, with positions 0 to 8
	 * following the insertPlaylistSong argument order used by the add methods above.
	 */
	public static ArrayList getPlaylistTracks(Context context, String playlist) {
		PlaylistDatabase playlistdatabase = new PlaylistDatabase(context);
		playlistdatabase.open();
		ArrayList playlistSongs = new ArrayList<MediaItem>();
		Cursor playlistCursor = playlistdatabase
				.getPlaylistSongs(playlist);

		// getCount is tested before moveToFirst, so an empty playlist never reads a row; cursor
		// and database are closed either way.
		if (playlistCursor.getCount() > 0) {

			playlistCursor.moveToFirst();
			do {
				MediaItem object = new MediaItem();

				Log.e("albumlist", playlistCursor.getString(7));

				object.title = playlistCursor.getString(1);
				object.album = playlistCursor.getString(4);
				object.artist = playlistCursor.getString(3);
				// Duration and album id were stored as text through String.valueOf, so they parse
				// back to longs; a non-numeric value throws NumberFormatException and ends the
				// call.
				object.duration = Long.parseLong(playlistCursor.getString(2));
				object.path = playlistCursor.getString(6);
				object.albumId = Long.parseLong(playlistCursor.getString(7));
				object.size = playlistCursor.getString(8);
				object.composer = playlistCursor.getString(0);

				playlistSongs.add(object);
			} while (playlistCursor.moveToNext());
		}
		playlistCursor.close();
		playlistdatabase.close();

		return playlistSongs;
	}

	/**
	 * Scans every audio row and returns one item per distinct parent directory, in the order each
	 * folder's first track appears by title. Each newly seen existing file is recorded in the
	 * folder table. A path already found there by findFolderSongByPath counts for its folder
	 * without a disk check. Any exception stops the scan and returns the folders gathered so far.
	 */
	public static ArrayList getMusicFolders(Context context){

		ArrayList tracksList = new ArrayList<MediaItem>();

		try {

			PlaylistDatabase database;

			database = new PlaylistDatabase(context);
			database.open();
			Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			Cursor cursor = context.getContentResolver().query(uri, null, null,
					null, "title ASC");

			ArrayList<String> folderList = new ArrayList<String>();
			ArrayList<String> list = new ArrayList<String>();

			while (cursor.moveToNext()) {

				MediaItem object = new MediaItem();
				String title = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.TITLE));
				String artist = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ARTIST));
				String album = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM));
				long duration = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.DURATION));
				String path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.DATA));

				long albumId = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
				String composer = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media._ID));

				int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
				String size = cursor.getString(sizeColumn);

				File fil = new File(path);
				// Example: /Music/Rock/a.mp3 gives directory /Music/Rock and result Rock, which
				// becomes both title and album. path holds the full directory, and albumId holds
				// the album id of the first track seen in it.
				String directory = new File(fil.getAbsolutePath()).getParent();

				object.path = directory;

				String result = directory.substring(directory.lastIndexOf("/")  +1);
				object.title = result;
				object.album = result;
				object.albumId = albumId;
				object.selected = 0;
				Log.e("directory", directory);

				// A path already in the folder table skips the disk check and the insert below, so
				// repeated scans do not store the same path twice.
				Cursor c = database.findFolderSongByPath(path);
				if (c.getCount() > 0) {
					// folderList records directories already emitted, so the first track seen in
					// each directory defines its item and later tracks only update the table.
					if (!folderList.contains(directory)) {
						folderList.add(directory);
						Log.e("Image name ",result);

						Log.e("enter", "enter");
						if (FolderFragment.showAds) {

							tracksList.add(object);

						} else
							tracksList.add(object);
					}
					c.close();
					continue;
				}
				c.close();
				File audioFile = new File(path);
				if (audioFile.exists() && audioFile.isFile()) {

					if (!folderList.contains(directory)) {
						folderList.add(directory);
						Log.e("Image name ",result);

						Log.e("enter", "enter");
						if (FolderFragment.showAds) {

							tracksList.add(object);

						} else
							tracksList.add(object);
					}
					// Runs for every new existing file, not just the first per folder. Argument
					// order is _ID, title, duration, artist, album, folder name, path, album id,
					// size, which getFolderTracks reads back by position.
					database.insertFolderSong(composer, title,
							String.valueOf(duration), artist, album, result,
							path, String.valueOf(albumId), size);
					Log.e("inserted", "inserted");
				}

			}
			cursor.close();
			database.close();

			Log.d("SIZE", "SIZE: " + tracksList);
		} catch (Exception e) {

		}

		return tracksList;
	}
	/**
	 * Performs the same scan, folder grouping and folder-table inserts as getMusicFolders and
	 * returns the same folders for the same library and table state.
	 */
	public static ArrayList getMusicFoldersFromDb(Context context){

		ArrayList tracksList = new ArrayList<MediaItem>();

		try {

			PlaylistDatabase database;

			database = new PlaylistDatabase(context);
			database.open();
			Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			Cursor cursor = context.getContentResolver().query(uri, null, null,
					null, "title ASC");

			ArrayList<String> folderList = new ArrayList<String>();
			ArrayList<String> list = new ArrayList<String>();

			while (cursor.moveToNext()) {

				MediaItem object = new MediaItem();
				String title = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.TITLE));
				String artist = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ARTIST));
				String album = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM));
				long duration = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.DURATION));
				String path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.DATA));

				long albumId = cursor.getLong(cursor
						.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
				String composer = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media._ID));

				int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
				String size = cursor.getString(sizeColumn);

				File fil = new File(path);
				String directory = new File(fil.getAbsolutePath()).getParent();

				object.path = directory;

				String result = directory.substring(directory.lastIndexOf("/")  +1);
				object.title = result;
				object.album = result;
				object.albumId = albumId;
				object.selected = 0;
				Log.e("directory", directory);

				Cursor c = database.findFolderSongByPath(path);
				if (c.getCount() > 0) {
					if (!folderList.contains(directory)) {
						folderList.add(directory);
						Log.e("Image name ",result);

						Log.e("enter", "enter");

						tracksList.add(object);

					}
					c.close();
					continue;
				}
				c.close();
				File audioFile = new File(path);
				if (audioFile.exists() && audioFile.isFile()) {

					if (!folderList.contains(directory)) {
						folderList.add(directory);
						Log.e("Image name ",result);

						Log.e("enter", "enter");
						tracksList.add(object);

					}
					database.insertFolderSong(composer, title,
							String.valueOf(duration), artist, album, result,
							path, String.valueOf(albumId), size);
					Log.e("inserted", "inserted");
				}

			}
			cursor.close();
			database.close();

			Log.d("SIZE", "SIZE: " + tracksList);
		} catch (Exception e) {

		}

		return tracksList;
	}


	/**
	 * Lists every playlist name from column 1 of getAllPlaylists, with songCount taken from a
	 * second query of that playlist's stored tracks. The count is of stored rows, not files on
	 * disk. An empty table gives an empty list.
	 */
	public static ArrayList getPlaylists(Context ctx) {
		PlaylistDatabase playlistdatabase = new PlaylistDatabase(ctx);
		playlistdatabase.open();
		ArrayList playlists = new ArrayList<MediaItem>();
		Cursor cursor = playlistdatabase.getAllPlaylists();

		if (cursor.moveToFirst()) {
			do {
				MediaItem object = new MediaItem();
				Log.e("albumlist", cursor.getString(1));
				object.album = cursor.getString(1);
				// Each playlist costs one extra query; that cursor is closed as soon as its row
				// count is taken.
				Cursor playlistTracksCursor = playlistdatabase
						.getPlaylistSongs(cursor.getString(1));
				object.songCount = String.valueOf(playlistTracksCursor
						.getCount());
				playlistTracksCursor.close();
				playlists.add(object);

			} while (cursor.moveToNext());
		}
		cursor.close();

		playlistdatabase.close();

		return playlists;
	}
}
