/*
 * serializer() hands back the single PlaylistDtoSerializer.INSTANCE, so every caller receives the
 * same object.
 */
package app.aether.core.transfer;

import app.core.PlaylistDtoSerializer;
import app.core.Serializer;

public final class AetherFile$PlaylistDto$Companion {
    public final Serializer serializer() {
        return PlaylistDtoSerializer.INSTANCE;
    }
}
