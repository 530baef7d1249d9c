/*
 * Captures the generic type ArrayList<MediaItem> so Gson can decode saved song JSON into MediaItem
 * lists.
 */
package com.gardador.mp3.player.ui;

import com.gardador.mp3.player.Object.MediaItem;

import java.util.ArrayList;

final class SongListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<MediaItem>> {
}
