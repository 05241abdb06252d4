/*
 * serializer() returns the shared SongDtoSerializer.INSTANCE; this class holds no state of its
 * own.
 */
package app.aether.core.transfer;

import app.core.Serializer;
import app.core.SongDtoSerializer;

public final class AetherFile$SongDto$Companion {
    public final Serializer serializer() {
        return SongDtoSerializer.INSTANCE;
    }
}
