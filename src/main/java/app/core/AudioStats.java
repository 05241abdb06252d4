package app.core;

import java.util.ArrayList;
import java.util.List;

/** Measures over a track's analysis that the transition planner reads. */
public final class AudioStats {
    private AudioStats() {
    }

    /** The value when it is finite, else 0. */
    public static double finiteOrZero(double value) {
        return Double.isFinite(value) ? value : 0.0;
    }

    /** value held within [min, max]; when min exceeds max, max wins. */
    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    /** The tempo both tracks meet at: their mean when both are known, else the known one. */
    public static double blendBpm(double outBpm, double inBpm) {
        if (outBpm > 0.0 && inBpm > 0.0) return (outBpm + inBpm) / 2.0;
        return Math.max(0.0, Math.max(outBpm, inBpm));
    }

    /** The track's mix-in candidates as cue points, strongest first (earlier first among equals). */
    public static List<EnergyPoint> cuePoints(TrackAnalysis analysis) {
        List<EnergyPoint> points = new ArrayList<>();
        for (Object candidate : (List<?>) analysis.mixInCandidates) {
            if (candidate instanceof MixCandidate) {
                MixCandidate mix = (MixCandidate) candidate;
                if (Double.isFinite(mix.time) && mix.time >= 0.0) points.add(new EnergyPoint(mix.time, mix.strength));
            }
        }
        points.sort((a, b) -> a.energy != b.energy ? Double.compare(b.energy, a.energy) : Double.compare(a.position, b.position));
        return points;
    }

    /**
     * The share of the energy curve's points in [start, end) that are at least half as loud as the
     * track's loudest point; null when the window holds no point or the track is silent.
     */
    public static Double activityRatio(TrackAnalysis analysis, double start, double end) {
        List<?> curve = analysis.energyCurve;
        double peak = 0.0;
        for (Object point : curve) peak = Math.max(peak, ((BeatPoint) point).weight);
        if (!(peak > 0.0)) return null;
        int inside = 0;
        int active = 0;
        for (Object point : curve) {
            BeatPoint beat = (BeatPoint) point;
            if (beat.time >= start && beat.time < end) {
                inside++;
                if (beat.weight >= peak * 0.5) active++;
            }
        }
        return inside == 0 ? null : (double) active / inside;
    }

    /**
     * How much vocals overlap while both tracks play: over each second of the outgoing window
     * [outStart, outEnd), the smaller of the two tracks' vocal activity (the incoming track read at
     * inStart plus the elapsed time times ratio), averaged. Null when either track has no vocal mask
     * (one value a second) or the window is empty.
     */
    public static Double overlapScore(TrackAnalysis out, TrackAnalysis in, double outStart, double outEnd, double inStart, double ratio) {
        List<?> outMask = out.vocalActivityMask;
        List<?> inMask = in.vocalActivityMask;
        if (outMask.isEmpty() || inMask.isEmpty() || !(outEnd > outStart)) return null;
        double sum = 0.0;
        int count = 0;
        for (double t = Math.max(0.0, outStart); t < outEnd; t += 1.0) {
            int outIndex = (int) t;
            int inIndex = (int) (inStart + (t - outStart) * ratio);
            if (outIndex >= outMask.size() || inIndex < 0 || inIndex >= inMask.size()) continue;
            sum += Math.min(((Number) outMask.get(outIndex)).doubleValue(), ((Number) inMask.get(inIndex)).doubleValue());
            count++;
        }
        return count == 0 ? null : sum / count;
    }
}
