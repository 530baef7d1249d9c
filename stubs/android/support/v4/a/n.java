// Stands in for the support library's FragmentActivity under its shrunk name; support-v4 r7's FragmentActivity does the work.
package android.support.v4.a;

import android.support.v4.app.FragmentActivity;

public class n extends FragmentActivity {
}
