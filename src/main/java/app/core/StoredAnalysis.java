/*
 * Holds one track's stored analysis results (tempo, key, section times, mix points, energy curves
 * and vocal data) as final fields with field-by-field equals, hashCode and toString. The mask
 * constructor builds an instance from values where some may be absent, filling a default for each
 * missing one. The direct constructor takes every value and fixes version at 3. toSnapshot turns
 * the stored element types into the TrackAnalysis model types, marking the result ready and
 * tagging it with the caller's source id.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoredAnalysis {
    public static final StoredAnalysisCompanion Companion = new StoredAnalysisCompanion();
    /**
     * Entry n lines up with the n-th value of the mask constructor. Only the List-valued positions
     * hold a holder made by DeferredFactory: downbeats, phraseBoundaries, the candidate lists, the
     * curves, the vocal mask and the two window lists. Every other entry is null, so keep the
     * array in step if a field is added or moved.
     */
    public static final ValueHolder[] childSerializers = {null, null, null, null, null, null, DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 7)), DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 8)), null, null, null, null, null, null, null, null, null, DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 9)), DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 10)), DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 11)), DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 12)), DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 13)), null, null, null, DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 14)), DeferredFactory.create(InitMode.PUBLICATION, new DefaultValueProvider((byte) 15))};
    /**
     * Null when absent, as pickupTime is; the primitive double fields default to 0.0 instead.
     */
    public final Double audibleStartTime;
    public final double beatConfidence;
    public final double beatInterval;
    public final double bpm;
    public final double contentEndTime;
    public final double duration;
    /**
     * Passed to TrackAnalysis as the same list, like phraseBoundaries and vocalActivityMask,
     * unlike the candidate and curve lists, which toSnapshot converts.
     */
    public final List downbeats;
    /**
     * Null when absent; toSnapshot then passes null for that side.
     */
    public final StoredBeatSide headBeats;
    public final double introEndTime;
    public final double keyConfidence;
    /**
     * Holds StoredWindow elements, as vocalWindows does; toSnapshot maps each through toWindow.
     */
    public final List levelWindows;
    public final List lowEnergyCurve;
    public final double mixInTime;
    public final double mixOutTime;
    /**
     * Holds StoredCandidate elements whose time, strength and length become a MixCandidate in
     * toSnapshot; mixOutCandidates follows the same rule.
     */
    public final List mixInCandidates;
    public final List mixOutCandidates;
    public final double outroStartTime;
    public final List phraseBoundaries;
    public final Double pickupTime;
    public final StoredBeatSide tailBeats;
    /**
     * 3 when the mask leaves bit 0 unset, and always 3 from the direct constructor.
     */
    public final int version;
    public final double vocalProbability;
    public final List vocalWindows;
    /**
     * Holds StoredCurvePoint elements, as lowEnergyCurve does.
     */
    public final List energyCurve;
    public final List vocalActivityMask;
    public final double firstBeat;
    public final String key;

    // Bit n of mask is set when the n-th value was present; otherwise the field takes its default.
    public StoredAnalysis(int mask, int version, double duration, double bpm, double beatInterval, double beatConfidence, double firstBeat, List downbeats, List phraseBoundaries, String key, double keyConfidence, Double audibleStartTime, Double pickupTime, double introEndTime, double outroStartTime, double contentEndTime, double mixInTime, double mixOutTime, List mixInCandidates, List mixOutCandidates, List energyCurve, List lowEnergyCurve, List vocalActivityMask, double vocalProbability, StoredBeatSide headBeats, StoredBeatSide tailBeats, List vocalWindows, List levelWindows) {
        // Example: mask 7 (bits 0 to 2) keeps the given version, duration and bpm, while
        // beatInterval becomes 0.0, every list EmptyList, key the empty string and the nullable
        // fields null, whatever arguments were passed for them.
        this.version = (mask & 1) == 0 ? 3 : version;
        if ((mask & 2) == 0) {
            this.duration = 0.0d;
        } else {
            this.duration = duration;
        }
        if ((mask & 4) == 0) {
            this.bpm = 0.0d;
        } else {
            this.bpm = bpm;
        }
        if ((mask & 8) == 0) {
            this.beatInterval = 0.0d;
        } else {
            this.beatInterval = beatInterval;
        }
        if ((mask & 16) == 0) {
            this.beatConfidence = 0.0d;
        } else {
            this.beatConfidence = beatConfidence;
        }
        if ((mask & 32) == 0) {
            this.firstBeat = 0.0d;
        } else {
            this.firstBeat = firstBeat;
        }
        // Absent lists become the shared EmptyList, never null, so toSnapshot can iterate them; a
        // set bit with a null argument stores null instead, and toSnapshot would then fail on that
        // list.
        if ((mask & 64) == 0) {
            this.downbeats = EmptyList.INSTANCE;
        } else {
            this.downbeats = downbeats;
        }
        if ((mask & 128) == 0) {
            this.phraseBoundaries = EmptyList.INSTANCE;
        } else {
            this.phraseBoundaries = phraseBoundaries;
        }
        // Bit 8 is the key; when it is absent the key is the empty string, not null.
        this.key = (mask & 256) == 0 ? "" : key;
        if ((mask & 512) == 0) {
            this.keyConfidence = 0.0d;
        } else {
            this.keyConfidence = keyConfidence;
        }
        // Bits 10 and 11 (1024 and 2048) control the two nullable Doubles; left unset they are
        // null even when an argument is passed.
        if ((mask & 1024) == 0) {
            this.audibleStartTime = null;
        } else {
            this.audibleStartTime = audibleStartTime;
        }
        if ((mask & 2048) == 0) {
            this.pickupTime = null;
        } else {
            this.pickupTime = pickupTime;
        }
        if ((mask & 4096) == 0) {
            this.introEndTime = 0.0d;
        } else {
            this.introEndTime = introEndTime;
        }
        if ((mask & 8192) == 0) {
            this.outroStartTime = 0.0d;
        } else {
            this.outroStartTime = outroStartTime;
        }
        if ((mask & 16384) == 0) {
            this.contentEndTime = 0.0d;
        } else {
            this.contentEndTime = contentEndTime;
        }
        // From bit 15 on the literal is written first, but the test is the same mask-and-bit
        // check.
        if ((32768 & mask) == 0) {
            this.mixInTime = 0.0d;
        } else {
            this.mixInTime = mixInTime;
        }
        if ((65536 & mask) == 0) {
            this.mixOutTime = 0.0d;
        } else {
            this.mixOutTime = mixOutTime;
        }
        if ((131072 & mask) == 0) {
            this.mixInCandidates = EmptyList.INSTANCE;
        } else {
            this.mixInCandidates = mixInCandidates;
        }
        if ((262144 & mask) == 0) {
            this.mixOutCandidates = EmptyList.INSTANCE;
        } else {
            this.mixOutCandidates = mixOutCandidates;
        }
        if ((524288 & mask) == 0) {
            this.energyCurve = EmptyList.INSTANCE;
        } else {
            this.energyCurve = energyCurve;
        }
        if ((1048576 & mask) == 0) {
            this.lowEnergyCurve = EmptyList.INSTANCE;
        } else {
            this.lowEnergyCurve = lowEnergyCurve;
        }
        if ((2097152 & mask) == 0) {
            this.vocalActivityMask = EmptyList.INSTANCE;
        } else {
            this.vocalActivityMask = vocalActivityMask;
        }
        if ((4194304 & mask) == 0) {
            this.vocalProbability = 0.0d;
        } else {
            this.vocalProbability = vocalProbability;
        }
        // Bits 23 and 24 select the head and tail beat sides, which also default to null.
        if ((8388608 & mask) == 0) {
            this.headBeats = null;
        } else {
            this.headBeats = headBeats;
        }
        if ((16777216 & mask) == 0) {
            this.tailBeats = null;
        } else {
            this.tailBeats = tailBeats;
        }
        if ((33554432 & mask) == 0) {
            this.vocalWindows = EmptyList.INSTANCE;
        } else {
            this.vocalWindows = vocalWindows;
        }
        // Bit 26 (67108864) is the last one read; any higher bits of mask have no effect.
        if ((mask & 67108864) == 0) {
            this.levelWindows = EmptyList.INSTANCE;
        } else {
            this.levelWindows = levelWindows;
        }
    }

    /**
     * Takes every value as present and sets version to 3; the lists are stored without copying, so
     * later changes to them show through this instance.
     */
    public StoredAnalysis(double duration, double bpm, double beatInterval, double beatConfidence, double firstBeat, ArrayList downbeats, ArrayList phraseBoundaries, String key, double keyConfidence, Double audibleStartTime, Double pickupTime, double introEndTime, double outroStartTime, double contentEndTime, double mixInTime, double mixOutTime, ArrayList mixInCandidates, ArrayList mixOutCandidates, ArrayList energyCurve, ArrayList lowEnergyCurve, ArrayList vocalActivityMask, double vocalProbability, StoredBeatSide headBeats, StoredBeatSide tailBeats, ArrayList vocalWindows, ArrayList levelWindows) {
        this.version = 3;
        this.duration = duration;
        this.bpm = bpm;
        this.beatInterval = beatInterval;
        this.beatConfidence = beatConfidence;
        this.firstBeat = firstBeat;
        this.downbeats = downbeats;
        this.phraseBoundaries = phraseBoundaries;
        this.key = key;
        this.keyConfidence = keyConfidence;
        this.audibleStartTime = audibleStartTime;
        this.pickupTime = pickupTime;
        this.introEndTime = introEndTime;
        this.outroStartTime = outroStartTime;
        this.contentEndTime = contentEndTime;
        this.mixInTime = mixInTime;
        this.mixOutTime = mixOutTime;
        this.mixInCandidates = mixInCandidates;
        this.mixOutCandidates = mixOutCandidates;
        this.energyCurve = energyCurve;
        this.lowEnergyCurve = lowEnergyCurve;
        this.vocalActivityMask = vocalActivityMask;
        this.vocalProbability = vocalProbability;
        this.headBeats = headBeats;
        this.tailBeats = tailBeats;
        this.vocalWindows = vocalWindows;
        this.levelWindows = levelWindows;
    }

    /**
     * Builds a ready TrackAnalysis. Candidate and curve lists are rebuilt element by element into
     * MixCandidate and BeatPoint, windows go through StoredWindow.toWindow, and beat sides are
     * copied into BeatSide. Every list field must be non-null and hold the expected stored type,
     * or the iteration or the casts throw.
     */
    public final TrackAnalysis toSnapshot(String sourceModuleId) {
        List mixIn = this.mixInCandidates;
        // Conversion keeps order and count: three stored candidates in give three MixCandidate
        // objects out, in the same order.
        ArrayList mixInList = new ArrayList(CollectionUtils.sizeOrDefault(mixIn, 10));
        Iterator it = mixIn.iterator();
        while (it.hasNext()) {
            StoredCandidate candidate = (StoredCandidate) it.next();
            mixInList.add(new MixCandidate(candidate.time, candidate.strength, candidate.length));
        }
        List mixOut = this.mixOutCandidates;
        ArrayList mixOutList = new ArrayList(CollectionUtils.sizeOrDefault(mixOut, 10));
        Iterator it2 = mixOut.iterator();
        while (it2.hasNext()) {
            StoredCandidate candidate = (StoredCandidate) it2.next();
            mixOutList.add(new MixCandidate(candidate.time, candidate.strength, candidate.length));
        }
        List energy = this.energyCurve;
        ArrayList energyList = new ArrayList(CollectionUtils.sizeOrDefault(energy, 10));
        Iterator it3 = energy.iterator();
        while (it3.hasNext()) {
            // Curve points carry only their time and strength into BeatPoint.
            StoredCurvePoint point = (StoredCurvePoint) it3.next();
            energyList.add(new BeatPoint(point.time, point.strength));
        }
        List lowEnergy = this.lowEnergyCurve;
        ArrayList lowEnergyList = new ArrayList(CollectionUtils.sizeOrDefault(lowEnergy, 10));
        Iterator it4 = lowEnergy.iterator();
        while (it4.hasNext()) {
            StoredCurvePoint point = (StoredCurvePoint) it4.next();
            lowEnergyList.add(new BeatPoint(point.time, point.strength));
        }
        StoredBeatSide head = this.headBeats;
        // A missing head or tail side stays null in the snapshot rather than becoming an empty
        // BeatSide.
        BeatSide headSide = head != null ? new BeatSide(head.bpm, head.beatInterval, head.confidence, head.firstBeat) : null;
        StoredBeatSide tail = this.tailBeats;
        BeatSide tailSide = tail != null ? new BeatSide(tail.bpm, tail.beatInterval, tail.confidence, tail.firstBeat) : null;
        List vocal = this.vocalWindows;
        ArrayList vocalList = new ArrayList(CollectionUtils.sizeOrDefault(vocal, 10));
        Iterator it5 = vocal.iterator();
        while (it5.hasNext()) {
            // Each window's own toWindow does the conversion, so those rules live in StoredWindow.
            vocalList.add(((StoredWindow) it5.next()).toWindow());
        }
        List level = this.levelWindows;
        ArrayList levelList = new ArrayList(CollectionUtils.sizeOrDefault(level, 10));
        Iterator it6 = level.iterator();
        while (it6.hasNext()) {
            levelList.add(((StoredWindow) it6.next()).toWindow());
        }
        // The argument order differs from this class's field order: firstBeat follows
        // phraseBoundaries and contentEndTime comes before outroStartTime, so keep that order when
        // adding values.
        return new TrackAnalysis("ready", sourceModuleId, this.duration, this.bpm, this.beatInterval, this.beatConfidence, this.downbeats, this.phraseBoundaries, this.firstBeat, this.key, this.keyConfidence, this.audibleStartTime, this.pickupTime, this.introEndTime, this.contentEndTime, this.outroStartTime, this.mixInTime, this.mixOutTime, mixInList, mixOutList, energyList, lowEnergyList, this.vocalActivityMask, this.vocalProbability, headSide, tailSide, vocalList, levelList);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; any other type, including null, is unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredAnalysis)) {
            return false;
        }
        StoredAnalysis storedAnalysis = (StoredAnalysis) other;
        // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ;
        // object fields go through Equality.areEqual. Any field added here must also be folded
        // into hashCode.
        return this.version == storedAnalysis.version && Double.compare(this.duration, storedAnalysis.duration) == 0 && Double.compare(this.bpm, storedAnalysis.bpm) == 0 && Double.compare(this.beatInterval, storedAnalysis.beatInterval) == 0 && Double.compare(this.beatConfidence, storedAnalysis.beatConfidence) == 0 && Double.compare(this.firstBeat, storedAnalysis.firstBeat) == 0 && Equality.areEqual(this.downbeats, storedAnalysis.downbeats) && Equality.areEqual(this.phraseBoundaries, storedAnalysis.phraseBoundaries) && Equality.areEqual(this.key, storedAnalysis.key) && Double.compare(this.keyConfidence, storedAnalysis.keyConfidence) == 0 && Equality.areEqual(this.audibleStartTime, storedAnalysis.audibleStartTime) && Equality.areEqual(this.pickupTime, storedAnalysis.pickupTime) && Double.compare(this.introEndTime, storedAnalysis.introEndTime) == 0 && Double.compare(this.outroStartTime, storedAnalysis.outroStartTime) == 0 && Double.compare(this.contentEndTime, storedAnalysis.contentEndTime) == 0 && Double.compare(this.mixInTime, storedAnalysis.mixInTime) == 0 && Double.compare(this.mixOutTime, storedAnalysis.mixOutTime) == 0 && Equality.areEqual(this.mixInCandidates, storedAnalysis.mixInCandidates) && Equality.areEqual(this.mixOutCandidates, storedAnalysis.mixOutCandidates) && Equality.areEqual(this.energyCurve, storedAnalysis.energyCurve) && Equality.areEqual(this.lowEnergyCurve, storedAnalysis.lowEnergyCurve) && Equality.areEqual(this.vocalActivityMask, storedAnalysis.vocalActivityMask) && Double.compare(this.vocalProbability, storedAnalysis.vocalProbability) == 0 && Equality.areEqual(this.headBeats, storedAnalysis.headBeats) && Equality.areEqual(this.tailBeats, storedAnalysis.tailBeats) && Equality.areEqual(this.vocalWindows, storedAnalysis.vocalWindows) && Equality.areEqual(this.levelWindows, storedAnalysis.levelWindows);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, each step multiplying by 31;
        // the nullable Double and beat-side fields add 0 when null.
        int hash = Integer.hashCode(this.version) * 31;
        hash = Formatter.hashDouble(this.duration, hash, 31);
        hash = Formatter.hashDouble(this.bpm, hash, 31);
        hash = Formatter.hashDouble(this.beatInterval, hash, 31);
        hash = Formatter.hashDouble(this.beatConfidence, hash, 31);
        hash = Formatter.hashDouble(this.firstBeat, hash, 31);
        hash = CapacityCalculator.hashList(this.downbeats, hash, 31);
        // The inner call folds phraseBoundaries first, and then key is folded in.
        hash = Formatter.hashString(CapacityCalculator.hashList(this.phraseBoundaries, hash, 31), 31, this.key);
        hash = Formatter.hashDouble(this.keyConfidence, hash, 31);
        Double audible = this.audibleStartTime;
        hash = (hash + (audible == null ? 0 : audible.hashCode())) * 31;
        Double pickup = this.pickupTime;
        hash = (hash + (pickup == null ? 0 : pickup.hashCode())) * 31;
        hash = Formatter.hashDouble(this.introEndTime, hash, 31);
        hash = Formatter.hashDouble(this.outroStartTime, hash, 31);
        hash = Formatter.hashDouble(this.contentEndTime, hash, 31);
        hash = Formatter.hashDouble(this.mixInTime, hash, 31);
        hash = Formatter.hashDouble(this.mixOutTime, hash, 31);
        hash = CapacityCalculator.hashList(this.mixInCandidates, hash, 31);
        hash = CapacityCalculator.hashList(this.mixOutCandidates, hash, 31);
        hash = CapacityCalculator.hashList(this.energyCurve, hash, 31);
        hash = CapacityCalculator.hashList(this.lowEnergyCurve, hash, 31);
        hash = CapacityCalculator.hashList(this.vocalActivityMask, hash, 31);
        hash = Formatter.hashDouble(this.vocalProbability, hash, 31);
        StoredBeatSide head = this.headBeats;
        hash = (hash + (head == null ? 0 : head.hashCode())) * 31;
        StoredBeatSide tail = this.tailBeats;
        hash = (hash + (tail != null ? tail.hashCode() : 0)) * 31;
        hash = CapacityCalculator.hashList(this.vocalWindows, hash, 31);
        // levelWindows is added last, without a further multiply by 31.
        return this.levelWindows.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints as Stored(...) with every field named, in the same order equals uses.
        StringBuilder sb = new StringBuilder("Stored(version=");
        sb.append(this.version);
        sb.append(", duration=");
        sb.append(this.duration);
        // In each appendDouble call the last argument is the label for the value appended right
        // after it, here beatInterval.
        Formatter.appendDouble(sb, ", bpm=", this.bpm, ", beatInterval=");
        sb.append(this.beatInterval);
        Formatter.appendDouble(sb, ", beatConfidence=", this.beatConfidence, ", firstBeat=");
        sb.append(this.firstBeat);
        sb.append(", downbeats=");
        sb.append(this.downbeats);
        sb.append(", phraseBoundaries=");
        sb.append(this.phraseBoundaries);
        sb.append(", key=");
        sb.append(this.key);
        Formatter.appendDouble(sb, ", keyConfidence=", this.keyConfidence, ", audibleStartTime=");
        // A null audibleStartTime or pickupTime prints as the text null, since
        // StringBuilder.append writes null for a null object.
        sb.append(this.audibleStartTime);
        sb.append(", pickupTime=");
        sb.append(this.pickupTime);
        sb.append(", introEndTime=");
        sb.append(this.introEndTime);
        Formatter.appendDouble(sb, ", outroStartTime=", this.outroStartTime, ", contentEndTime=");
        sb.append(this.contentEndTime);
        Formatter.appendDouble(sb, ", mixInTime=", this.mixInTime, ", mixOutTime=");
        sb.append(this.mixOutTime);
        sb.append(", mixInCandidates=");
        sb.append(this.mixInCandidates);
        sb.append(", mixOutCandidates=");
        sb.append(this.mixOutCandidates);
        sb.append(", energyCurve=");
        sb.append(this.energyCurve);
        sb.append(", lowEnergyCurve=");
        sb.append(this.lowEnergyCurve);
        sb.append(", vocalActivityMask=");
        sb.append(this.vocalActivityMask);
        Formatter.appendDouble(sb, ", vocalProbability=", this.vocalProbability, ", headBeats=");
        // Null head or tail beat sides likewise print as null.
        return sb.append(this.headBeats).append(", tailBeats=").append(this.tailBeats).append(", vocalWindows=").append(this.vocalWindows)
                .append(", levelWindows=").append(this.levelWindows).append(")").toString();
    }
}
