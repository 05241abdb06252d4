package app.core;

import android.os.IBinder;

import java.util.List;

// Stand-in under a raw name for media3's BundleListRetriever.getList (a): the bundles a controller handed over behind
// a binder. Here controllers run in the app's process, so the binder is the retriever itself (ItemSet).
public final class fa0 {
    private fa0() {
    }

    public static List a(IBinder binder) {
        return ((ItemSet) binder).list;
    }
}
