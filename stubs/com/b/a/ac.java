// Stands in for Picasso's entry point under its shrunk name; hands on to Picasso 2.5.2.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ac {
    private final Picasso picasso;

    private ac(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ac a(Context context) {
        return new ac(Picasso.with(context));
    }

    public Request a(String path) {
        return new Request(picasso.load(path));
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        // The image shown while loading and kept when loading fails.
        public Request a(int drawableResId) {
            creator.placeholder(drawableResId).error(drawableResId);
            return this;
        }

        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
