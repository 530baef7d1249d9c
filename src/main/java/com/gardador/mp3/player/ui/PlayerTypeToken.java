package com.gardador.mp3.player.ui;

/**
 * Adds nothing and inherits everything from com.google.a.c.a_2.
 */
final class PlayerTypeToken extends com.google.a.c.a_2 {
}
