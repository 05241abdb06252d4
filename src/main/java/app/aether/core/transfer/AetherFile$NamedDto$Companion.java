/*
 * serializer() hands back the single NamedDtoSerializer.INSTANCE; this class holds no state of its
 * own.
 */
package app.aether.core.transfer;

import app.core.NamedDtoSerializer;
import app.core.Serializer;

public final class AetherFile$NamedDto$Companion {
    public final Serializer serializer() {
        return NamedDtoSerializer.INSTANCE;
    }
}
