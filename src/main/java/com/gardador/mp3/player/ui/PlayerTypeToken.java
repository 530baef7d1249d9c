/*
 * An empty raw subclass of Gson's TypeToken, declared with no type argument.
 */
package com.gardador.mp3.player.ui;

final class PlayerTypeToken extends com.google.gson.reflect.TypeToken {
}
