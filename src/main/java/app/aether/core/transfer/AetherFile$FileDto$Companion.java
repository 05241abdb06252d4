/*
 * serializer() returns the shared FileDtoSerializer.INSTANCE, so every caller receives the same
 * object.
 */
package app.aether.core.transfer;

import app.core.FileDtoSerializer;
import app.core.Serializer;

public final class AetherFile$FileDto$Companion {
    public final Serializer serializer() {
        return FileDtoSerializer.INSTANCE;
    }
}
