/*
 * Returns the shared serializer instance used for nested SizeDto values.
 */
package app.aether.core.data;

import app.core.Serializer;
import app.core.SizeDtoSerializer;

public final class ArtworkDto$SizeDto$Companion {
    
    public final Serializer serializer() {
        return SizeDtoSerializer.INSTANCE;
    }
}
