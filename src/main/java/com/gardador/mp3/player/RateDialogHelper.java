/*
 * Decides on each call whether to show the rate-me dialog, using a launch_count counter and a
 * dont_show_again flag in the private RateDialog preferences. While the counter is positive it is
 * only decremented; at zero the dialog is built with three buttons wired to listeners in this
 * package. Once the flag is set, the call finishes the activity instead. Instances separately
 * carry five immutable values given to the constructor.
 */
package com.gardador.mp3.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateDialogHelper {

    private final Uri uri;
    private final int index;
    private final int type;

    private final boolean enabled;

    private final int count;
    // Helper function to show the Rate Dialog.
    public static void showRateDialog(final Context context, final int count) {
        if (context != null) {
            final SharedPreferences preferences =
                    context.getSharedPreferences("RateDialog", Context.MODE_PRIVATE);

            // With the flag set, the else branch casts the context to Activity and finishes it, so
            // the caller's screen closes instead of showing a dialog.
            if (!preferences.getBoolean("dont_show_again", false)) {
                // A stored value of 2 lets two calls pass silently, leaving 1 and then 0, and the
                // third call shows the dialog.
                int launch= preferences.getInt("launch_count",0);
                if (launch>0)
                {
                    preferences.edit().putInt("launch_count",launch-1).commit();
                }  else {

                    // Writing zero keeps every later call showing the dialog until the negative
                    // button sets dont_show_again; the neutral button only finishes the activity.
                    preferences.edit().putInt("launch_count",0).commit();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.rate_me_title);
                    builder.setMessage(R.string.rate_me_message);
                    builder.setPositiveButton(R.string.rate_me_positive_btn, new RateAppListener(context, preferences));
                    builder.setNegativeButton(R.string.rate_me_negative_btn, new DontShowAgainListener(preferences));
                    builder.setNeutralButton(R.string.rate_me_neutral_btn, new ExitOnClickListener(context));

                    builder.show();
                }
            }else {
                ((Activity) context).finish();
            }
        }
    }

        public Uri getUri() {
            return uri;
        }

        public int getIndex() {
            return index;
        }

        public int getType() {
            return type;
        }



    public boolean isEnabled() { return enabled;
    }

    public int getCount() { return count;    }


    /**
     * Stores the five values as given, with no checks.
     */
    public RateDialogHelper(
            Uri uri,
            int index,
            int type,
            boolean enabled, int count)
    {
        this.uri = uri;
        this.index = index;
        this.type = type;
        this.enabled = enabled;
        this.count = count;
    }
}
