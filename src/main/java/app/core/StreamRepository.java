package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The application's context and content resolver, used to decide which callers are trusted.
 */
public final class StreamRepository {
    public Context context;
    public ContentResolver resolver;
    /** The database a query pipeline over this source runs against; pipelines compare by it. */
    public Object database = this;

    /**
     * Whether the caller (package in key, process id in width, user id in height) holds the
     * permission. Without a process id (negative width) the package's granted permissions are
     * asked instead.
     */
    public boolean hasPermission(CacheKey4 caller, String permission) {
        if (caller.width < 0) {
            return context.getPackageManager().checkPermission(permission, caller.key)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return context.checkPermission(permission, caller.width, caller.height)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The references query targets hold (a local store's reference set). */
    public final java.util.ArrayList<Binding> bindings = new java.util.ArrayList<>();

    /** The references the target holds, iterated through an IteratorWrapper. */
    public Iterable<Binding> bindingsFor(int targetId) {
        java.util.ArrayList<Binding> found = new java.util.ArrayList<>();
        for (Binding binding : bindings) {
            if (binding.targetId == targetId) {
                found.add(binding);
            }
        }
        return () -> new IteratorWrapper(found.iterator());
    }
}
