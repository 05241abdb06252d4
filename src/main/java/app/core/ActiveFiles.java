package app.core;

import java.util.HashSet;

/** The absolute paths of the preference files a store has open, so two stores never share one file; guarded by lock. */
public final class ActiveFiles {
    public static final Object lock = new Object();
    public static final HashSet paths = new HashSet();

    private ActiveFiles() {
    }
}
