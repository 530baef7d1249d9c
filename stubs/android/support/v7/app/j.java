// Stands in for the support library's AppCompatActivity under its shrunk name: a FragmentActivity with a platform action bar.
package android.support.v7.app;

import android.support.v4.a.n;

public class j extends n {
}
