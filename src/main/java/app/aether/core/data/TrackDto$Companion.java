/*
 * Returns the shared serializer instance used for TrackDto values.
 */
package app.aether.core.data;

import app.core.Serializer;
import app.core.TrackDtoSerializer;

public final class TrackDto$Companion {
    
    public final Serializer serializer() {
        return TrackDtoSerializer.INSTANCE;
    }
}
