/*
 * Returns the shared serializer instance for StoredEnergy values, the rounded time and level pairs
 * of a stored analysis.
 */
package app.aether.automix;

import app.core.Serializer;
import app.core.StoredEnergySerializer;

public final class AnalysisStore$StoredEnergy$Companion {
    
    public final Serializer serializer() {
        return StoredEnergySerializer.INSTANCE;
    }
}
