/*
 * Turns equalizer preset text into a list of BiquadBand filters. parseGraphicEq scans the text
 * line by line. Lines starting with Filter are matched against the four patterns, and each becomes
 * one band. A GraphicEQ line becomes a sorted list of frequency/gain points with duplicate
 * frequencies removed. Parsed Filter bands are returned when there are any. Otherwise a curve of
 * at least two points is approximated by peaking bands at fixed log-spaced frequencies:
 * interpolateGain samples the curve, and makeBands builds the bands for each refinement round.
 * parseFloatLocale is the shared number reader and accepts a comma as the decimal separator.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public abstract class EqParser {
    /**
     * Matches the start of a line such as "Filter 3: ON PK ...". Group 1 is on or off and group 2
     * is the type word. The filter number is optional, and case is ignored.
     */
    public static final CompiledPattern FILTER_PATTERN = new CompiledPattern("(?i)^filter\\s*\\d*\\s*:\\s*(on|off)\\s+([a-z]+)");
    /**
     * Group 1 is the corner frequency, with '.' or ',' decimals, and group 2 is an optional k. So
     * "Fc 1,5 kHz" gives 1,5 and k.
     */
    public static final CompiledPattern FC_PATTERN = new CompiledPattern("(?i)\\bfc\\s+([0-9]+(?:[.,][0-9]+)?)\\s*(k?)hz");
    /**
     * Gain may carry a sign and must be followed by dB; group 1 is the number.
     */
    public static final CompiledPattern GAIN_PATTERN = new CompiledPattern("(?i)\\bgain\\s+([-+]?[0-9]+(?:[.,][0-9]+)?)\\s*db");
    /**
     * Q takes an unsigned number. The \b means a q inside a word, as in "PEQ 2", does not count.
     */
    public static final CompiledPattern Q_PATTERN = new CompiledPattern("(?i)\\bq\\s+([0-9]+(?:[.,][0-9]+)?)");

    // Log-frequency interpolation of the gain curve; clamps to the end points outside the range.
    public static final double interpolateGain(List list, double d) {
        // Finds the index of the first point whose frequency is at or above d; -1 means d lies
        // above every point. The search only finds the bracketing pair if the list is in ascending
        // frequency.
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((Number) ((Pair) it.next()).getFirst()).doubleValue() >= d) {
                break;
            }
            i++;
        }
        // Index 0 means d is at or below the first point, so the first gain is returned; -1
        // returns the last gain. Past this branch, point i-1 is strictly below d and point i is at
        // or above it, so freq2 > freq1 and the denominator's logarithm is nonzero for positive
        // frequencies.
        if (i <= 0) {
            if (i == 0) {
                return ((Number) ((Pair) ListUtils.first(list)).getSecond()).doubleValue();
            }
            return ((Number) ((Pair) ListUtils.last(list)).getSecond()).doubleValue();
        }

        Pair point1 = (Pair) list.get(i - 1);
        double freq1 = ((Number) point1.getFirst()).doubleValue();
        double gain1 = ((Number) point1.getSecond()).doubleValue();
        Pair point2 = (Pair) list.get(i);
        double freq2 = ((Number) point2.getFirst()).doubleValue();
        double gainDelta = ((Number) point2.getSecond()).doubleValue() - gain1;
        // Worked example: points (100, 0) and (1000, 6) with d = 316.2 sit half way along the log
        // span, giving 0.5 × 6 + 0 = 3 dB.
        return Math.log(d / freq1) * gainDelta / Math.log(freq2 / freq1) + gain1;
    }

    /**
     * Builds one peaking band per entry of freqs, using the entry of gains at the same index and a
     * fixed Q of 2.0. gains must be at least as long as freqs, and both values are narrowed to
     * float.
     */
    public static final ArrayList makeBands(double[] freqs, double[] gains) {
        Object companion = IntRange.Companion;
        IntProgression range = new IntRange(0, freqs.length - 1);
        int capacity = CollectionUtils.sizeOrDefault(range, 10);
        ArrayList list = new ArrayList(capacity);
        Iterator iterator = range.iterator();
        while (true) {
            IntProgressionIterator it = (IntProgressionIterator) iterator;
            if (!it.hasNext()) {
                return list;
            }

            int index = it.nextInt();
            float freq = (float) freqs[index];
            float dbSigned = (float) gains[index];
            FilterType type = FilterType.Peak;
            list.add(new BiquadBand(type, freq, dbSigned, 2.0f));
        }
    }

    /**
     * Replaces each comma with a dot before parsing, so "2,5" and "2.5" both read as 2.5. Returns
     * null when the text is not a number.
     */
    public static Float parseFloatLocale(String s) {
        return StringsKt.toFloatOrNull(StringCheckKt.replaceChar(s, ',', '.'));
    }

    // Reads parametric "Filter" lines; without any, fits 20 peaking bands to the GraphicEQ curve.
    public static ArrayList parseGraphicEq(String text) {
        List parsed = null;
        // Text longer than 524288 characters gets null before any parsing.
        if (text.length() > 524288) {
            return null;
        }

        ArrayList bands = new ArrayList();
        Iterator iterator = StringsKt.lineSequence(text).iterator();
        // Starts empty so that text without a GraphicEQ line can reach the null result. Each later
        // GraphicEQ line replaces the points of an earlier one.
        List points = EmptyList.INSTANCE;

        while (iterator.hasNext()) {
            String trimmed = StringOpsKt.trim((String) iterator.next()).toString();

            if (StringCheckKt.startsWith(trimmed, "GraphicEQ", true)) {
                // Drops the label and every ':' and splits on ';'. Only the first 4096 segments are read.
                List segments = ListUtils.limit(
                        StringOpsKt.split(StringOpsKt.replace(':', trimmed.substring("GraphicEQ".length()), ""), new char[]{';'}), 4096);
                ArrayList rawPoints = new ArrayList();
                Iterator segIter = segments.iterator();
                while (segIter.hasNext()) {
                    String segment = (String) segIter.next();
                    segment = StringOpsKt.trim(segment).toString();
                    Pattern whitespace = Pattern.compile("\\s+");
                    whitespace.getClass();
                    Matcher matcher = whitespace.matcher(segment);
                    // A segment with no whitespace gives a single token, so it has no gain and is
                    // dropped below.
                    if (!matcher.find()) {
                        parsed = CollectionUtils.singleton(segment.toString());
                    } else {
                        ArrayList parts = new ArrayList(10);
                        int pos = 0;
                        do {
                            parts.add(segment.subSequence(pos, matcher.start()).toString());
                            pos = matcher.end();
                        } while (matcher.find());
                        parts.add(segment.subSequence(pos, segment.length()).toString());
                        parsed = parts;
                    }

                    // The first token is the frequency and the second the gain; extra tokens are
                    // ignored. A missing or unparsable token drops the segment.
                    String freqStr = (String) ListUtils.getOrNull(0, parsed);
                    Pair point = null;
                    if (freqStr != null) {
                        Float freqVal = parseFloatLocale(freqStr);
                        if (freqVal != null) {
                            double freq = freqVal.floatValue();
                            String gainStr = (String) ListUtils.getOrNull(1, parsed);
                            if (gainStr != null) {
                                Float gainVal = parseFloatLocale(gainStr);
                                if (gainVal != null) {
                                    double gain = gainVal.floatValue();
                                    // Requires a positive frequency. The abs checks reject
                                    // infinite values, and NaN fails too because any comparison
                                    // with NaN is false. Gain is clamped to ±40 dB, so "1000 55"
                                    // becomes (1000, 40).
                                    if (freq > 0.0 && Math.abs(freq) <= Double.MAX_VALUE && Math.abs(gain) <= Double.MAX_VALUE) {
                                        point = new Pair(Double.valueOf(freq), MathUtils.clamp(gain, -40.0, 40.0));
                                    }
                                }
                            }
                        }
                    }
                    if (point != null) {
                        rawPoints.add(point);
                    }
                }

                // After sorting, only the first point seen for each frequency is kept, so no two
                // points share a frequency.
                Iterable sorted = ListUtils.sortedWith(rawPoints, new MultiKeyComparator((byte) 11));
                HashSet seen = new HashSet();
                ArrayList unique = new ArrayList();
                Iterator dedupIter = sorted.iterator();
                while (dedupIter.hasNext()) {
                    Object item = dedupIter.next();
                    if (seen.add(((Number) ((Pair) item).getFirst()).doubleValue())) {
                        unique.add(item);
                    }
                }
                points = unique;
            } else if (StringCheckKt.startsWith(trimmed, "Filter", true) && bands.size() < 32) {
                MatchResult filterMatch = CompiledPattern.find(FILTER_PATTERN, trimmed);
                BiquadBand band = null;
                // A line that does not fit FILTER_PATTERN, or whose state group equals "off" by
                // isEqual, gives no band.
                if (filterMatch != null && !StringCheckKt.isEqual((String) filterMatch.getGroupValues().get(1), "off")) {
                    // The type word is upper-cased with Locale.ROOT so matching does not depend on
                    // the device locale. The switch selects on the string hash and confirms with
                    // equals. Several aliases share a type: PK, PEQ, PEAK, PEAKING and MODAL all
                    // mean peak.
                    String typeStr = ((String) filterMatch.getGroupValues().get(2)).toUpperCase(Locale.ROOT);
                    typeStr.getClass();
                    int hash = typeStr.hashCode();
                    FilterType peak = FilterType.Peak;
                    // Unrecognised filter types leave filterType null and the line is skipped
                    FilterType filterType = null;
                    switch (hash) {
                        case -1022451882:
                            if (typeStr.equals("LOWSHELF")) { filterType = FilterType.LowShelf; }
                            break;
                        case -901803853:
                            if (typeStr.equals("HIGHPASS")) { filterType = FilterType.HighPass; }
                            break;
                        case 2312:
                            if (typeStr.equals("HP")) { filterType = FilterType.HighPass; }
                            break;
                        case 2315:
                            if (typeStr.equals("HS")) { filterType = FilterType.HighShelf; }
                            break;
                        case 2436:
                            if (typeStr.equals("LP")) { filterType = FilterType.LowPass; }
                            break;
                        case 2439:
                            if (typeStr.equals("LS")) { filterType = FilterType.LowShelf; }
                            break;
                        case 2555:
                            if (typeStr.equals("PK")) { filterType = peak; }
                            break;
                        case 71753:
                            if (typeStr.equals("HPQ")) { filterType = FilterType.HighPass; }
                            break;
                        case 71832:
                            if (typeStr.equals("HSC")) { filterType = FilterType.HighShelf; }
                            break;
                        case 71846:
                            if (typeStr.equals("HSQ")) { filterType = FilterType.HighShelf; }
                            break;
                        case 75597:
                            if (typeStr.equals("LPQ")) { filterType = FilterType.LowPass; }
                            break;
                        case 75676:
                            if (typeStr.equals("LSC")) { filterType = FilterType.LowShelf; }
                            break;
                        case 75690:
                            if (typeStr.equals("LSQ")) { filterType = FilterType.LowShelf; }
                            break;
                        case 79100:
                            if (typeStr.equals("PEQ")) { filterType = peak; }
                            break;
                        case 2451679:
                            if (typeStr.equals("PEAK")) { filterType = peak; }
                            break;
                        case 23597699:
                            if (typeStr.equals("PEAKING")) { filterType = peak; }
                            break;
                        case 73532045:
                            if (typeStr.equals("MODAL")) { filterType = peak; }
                            break;
                        case 1075300677:
                            if (typeStr.equals("LOWPASS")) { filterType = FilterType.LowPass; }
                            break;
                        case 2111817128:
                            if (typeStr.equals("HIGHSHELF")) { filterType = FilterType.HighShelf; }
                            break;
                    }

                    if (filterType != null) {
                        MatchResult fcMatch = CompiledPattern.find(FC_PATTERN, trimmed);
                        // A line without an Fc value gives no band; gain and Q are optional.
                        if (fcMatch != null) {
                            Float freqVal = parseFloatLocale((String) fcMatch.getGroupValues().get(1));
                            if (freqVal != null) {
                                float freq = freqVal.floatValue();
                                // A k before hz scales by 1000, so "Fc 1.2 kHz" becomes 1200.
                                float multiplier = ((CharSequence) fcMatch.getGroupValues().get(2)).length() == 0 ? 1.0f : 1000.0f;

                                float gainDb = 0.0f;
                                MatchResult gainMatch = CompiledPattern.find(GAIN_PATTERN, trimmed);
                                if (gainMatch != null) {
                                    Float gainVal = parseFloatLocale((String) gainMatch.getGroupValues().get(1));
                                    if (gainVal != null) {
                                        gainDb = gainVal.floatValue();
                                    }
                                }

                                // Default Q when none is given is 1.41 for peaking bands and 0.707
                                // for every other type.
                                float q = filterType == peak ? 1.41f : 0.707f;
                                MatchResult qMatch = CompiledPattern.find(Q_PATTERN, trimmed);
                                if (qMatch != null) {
                                    Float qVal = parseFloatLocale((String) qMatch.getGroupValues().get(1));
                                    if (qVal != null) {
                                        q = qVal.floatValue();
                                    }
                                }

                                // Values are clamped to frequency 10 to 24000, gain ±24 dB and Q
                                // 0.05 to 30. So "Fc 30 kHz" becomes 24000.
                                band = new BiquadBand(filterType,
                                        MathUtils.clamp(freq * multiplier, 10.0f, 24000.0f),
                                        MathUtils.clamp(gainDb, -24.0f, 24.0f),
                                        MathUtils.clamp(q, 0.05f, 30.0f));
                            }
                        }
                    }
                }
                if (band != null) {
                    bands.add(band);
                }
            }
        }

        // Parsed Filter bands take precedence: once any exist, the GraphicEQ points are ignored.
        if (!bands.isEmpty()) {
            return bands;
        } else if (points.size() >= 2) {
            // The curve is normalised so that its interpolated gain at 1000 Hz becomes 0 dB, and
            // every target gain below is relative to that.
            double refGain = interpolateGain(points, 1000.0);
            double[] freqs = new double[20];
            for (int i = 0; i < 20; i++) {
                // Twenty log-spaced centres run from 25 Hz (i = 0) to 25 × 640 = 16000 Hz (i =
                // 19). Each step multiplies by 640^(1/19) ≈ 1.405.
                freqs[i] = Math.pow(640.0, i / 19.0) * 25.0;
            }

            double[] gains = new double[20];
            for (int i = 0; i < 20; i++) {
                gains[i] = interpolateGain(points, freqs[i]) - refGain;
            }

            // calibrated holds the gains actually given to the bands, while gains stays the
            // target. Starting them equal is the first guess.
            double[] calibrated = Arrays.copyOf(gains, 20);
            // Runs 24 refinement rounds. Each round builds bands from the current guesses and sums
            // every band's responseAt value at each centre. It then moves each guess by 0.6 of the
            // gap to its target and clamps it to ±24. Example: target 6, sum 4 and guess 6 give 6
            // + 2 × 0.6 = 7.2.
            for (int iter = 0; iter < 24; iter++) {
                ArrayList newBands = makeBands(freqs, calibrated);
                ArrayList responses = new ArrayList(CollectionUtils.sizeOrDefault(newBands, 10));
                Iterator bandIter = newBands.iterator();
                while (bandIter.hasNext()) {
                    Object band = bandIter.next();
                    BiquadBand biquadBand = (BiquadBand) band;
                    responses.add(CoreUtils.toCoefficients(biquadBand, 48000.0));
                }
                for (int i = 0; i < 20; i++) {
                    double sum = 0.0;
                    Iterator respIter = responses.iterator();
                    while (respIter.hasNext()) {
                        Object resp = respIter.next();
                        double[] coeffs = (double[]) resp;
                        sum += CoreUtils.responseAt(coeffs, freqs[i], 48000.0);
                    }
                    calibrated[i] = MathUtils.clamp(calibrated[i] + (gains[i] - sum) * 0.6, -24.0, 24.0);
                }
            }

            // Returns bands built from the final round's guesses. A curve of fewer than two points
            // gets null instead.
            return makeBands(freqs, calibrated);
        } else {
            return null;
        }
    }
}
