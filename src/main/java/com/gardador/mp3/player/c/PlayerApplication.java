/*
 * Android Application subclass that holds only a public static int counter, starting at zero.
 */
package com.gardador.mp3.player.c;

import android.app.Application;

public final class PlayerApplication extends Application {
	public static int count = 0;
}
