/*
 * A FileSource whose takeFile returns the file on the first call and null on every later call,
 * tracked by the consumed flag.
 */
package app.core;

import java.io.File;

public final class OneShotFile extends FileSource {
    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    @Override
    public final File takeFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
