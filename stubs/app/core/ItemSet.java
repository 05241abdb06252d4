package app.core;

import android.os.Binder;

import java.util.List;

// Stand-in for media3's BundleListRetriever under the name SurfaceCallback gives it: a binder that hands over a list of
// bundles too long for one transaction.
public final class ItemSet extends Binder {
    public final List list;

    public ItemSet(List list) {
        this.list = list;
    }
}
