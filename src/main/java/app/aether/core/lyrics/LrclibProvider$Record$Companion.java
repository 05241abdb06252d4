/*
 * serializer() hands back the single RecordSerializer.INSTANCE rather than creating a new
 * serializer.
 */
package app.aether.core.lyrics;

import app.core.RecordSerializer;
import app.core.Serializer;

public final class LrclibProvider$Record$Companion {
    public final Serializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
