/*
 * Accepts files whose name starts with the stored prefix, case-sensitively, and ignores the
 * directory.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(this.prefix);
    }
}
