package com.gardador.mp3.player.Object;

/**
 * Plain name and count pair.
 */
public final class ItemInfo {
    public String name;
    public int count;
}
