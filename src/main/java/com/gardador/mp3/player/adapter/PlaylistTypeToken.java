/*
 * An empty subclass of a_2; PlaylistAdapter's static initializer creates one instance.
 */
package com.gardador.mp3.player.adapter;

final class PlaylistTypeToken extends com.google.a.c.a_2
{
}
