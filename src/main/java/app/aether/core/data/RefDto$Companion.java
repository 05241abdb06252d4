/*
 * Returns the shared serializer instance used for RefDto values.
 */
package app.aether.core.data;

import app.core.RefDtoSerializer;
import app.core.Serializer;

public final class RefDto$Companion {
    
    public final Serializer serializer() {
        return RefDtoSerializer.INSTANCE;
    }
}
