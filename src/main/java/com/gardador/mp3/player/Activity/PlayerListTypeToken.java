/*
 * Empty Gson TypeToken subclass, declared raw, with no type argument or members.
 */
package com.gardador.mp3.player.Activity;

import com.google.gson.reflect.TypeToken;

final class PlayerListTypeToken extends TypeToken {

	
}
