package com.gardador.mp3.player.Object;

/**
 * Plain name and icon resource id pair.
 */
public final class ItemInfo {
    public String name;
    public int iconId;
}
