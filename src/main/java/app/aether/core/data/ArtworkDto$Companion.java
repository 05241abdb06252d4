/*
 * Returns the shared serializer instance used for ArtworkDto values.
 */
package app.aether.core.data;

import app.core.ArtworkDtoSerializer;
import app.core.Serializer;

public final class ArtworkDto$Companion {
    
    public final Serializer serializer() {
        return ArtworkDtoSerializer.INSTANCE;
    }
}
