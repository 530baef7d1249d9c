// Stands in for the support library's Fragment under its shrunk name; support-v4 r7's Fragment does the work.
package android.support.v4.a;

import android.support.v4.app.Fragment;

public class j extends Fragment {
}
