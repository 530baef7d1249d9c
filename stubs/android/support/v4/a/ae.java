// Stands in for the support library's FragmentPagerAdapter under its shrunk name; support-v4 r7's FragmentPagerAdapter does the work.
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class ae extends FragmentPagerAdapter {

    public ae(s fragmentManager) {
        super(fragmentManager.manager);
    }

    public abstract j a(int position);

    public abstract int b();

    public abstract CharSequence b(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }
}
