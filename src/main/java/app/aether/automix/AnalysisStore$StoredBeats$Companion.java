/*
 * Converts one BeatSide into a StoredBeats. Beat and downbeat times are rounded element by element
 * with Rounder.roundValue, confidence is rounded, and tempo is passed through unchanged.
 * decodeAnalysis calls decodeBeats for each intro or outro side that is not null.
 */
package app.aether.automix;

import app.core.AnalysisFileCache;
import app.core.BeatSide;
import app.core.CollectionUtils;
import app.core.Rounder;
import app.core.Serializer;
import app.core.StoredBeats;
import app.core.StoredBeatsSerializer;

import java.util.ArrayList;

public final class AnalysisStore$StoredBeats$Companion {
    
    /**
     * Needs a non-null beatSide and non-null beat lists; empty lists give empty stored lists, and
     * order is kept.
     */
    public static StoredBeats decodeBeats(final BeatSide beatSide) {
        beatSide.getClass();
        final Iterable beats = beatSide.beats;
        final Rounder rounder = AnalysisFileCache.getCompanion();
        final ArrayList<Double> list = new ArrayList<Double>(CollectionUtils.sizeOrDefault(beats, 10));
        for (final Number number : (Iterable<Number>) beats) {
            final double doubleValue = number.doubleValue();
            rounder.getClass();
            list.add(Double.valueOf(Rounder.roundValue(doubleValue)));
        }
        final Iterable downbeats = beatSide.downbeats;
        final Rounder rounder2 = AnalysisFileCache.getCompanion();
        final ArrayList<Double> list2 = new ArrayList<Double>(CollectionUtils.sizeOrDefault(downbeats, 10));
        for (final Number number : (Iterable<Number>) downbeats) {
            final double doubleValue = number.doubleValue();
            rounder2.getClass();
            list2.add(Double.valueOf(Rounder.roundValue(doubleValue)));
        }
        // Tempo keeps full precision, unlike the confidence rounded on the next lines.
        final double tempo = beatSide.tempo;
        final Rounder rounder3 = AnalysisFileCache.getCompanion();
        final double confidence = beatSide.confidence;
        rounder3.getClass();
        final double roundedConfidence = Rounder.roundValue(confidence);
        // StoredBeats takes beats before downbeats, the reverse of the order in which
        // decodeAnalysis passes its own two lists.
        return new StoredBeats(list, list2, tempo, roundedConfidence);
    }
    
    public final Serializer serializer() {
        return StoredBeatsSerializer.INSTANCE;
    }
}
