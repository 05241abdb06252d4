/*
 * Returns the shared serializer instance for StoredCue values.
 */
package app.aether.automix;

import app.core.Serializer;
import app.core.StoredCueSerializer;

public final class AnalysisStore$StoredCue$Companion {
    
    public final Serializer serializer() {
        return StoredCueSerializer.INSTANCE;
    }
}
