/*
 * Handles the confirm button of a create-playlist dialog by reading the typed name, rejecting an
 * empty one, and looking the name up in the playlist database. A new name is inserted. The
 * playlist names are then reloaded into AppState and set on the static PlaylistFragment list
 * through a fresh adapter, and the name becomes AppState.currentPlaylist before
 * SongActions.callback runs. After an empty name the dialog stays open for another try; after a
 * duplicate or a successful insert it is dismissed.
 */
package com.gardador.mp3.player.Object;

import android.app.Activity;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.adapter.PlaylistAdapter;
import com.gardador.mp3.player.ui.PlaylistFragment;

final class CreatePlaylistClickListener implements View.OnClickListener {
        private EditText nameInput;
        private PlaylistDatabase database;
        private AlertDialog dialog;
        private Activity activity;

    CreatePlaylistClickListener(EditText nameInput, Activity activity, PlaylistDatabase database, AlertDialog dialog) {
            this.nameInput = nameInput;
            this.activity = activity;
            this.database = database;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {

            String playlistName = nameInput.getText().toString();
            Log.d("zvczxvzx", "User name: " + playlistName);
            // matches("") is true only for the empty string, so a name made only of spaces passes
            // this check.
            if (playlistName.matches("")) {
                Toast.makeText(this.activity, "Enter Playlylist name", Toast.LENGTH_SHORT).show();

            } else {
                this.database.open();
                Cursor existing = this.database.findPlaylistByName(playlistName);
                // A duplicate name is reported and nothing is inserted; each branch closes the
                // database itself.
                if (existing.getCount() > 0) {
                    Toast.makeText(this.activity, "Already created", Toast.LENGTH_LONG).show();
                    this.database.close();
                } else {
                    this.database.insertPlaylist(playlistName);

                    // The names are reloaded before the adapter is built so that the new playlist
                    // shows in the list.
                    AppState.playlistNames = MediaLibrary.getPlaylists(this.activity);
                    this.database.close();
                    PlaylistFragment.adapter = new PlaylistAdapter(this.activity, R.layout.plylist_fragment, AppState.playlistNames);
                    PlaylistFragment.listView.setAdapter(PlaylistFragment.adapter);
                    // currentPlaylist is set before the callback runs so that a callback such as
                    // PlaylistCreatedCallback adds its pending song to this new playlist.
                    AppState.currentPlaylist = playlistName;
                    SongActions.callback.invoke();
                }
                // The cursor is closed only after both branches are done with it, and then the
                // dialog is dismissed on either outcome.
                existing.close();
                this.dialog.dismiss();
            }

        }

    }
