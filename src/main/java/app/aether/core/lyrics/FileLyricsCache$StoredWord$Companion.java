/*
 * serializer() returns the shared StoredWordSerializer.INSTANCE; this class holds no state of its
 * own.
 */
package app.aether.core.lyrics;

import app.core.Serializer;
import app.core.StoredWordSerializer;

public final class FileLyricsCache$StoredWord$Companion {
    public final Serializer serializer() {
        return StoredWordSerializer.INSTANCE;
    }
}
