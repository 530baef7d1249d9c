/*
 * Empty subclass of Gson's TypeToken, declared raw with no type argument.
 */
package com.gardador.mp3.player.Activity;

import com.google.gson.reflect.TypeToken;

final class ImageSelectTypeToken extends TypeToken {

ImageSelectTypeToken(ImageSelectActivity activity) {
		
	}
}
