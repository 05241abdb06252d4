/*
 * Record of one track's analysis with only final fields: status, tempo and beat grid, key, section
 * and mix points, energy and vocal curves, and beat data for the head and tail. The full
 * constructor checks the required references and stores everything as given. The shorter
 * constructors fill in defaults through a bitmask, giving either a "ready" placeholder or a fully
 * empty value. isComplete and isReady read status and tempo. equals, hashCode and toString each
 * walk every field in declaration order, so a new field must be added to all three.
 */
package app.core;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TrackAnalysis {
    /**
     * One shared companion instance, created when the class loads.
     */
    public static final TrackAnalysisCompanion Companion = new TrackAnalysisCompanion();

    /**
     * The constructor requires ten reference fields to be non-null: status, trackId, downbeats,
     * phraseBoundaries and key, plus the five lists from mixInCandidates through
     * vocalActivityMask. audibleStartTime, pickupTime, headBeats and tailBeats are nullable, and
     * the shorter constructors leave them null. vocalWindows and levelWindows are not checked, and
     * the shorter constructors give them empty lists.
     */
    public final String status; public final String trackId; public final double duration; public final double tempoBpm; public final double beatInterval; public final double beatConfidence; public final List downbeats; public final List phraseBoundaries; public final double firstBeat; public final String key; public final double keyConfidence; public final Double audibleStartTime; public final Double pickupTime; public final double introEndTime; public final double contentEndTime; public final double outroStartTime; public final double mixInTime; public final double mixOutTime; public final List mixInCandidates; public final List mixOutCandidates; public final List energyCurve; public final List lowEnergyCurve; public final List vocalActivityMask; public final double vocalProbability; public final BeatSide headBeats; public final BeatSide tailBeats; public final List vocalWindows; public final List levelWindows;

    /**
     * Takes every field in declaration order. Doubles are stored as given with no range checks, so
     * negative or NaN times and tempos are accepted.
     */
    public TrackAnalysis(String status, String trackId, double duration, double tempoBpm, double beatInterval, double beatConfidence, List downbeats, List phraseBoundaries, double firstBeat, String key, double keyConfidence, Double audibleStartTime, Double pickupTime, double introEndTime, double contentEndTime, double outroStartTime, double mixInTime, double mixOutTime, List mixInCandidates, List mixOutCandidates, List energyCurve, List lowEnergyCurve, List vocalActivityMask, double vocalProbability, BeatSide headBeats, BeatSide tailBeats, List vocalWindows, List levelWindows) {
        // Each getClass call throws NullPointerException for a null argument, so construction
        // fails before any field is stored. The other references are stored without a check.
        status.getClass();
        trackId.getClass();
        downbeats.getClass();
        phraseBoundaries.getClass();
        key.getClass();
        mixInCandidates.getClass();
        mixOutCandidates.getClass();
        energyCurve.getClass();
        lowEnergyCurve.getClass();
        vocalActivityMask.getClass();
        // Lists are kept by reference, so any later change the caller makes to them shows through
        // this object and alters its equals and hashCode results.
        this.status = status;
        this.trackId = trackId;
        this.duration = duration;
        this.tempoBpm = tempoBpm;
        this.beatInterval = beatInterval;
        this.beatConfidence = beatConfidence;
        this.downbeats = downbeats;
        this.phraseBoundaries = phraseBoundaries;
        this.firstBeat = firstBeat;
        this.key = key;
        this.keyConfidence = keyConfidence;
        // Unlike the other time fields, audibleStartTime and pickupTime are boxed and may be null.
        this.audibleStartTime = audibleStartTime;
        this.pickupTime = pickupTime;
        this.introEndTime = introEndTime;
        this.contentEndTime = contentEndTime;
        this.outroStartTime = outroStartTime;
        this.mixInTime = mixInTime;
        this.mixOutTime = mixOutTime;
        this.mixInCandidates = mixInCandidates;
        this.mixOutCandidates = mixOutCandidates;
        this.energyCurve = energyCurve;
        this.lowEnergyCurve = lowEnergyCurve;
        this.vocalActivityMask = vocalActivityMask;
        this.vocalProbability = vocalProbability;
        // headBeats and tailBeats may be null, and the shorter constructors pass null for both.
        this.headBeats = headBeats;
        this.tailBeats = tailBeats;
        this.vocalWindows = vocalWindows;
        this.levelWindows = levelWindows;
    }

    // Bits of defaultsMask select the default for status, trackId and duration.
    public TrackAnalysis(String trackId, double duration, int defaultsMask) {
        // Bit 1 gives status "", bit 2 gives trackId "" and bit 4 gives duration 0.0. A clear bit
        // keeps "ready" or the argument. Example: mask 5 keeps trackId but yields status "" and
        // duration 0.0. Every other field becomes 0.0, "", null or an empty list.
        this((defaultsMask & 1) != 0 ? "" : "ready", (defaultsMask & 2) != 0 ? "" : trackId, (defaultsMask & 4) != 0 ? 0.0d : duration, 0.0d, 0.0d, 0.0d, EmptyList.INSTANCE, EmptyList.INSTANCE, 0.0d, "", 0.0d, null, null, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, 0.0d, null, null, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    /** A placeholder for [trackId]: analysed as far as it goes ("ready"), with no tempo or other measures. */
    public TrackAnalysis(String trackId, double duration) {
        // Mask 0 keeps all three arguments, so the status is "ready". isComplete returns true, but
        // isReady returns false because tempoBpm is 0.0.
        this(trackId, duration, 0);
    }

    /** An empty analysis: no status, id or measures. */
    public TrackAnalysis() {
        // Mask 7 resets status, trackId and duration, so isComplete and isReady both return false.
        this("", 0.0, 7);
    }

    /**
     * Returns the stored duration unchanged; the defaulting constructors leave it at 0.0 when bit
     * 4 of the mask is set.
     */
    public final double getDurationSec() {
        return this.duration;
    }

    /** The analysis ran to its end (a placeholder has no status), whether or not a tempo was found. */
    public final boolean isComplete() {
        // Differs from isReady only in ignoring tempoBpm.
        return Equality.equalsNullSafe(this.status, "ready");
    }

    public final boolean isReady() {
        // Needs status "ready" and a positive tempo. A tempo of 0.0 or NaN fails, since NaN > 0 is
        // false, while 124.0 passes.
        return Equality.equalsNullSafe(this.status, "ready") && this.tempoBpm > 0.0d;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks every field in declaration order and stops at the first mismatch. Lists and
        // nullable values go through equalsNullSafe, and doubles through Double.compare.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackAnalysis)) {
            return false;
        }
        TrackAnalysis trackAnalysis = (TrackAnalysis) other;
        if (!Equality.equalsNullSafe(this.status, trackAnalysis.status)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.trackId, trackAnalysis.trackId)) {
            return false;
        }
        // Unlike ==, Double.compare treats two NaN values as equal and 0.0 and -0.0 as different,
        // which keeps equals reflexive for NaN fields.
        if (Double.compare(this.duration, trackAnalysis.duration) != 0) {
            return false;
        }
        if (Double.compare(this.tempoBpm, trackAnalysis.tempoBpm) != 0) {
            return false;
        }
        if (Double.compare(this.beatInterval, trackAnalysis.beatInterval) != 0) {
            return false;
        }
        if (Double.compare(this.beatConfidence, trackAnalysis.beatConfidence) != 0) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.downbeats, trackAnalysis.downbeats)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.phraseBoundaries, trackAnalysis.phraseBoundaries)) {
            return false;
        }
        if (Double.compare(this.firstBeat, trackAnalysis.firstBeat) != 0) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.key, trackAnalysis.key)) {
            return false;
        }
        if (Double.compare(this.keyConfidence, trackAnalysis.keyConfidence) != 0) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.audibleStartTime, trackAnalysis.audibleStartTime)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.pickupTime, trackAnalysis.pickupTime)) {
            return false;
        }
        if (Double.compare(this.introEndTime, trackAnalysis.introEndTime) != 0) {
            return false;
        }
        if (Double.compare(this.contentEndTime, trackAnalysis.contentEndTime) != 0) {
            return false;
        }
        if (Double.compare(this.outroStartTime, trackAnalysis.outroStartTime) != 0) {
            return false;
        }
        if (Double.compare(this.mixInTime, trackAnalysis.mixInTime) != 0) {
            return false;
        }
        if (Double.compare(this.mixOutTime, trackAnalysis.mixOutTime) != 0) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.mixInCandidates, trackAnalysis.mixInCandidates)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.mixOutCandidates, trackAnalysis.mixOutCandidates)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.energyCurve, trackAnalysis.energyCurve)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.lowEnergyCurve, trackAnalysis.lowEnergyCurve)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.vocalActivityMask, trackAnalysis.vocalActivityMask)) {
            return false;
        }
        if (Double.compare(this.vocalProbability, trackAnalysis.vocalProbability) != 0) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.headBeats, trackAnalysis.headBeats)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.tailBeats, trackAnalysis.tailBeats)) {
            return false;
        }
        if (!Equality.equalsNullSafe(this.vocalWindows, trackAnalysis.vocalWindows)) {
            return false;
        }
        return Equality.equalsNullSafe(this.levelWindows, trackAnalysis.levelWindows);
    }

    @Override
    public final int hashCode() {
        // status is hashed directly and seeds the chain. All fields then follow in the same order
        // as equals, with multiplier 31, through helpers for strings, doubles and lists.
        int hash = Formatter.hashString(this.status.hashCode() * 31, 31, this.trackId);
        hash = Formatter.hashDouble(this.duration, hash, 31);
        hash = Formatter.hashDouble(this.tempoBpm, hash, 31);
        hash = Formatter.hashDouble(this.beatInterval, hash, 31);
        hash = Formatter.hashDouble(this.beatConfidence, hash, 31);
        hash = CapacityCalculator.hashList(this.downbeats, hash, 31);
        hash = CapacityCalculator.hashList(this.phraseBoundaries, hash, 31);
        hash = Formatter.hashString(Formatter.hashDouble(this.firstBeat, hash, 31), 31, this.key);
        hash = Formatter.hashDouble(this.keyConfidence, hash, 31);
        Double audibleStartTime = this.audibleStartTime;
        // A null audibleStartTime, pickupTime, headBeats or tailBeats adds 0 before the multiply
        // by 31. This matches equals, where two nulls compare equal.
        hash = (hash + (audibleStartTime == null ? 0 : audibleStartTime.hashCode())) * 31;
        Double pickupTime = this.pickupTime;
        hash = (hash + (pickupTime == null ? 0 : pickupTime.hashCode())) * 31;
        hash = Formatter.hashDouble(this.introEndTime, hash, 31);
        hash = Formatter.hashDouble(this.contentEndTime, hash, 31);
        hash = Formatter.hashDouble(this.outroStartTime, hash, 31);
        hash = Formatter.hashDouble(this.mixInTime, hash, 31);
        hash = Formatter.hashDouble(this.mixOutTime, hash, 31);
        hash = CapacityCalculator.hashList(this.mixInCandidates, hash, 31);
        hash = CapacityCalculator.hashList(this.mixOutCandidates, hash, 31);
        hash = CapacityCalculator.hashList(this.energyCurve, hash, 31);
        hash = CapacityCalculator.hashList(this.lowEnergyCurve, hash, 31);
        hash = CapacityCalculator.hashList(this.vocalActivityMask, hash, 31);
        hash = Formatter.hashDouble(this.vocalProbability, hash, 31);
        BeatSide headBeats = this.headBeats;
        hash = (hash + (headBeats == null ? 0 : headBeats.hashCode())) * 31;
        BeatSide tailBeats = this.tailBeats;
        hash = (hash + (tailBeats != null ? tailBeats.hashCode() : 0)) * 31;
        hash = CapacityCalculator.hashList(this.vocalWindows, hash, 31);
        // levelWindows is added last, with no further multiply by 31.
        return this.levelWindows.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Copies every field to a local first, then appends the values in declaration order. Each
        // Formatter.appendDouble call takes one double and two pieces of fixed text.
        String status = this.status;
        String trackId = this.trackId;
        double duration = this.duration;
        double tempoBpm = this.tempoBpm;
        double beatInterval = this.beatInterval;
        double beatConfidence = this.beatConfidence;
        List downbeats = this.downbeats;
        List phraseBoundaries = this.phraseBoundaries;
        double firstBeat = this.firstBeat;
        String key = this.key;
        double keyConfidence = this.keyConfidence;
        Double audibleStartTime = this.audibleStartTime;
        Double pickupTime = this.pickupTime;
        double introEndTime = this.introEndTime;
        double contentEndTime = this.contentEndTime;
        double outroStartTime = this.outroStartTime;
        double mixInTime = this.mixInTime;
        double mixOutTime = this.mixOutTime;
        List mixInCandidates = this.mixInCandidates;
        List mixOutCandidates = this.mixOutCandidates;
        List energyCurve = this.energyCurve;
        List lowEnergyCurve = this.lowEnergyCurve;
        List vocalActivityMask = this.vocalActivityMask;
        double vocalProbability = this.vocalProbability;
        BeatSide headBeats = this.headBeats;
        BeatSide tailBeats = this.tailBeats;
        List vocalWindows = this.vocalWindows;
        List levelWindows = this.levelWindows;
        // startBuilder receives the opening text, status, trackId and the duration label, and
        // returns the builder that the remaining appends extend.
        StringBuilder builder = CanvasState.startBuilder("TrackAnalysis(status=", status, ", trackId=", trackId, ", duration=");
        builder.append(duration);
        Formatter.appendDouble(builder, "", tempoBpm, ", beatInterval=");
        builder.append(beatInterval);
        Formatter.appendDouble(builder, ", beatConfidence=", beatConfidence, ", downbeats=");
        builder.append(downbeats);
        builder.append(", phraseBoundaries=");
        builder.append(phraseBoundaries);
        builder.append(", firstBeat=");
        builder.append(firstBeat);
        builder.append(", key=");
        builder.append(key);
        Formatter.appendDouble(builder, ", keyConfidence=", keyConfidence, ", audibleStartTime=");
        builder.append(audibleStartTime);
        builder.append(", pickupTime=");
        builder.append(pickupTime);
        builder.append(", introEndTime=");
        builder.append(introEndTime);
        Formatter.appendDouble(builder, ", contentEndTime=", contentEndTime, ", outroStartTime=");
        builder.append(outroStartTime);
        Formatter.appendDouble(builder, ", mixInTime=", mixInTime, ", mixOutTime=");
        builder.append(mixOutTime);
        builder.append(", mixInCandidates=");
        builder.append(mixInCandidates);
        builder.append(", mixOutCandidates=");
        builder.append(mixOutCandidates);
        builder.append(", energyCurve=");
        builder.append(energyCurve);
        builder.append(", lowEnergyCurve=");
        builder.append(lowEnergyCurve);
        builder.append(", vocalActivityMask=");
        builder.append(vocalActivityMask);
        Formatter.appendDouble(builder, ", vocalProbability=", vocalProbability, ", headBeats=");
        builder.append(headBeats);
        builder.append(", tailBeats=");
        builder.append(tailBeats);
        builder.append(", vocalWindows=");
        builder.append(vocalWindows);
        builder.append(", levelWindows=");
        builder.append(levelWindows);
        builder.append(")");
        return builder.toString();
    }
}
