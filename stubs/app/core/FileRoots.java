package app.core;

import java.io.File;
import java.util.HashMap;

// Stand-in for androidx.core FileProvider's SimplePathStrategy as CardShareTask reads it: the authority and its named roots.
public final class FileRoots {
    public final String authority;
    public final HashMap roots = new HashMap();

    public FileRoots(String authority) {
        this.authority = authority;
    }
}
