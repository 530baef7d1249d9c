// Stands in for the rotating-cover player view module the app was built with (no registry serves it under this name).
package playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class MusicPlayerView extends ImageView {

    // True while the cover turns; shared with the screen's play/pause code.
    public static boolean rotating;
    private static MusicPlayerView current;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        current = this;
    }

    public static void start() {
        rotating = true;
        if (current != null) {
            RotateAnimation turn = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(10000L);
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            current.startAnimation(turn);
        }
    }

    public static void stop() {
        rotating = false;
        if (current != null) {
            current.clearAnimation();
        }
    }
}
