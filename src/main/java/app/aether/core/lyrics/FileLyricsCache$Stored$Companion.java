/*
 * serializer() hands back the shared StoredSerializer.INSTANCE rather than building a new
 * serializer.
 */
package app.aether.core.lyrics;

import app.core.Serializer;
import app.core.StoredSerializer;

public final class FileLyricsCache$Stored$Companion {
    public final Serializer serializer() {
        return StoredSerializer.INSTANCE;
    }
}
