/*
 * Serializable record for one track or grouping, with public fields that other classes fill and
 * read directly. DeleteFileCallback matches items by path, and the playlist code passes composer
 * along with the item when adding it to a playlist.
 */
package com.gardador.mp3.player.Object;

import java.io.Serializable;

public final class MediaItem implements Serializable {
    public String title;
    public String artist;
    public String albumArt;
    public String album;
    public String path;
    public String songCount;
    public String composer;
    public long duration;
    public long albumId;
    public int selected=0;
    public String size;

    /**
     * Private toggle that starts false; clearToggled resets it and toString reports it.
     */
    private boolean itemToggled = false;


    /**
     * Resets the toggle to false whatever value is passed.
     */
    public void clearToggled(boolean v){
        this.itemToggled = false;
    }

    @Override
    public String toString() {
        return "MediaItem{" +
                "title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                ", album='" + album + '\'' +
                ", path='" + path + '\'' +
                ", no_of_song='" + songCount + '\'' +
                ", duration=" + duration +
                ", albumId=" + albumId +
                ", composer='" + composer + '\'' +
                ", selected=" + selected +
                ", Albumart='" + albumArt + '\'' +
                ", size='" + size + '\'' +
                ", itemToggled=" + itemToggled +
                '}';
    }
}
