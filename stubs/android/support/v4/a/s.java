// Stands in for the support library's FragmentManager under its shrunk name; hands on to support-v4 r7's FragmentManager.
package android.support.v4.a;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class s {
    final FragmentManager manager;

    public s(FragmentManager manager) {
        this.manager = manager;
    }

    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction b(int containerViewId, j fragment) {
            transaction.replace(containerViewId, fragment);
            return this;
        }

        public int a() {
            return transaction.commit();
        }
    }
}
