/*
 * Returns the shared serializer instance used for SavedDto values.
 */
package app.aether.core.data;

import app.core.SavedDtoSerializer;
import app.core.Serializer;

public final class SavedDto$Companion {
    
    public final Serializer serializer() {
        return SavedDtoSerializer.INSTANCE;
    }
}
