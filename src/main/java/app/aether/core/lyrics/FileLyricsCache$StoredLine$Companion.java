/*
 * serializer() returns the single StoredLineSerializer.INSTANCE, so every caller receives the same
 * object.
 */
package app.aether.core.lyrics;

import app.core.Serializer;
import app.core.StoredLineSerializer;

public final class FileLyricsCache$StoredLine$Companion {
    public final Serializer serializer() {
        return StoredLineSerializer.INSTANCE;
    }
}
