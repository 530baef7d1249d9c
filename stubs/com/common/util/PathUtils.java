// Stands in for the path filter of the app's utility module: a row with no path is not a song.
package com.common.util;

public final class PathUtils {

    public static boolean isExcludedPath(String path) {
        return path == null || path.isEmpty();
    }
}
