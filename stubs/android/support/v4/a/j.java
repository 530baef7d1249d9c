// Stands in for the support library's Fragment under its shrunk name; support-v4 r7's Fragment does the work.
package android.support.v4.a;

import android.support.v4.app.Fragment;

public class j extends Fragment {

    // r7 has no child fragment manager; the activity's one reaches containers inside this
    // fragment's view while that view is attached.
    public s k() {
        return new s(getFragmentManager());
    }
}
