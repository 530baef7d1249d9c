// Stands in for the support library's AppCompatActivity (appcompat is not on Maven Central): a FragmentActivity with a platform action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
