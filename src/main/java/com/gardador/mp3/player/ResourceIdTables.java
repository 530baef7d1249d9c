/*
 * Holds two public int arrays of resource ids, one with a single entry and one with six.
 */
package com.gardador.mp3.player;

// Resource id arrays.
public final class ResourceIdTables {

    public static final int[] singleAttrIds = {
            2130968804
    };
    public static final int[] attrIds = {
            2130968663,
            2130968752,
            2130968982,
            2130968983,
            2130969097,
            2130969101
    };
}
