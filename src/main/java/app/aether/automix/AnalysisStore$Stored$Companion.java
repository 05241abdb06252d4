/*
 * Converts an in-memory TrackAnalysis2 into a StoredAnalysis2 through the static decodeAnalysis,
 * and exposes the serializer for that stored form. Every timestamp list, cue bound, energy point
 * and energy level passes through Rounder.roundValue. Scalar fields such as duration, tempo, key
 * and loudness are copied unchanged. Nested beat sides and curves are handed to the StoredBeats
 * and StoredCurve companions' decode methods, so the rounding rules there apply to those parts.
 * The method keeps no shared state; each call builds fresh lists.
 */
package app.aether.automix;

import app.core.AnalysisFileCache;
import app.core.BeatPoint;
import app.core.BeatSide;
import app.core.CollectionUtils;
import app.core.CuePoint;
import app.core.Curve;
import app.core.Rounder;
import app.core.Serializer;
import app.core.StoredAnalysis2;
import app.core.StoredAnalysis2Serializer;
import app.core.StoredBeats;
import app.core.StoredCue;
import app.core.StoredCurve;
import app.core.StoredEnergy;
import app.core.TrackAnalysis2;

import java.util.ArrayList;

public final class AnalysisStore$Stored$Companion {
    
    /**
     * Builds the stored form field by field, in the order the StoredAnalysis2 constructor takes
     * them. Each collection is walked in iteration order, so each stored list keeps the source
     * order and length. An empty source gives an empty list, but the for-each loops need every
     * collection field to be non-null.
     */
    public static StoredAnalysis2 decodeAnalysis(final TrackAnalysis2 track) {
        // Throws a NullPointerException at once if track is null, before any field is read.
        track.getClass();
        final double duration = track.duration;
        final double tempoBpm = track.tempoBpm;
        final double beatInterval = track.beatInterval;
        final double beatConfidence = track.beatConfidence;
        final double firstBeat = track.firstBeat;
        final Iterable downbeats = track.downbeats;
        // roundValue is static, so the Rounder fetched here is only null-checked through
        // getClass() inside the loop; the same pattern repeats for every Rounder below.
        final Rounder rounder1 = AnalysisFileCache.getCompanion();
        // The size result, with 10 passed as the fallback, only sets the list's initial capacity;
        // it does not limit how many items are added.
        final int sizeOrDefault = CollectionUtils.sizeOrDefault(downbeats, 10);
        final ArrayList<Double> list = new ArrayList<Double>(sizeOrDefault);
        for (final Number number : (Iterable<Number>) downbeats) {
            final double doubleValue = number.doubleValue();
            rounder1.getClass();
            list.add(Double.valueOf(Rounder.roundValue(doubleValue)));
        }
        final Iterable beats = track.beats;
        final Rounder rounder2 = AnalysisFileCache.getCompanion();
        final ArrayList<Double> list2 = new ArrayList<Double>(CollectionUtils.sizeOrDefault(beats, 10));
        for (final Number number : (Iterable<Number>) beats) {
            final double doubleValue = number.doubleValue();
            rounder2.getClass();
            list2.add(Double.valueOf(Rounder.roundValue(doubleValue)));
        }
        // These scalars are passed on without rounding, unlike the list entries. That includes the
        // nullable mixIn and mixOut, so a null there stays null in the stored result.
        final String key = track.key;
        final double loudness = track.loudness;
        final Double mixIn = track.mixIn;
        final Double mixOut = track.mixOut;
        final double introStart = track.introStart;
        final double introEnd = track.introEnd;
        final double outroStart = track.outroStart;
        final double outroEnd = track.outroEnd;
        final double peak = track.peak;
        final Iterable introCues = track.introCues;
        // This companion is only null-checked in the loop; it does no work on the cues.
        final AnalysisStore$StoredCue$Companion companion = new AnalysisStore$StoredCue$Companion();
        final int sizeOrDefault2 = CollectionUtils.sizeOrDefault(introCues, 10);
        final ArrayList<StoredCue> list3 = new ArrayList<StoredCue>(sizeOrDefault2);
        // Each cue keeps its label unchanged; only start and end go through roundValue, each with
        // its own fetched Rounder.
        for (final CuePoint cuePoint : (Iterable<CuePoint>) introCues) {
            companion.getClass();
            cuePoint.getClass();
            final Rounder companion2 = AnalysisFileCache.getCompanion();
            final double start = cuePoint.start;
            companion2.getClass();
            final double roundedStart = Rounder.roundValue(start);
            final Rounder companion3 = AnalysisFileCache.getCompanion();
            final double end = cuePoint.end;
            companion3.getClass();
            list3.add(new StoredCue(roundedStart, Rounder.roundValue(end), cuePoint.label));
        }
        final Iterable outroCues = track.outroCues;
        final AnalysisStore$StoredCue$Companion companion4 = new AnalysisStore$StoredCue$Companion();
        final int sizeOrDefault3 = CollectionUtils.sizeOrDefault(outroCues, 10);
        final ArrayList<StoredCue> list4 = new ArrayList<StoredCue>(sizeOrDefault3);
        for (final CuePoint cuePoint2 : (Iterable<CuePoint>) outroCues) {
            companion4.getClass();
            cuePoint2.getClass();
            final Rounder companion5 = AnalysisFileCache.getCompanion();
            final double start2 = cuePoint2.start;
            companion5.getClass();
            final double roundedStart2 = Rounder.roundValue(start2);
            final Rounder companion6 = AnalysisFileCache.getCompanion();
            final double end2 = cuePoint2.end;
            companion6.getClass();
            list4.add(new StoredCue(roundedStart2, Rounder.roundValue(end2), cuePoint2.label));
        }
        final Iterable introEnergy = track.introEnergy;
        final AnalysisStore$StoredEnergy$Companion companion7 = new AnalysisStore$StoredEnergy$Companion();
        final int sizeOrDefault4 = CollectionUtils.sizeOrDefault(introEnergy, 10);
        final ArrayList<StoredEnergy> list5 = new ArrayList<StoredEnergy>(sizeOrDefault4);
        // Each BeatPoint becomes a StoredEnergy built from its rounded time and its rounded
        // weight, so weight is the value that becomes the stored level.
        for (final BeatPoint beatPoint : (Iterable<BeatPoint>) introEnergy) {
            companion7.getClass();
            beatPoint.getClass();
            final Rounder companion8 = AnalysisFileCache.getCompanion();
            final double time = beatPoint.time;
            companion8.getClass();
            final double roundValue = Rounder.roundValue(time);
            final Rounder companion9 = AnalysisFileCache.getCompanion();
            final double level = beatPoint.weight;
            companion9.getClass();
            list5.add(new StoredEnergy(roundValue, Rounder.roundValue(level)));
        }
        final Iterable outroEnergy = track.outroEnergy;
        final AnalysisStore$StoredEnergy$Companion companion10 = new AnalysisStore$StoredEnergy$Companion();
        final int sizeOrDefault5 = CollectionUtils.sizeOrDefault(outroEnergy, 10);
        final ArrayList<StoredEnergy> list6 = new ArrayList<StoredEnergy>(sizeOrDefault5);
        for (final BeatPoint beatPoint2 : (Iterable<BeatPoint>) outroEnergy) {
            companion10.getClass();
            beatPoint2.getClass();
            final Rounder companion11 = AnalysisFileCache.getCompanion();
            final double time2 = beatPoint2.time;
            companion11.getClass();
            final double roundValue2 = Rounder.roundValue(time2);
            final Rounder companion12 = AnalysisFileCache.getCompanion();
            final double level2 = beatPoint2.weight;
            companion12.getClass();
            list6.add(new StoredEnergy(roundValue2, Rounder.roundValue(level2)));
        }
        // Energy levels get the same element-wise rounding as the beat lists; averageEnergy below
        // is not rounded.
        final Iterable energyLevels = track.energyLevels;
        final Rounder rounder3 = AnalysisFileCache.getCompanion();
        final int sizeOrDefault6 = CollectionUtils.sizeOrDefault(energyLevels, 10);
        final ArrayList<Double> list7 = new ArrayList<Double>(sizeOrDefault6);
        for (final Number number : (Iterable<Number>) energyLevels) {
            final double doubleValue = number.doubleValue();
            rounder3.getClass();
            list7.add(Double.valueOf(Rounder.roundValue(doubleValue)));
        }
        final double averageEnergy = track.averageEnergy;
        final BeatSide introBeats = track.introBeats;
        StoredBeats storedOutroBeats = null;
        final StoredBeats storedIntroBeats;
        // Beat sides are optional. A null intro or outro side stays null in the result, and a
        // present side is decoded with the rounding rules of decodeBeats.
        if (introBeats != null) {
            storedIntroBeats = AnalysisStore$StoredBeats$Companion.decodeBeats(introBeats);
        }
        else {
            storedIntroBeats = null;
        }
        final BeatSide outroBeats = track.outroBeats;
        if (outroBeats != null) {
            storedOutroBeats = AnalysisStore$StoredBeats$Companion.decodeBeats(outroBeats);
        }
        final Iterable introCurves = track.introCurves;
        final AnalysisStore$StoredCurve$Companion companion13 = new AnalysisStore$StoredCurve$Companion();
        final int sizeOrDefault7 = CollectionUtils.sizeOrDefault(introCurves, 10);
        final ArrayList<StoredCurve> list8 = new ArrayList<StoredCurve>(sizeOrDefault7);
        // Curves are converted one by one by decodeCurve, which rounds only the start value and
        // turns coefficients into clamped whole percentages.
        for (final Curve curve : (Iterable<Curve>) introCurves) {
            companion13.getClass();
            list8.add(AnalysisStore$StoredCurve$Companion.decodeCurve(curve));
        }
        final Iterable outroCurves = track.outroCurves;
        final AnalysisStore$StoredCurve$Companion companion14 = new AnalysisStore$StoredCurve$Companion();
        final int sizeOrDefault8 = CollectionUtils.sizeOrDefault(outroCurves, 10);
        final ArrayList<StoredCurve> list9 = new ArrayList<StoredCurve>(sizeOrDefault8);
        for (final Curve curve2 : (Iterable<Curve>) outroCurves) {
            companion14.getClass();
            list9.add(AnalysisStore$StoredCurve$Companion.decodeCurve(curve2));
        }
        // Argument order matters: the downbeat list goes before the beat list. Swapping any two
        // arguments of the same type would still compile but would store wrong data.
        return new StoredAnalysis2(duration, tempoBpm, beatInterval, beatConfidence, firstBeat, list, list2, key, loudness, mixIn, mixOut, introStart, introEnd, outroStart, outroEnd, peak, list3, list4, list5, list6, list7, averageEnergy, storedIntroBeats, storedOutroBeats, list8, list9);
    }
    
    /**
     * Returns StoredAnalysisSerializer.INSTANCE, used for StoredAnalysis2 values.
     */
    public final Serializer serializer() {
        return StoredAnalysis2Serializer.INSTANCE;
    }
}
