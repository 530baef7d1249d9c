/*
 * Holds one static, app-wide raw list, songs, for other classes to share.
 */
package com.gardador.mp3.player.Object;

import java.util.ArrayList;

public final class SongListHolder {

    public static ArrayList songs = new ArrayList<>();
}
