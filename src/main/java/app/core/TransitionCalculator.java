/*
 * Plans a DJ-style overlap between an outgoing and an incoming track from their analyses, and
 * provides the helpers that planning uses. buildAudioTransition works in a fixed order. It picks a
 * hand-off mode from the low-energy curves and an echo length factor from the energy curves. It
 * then builds a beat grid from tempo, key and options, and decides whether to run a tempo-matched
 * intro blend. From there it computes the hand-off time and a cap on overlap length, finds the
 * incoming cue, snaps the mix start through computeAdjustedDuration, scores the overlap and packs
 * everything into a TransitionPlan. The helpers are static and keep no state apart from the
 * constant lookup tables and patterns. They parse keys, fold tempo ratios by octaves, average
 * sorted point curves over a range, snap to bars and search point lists within windows.
 */
package app.core;

import kotlin.text.RegexOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TransitionCalculator {

    // Pitch class of every note name, enharmonic spellings included.
    public static final Map<String, Integer> KEY_INDEX = MapUtils.mapOf(new AccountTarget[]{
            new AccountTarget("C", 0), new AccountTarget("C\u266f", 1), new AccountTarget("D\u266d", 1), new AccountTarget("D", 2),
            new AccountTarget("D\u266f", 3), new AccountTarget("E\u266d", 3), new AccountTarget("E", 4), new AccountTarget("F", 5),
            new AccountTarget("F\u266f", 6), new AccountTarget("G\u266d", 6), new AccountTarget("G", 7), new AccountTarget("G\u266f", 8),
            new AccountTarget("A\u266d", 8), new AccountTarget("A", 9), new AccountTarget("A\u266f", 10), new AccountTarget("B\u266d", 10),
            new AccountTarget("B", 11)
    });

    /**
     * Matches the whole words podcast, episode, audiobook or concert in any case; hasLiveMarker
     * applies it to title, artist and album joined together.
     */
    public static final LogTag BPM_SEARCH_PATTERN = new LogTag("\\b(podcast|episode|audiobook|concert)\\b", RegexOption.IGNORE_CASE);

    /**
     * Three alternatives, any case: "live" inside parentheses or brackets, optionally after other
     * words or before at/from/in/on/version/session/recording/performance/edit, as in "(Live at
     * the Hall)"; a hyphen or dash followed by "live" running to the end, as in "Song - Live"; or
     * text that starts with "live:" or "live at/from/in/on".
     */
    public static final LogTag LIVE_PATTERN = new LogTag(
            "[(\\[]\\s*(?:[^)\\]]*\\s)?live(?:\\s+(?:at|from|in|on|version|session|recording|performance|edit)\\b[^)\\]]*)?\\s*[)\\]]|" +
            "[-\u2013\u2014]\\s*live(?:\\s+(?:at|from|in|on|version|session|recording|performance|edit)\\b.*)?\\s*$|" +
            "^\\s*live\\s*(?::|\\s(?:at|from|in|on)\\b)",
            RegexOption.IGNORE_CASE
    );

    // Moves the target to a nearby phrase boundary or downbeat and clamps it to [lowerBound, upperBound].
    public static double computeAdjustedDuration(TrackAnalysis analysis, double target, double upperBound, boolean searchBackward, double lowerBound) {
        // The beat length comes from beatInterval, else from 60/tempo, else it is 0 when neither
        // is a finite positive number.
        double interval = analysis.beatInterval;
        double tempo = analysis.tempoBpm;
        double b = AudioStats.finiteOrZero(interval);
        double quarterBeat;
        if (b > 0.0) {
            quarterBeat = b;
        } else if (AudioStats.finiteOrZero(tempo) > 0.0) {
            quarterBeat = 60.0 / tempo;
        } else {
            quarterBeat = 0.0;
        }
        // Both windows have floors, so snapping still works with an unknown beat. At 120 BPM the
        // beat is 0.5 s, giving a 2 s phrase window and a 1 s downbeat window; with no beat they
        // are 1 s and 0.75 s.
        double phraseWindow = Math.max(1.0, 4.0 * quarterBeat);
        double downbeatWindow = Math.max(0.75, quarterBeat * 2.0);

        List<Double> phraseBoundaries = analysis.phraseBoundaries;
        // A backward search takes the latest point at or before the target within the window. A
        // forward search takes the closest point on either side. Both drop points below
        // lowerBound.
        Double phraseTarget = searchBackward
                ? maxWithin(phraseBoundaries, target, phraseWindow, lowerBound)
                : nearestWithin(phraseBoundaries, target, phraseWindow, lowerBound);
        List<Double> downbeats = analysis.downbeats;
        Double downbeatTarget = searchBackward
                ? maxWithin(downbeats, target, downbeatWindow, lowerBound)
                : nearestWithin(downbeats, target, downbeatWindow, lowerBound);

        // A phrase boundary wins over a downbeat, and the raw target is used only when neither
        // list has a point in range.
        double snapped = phraseTarget != null
                ? phraseTarget
                : downbeatTarget != null
                ? downbeatTarget
                : target;
        // The clamp matters because a forward snap, or a target already past the limit, can land
        // above upperBound.
        return AudioStats.clamp(snapped, lowerBound, upperBound);
    }

    /**
     * Returns null only when a hand-off mode ordinal outside 0..2 reaches one of the two ordinal
     * checks. options may be null, and several choices then take their own branch: phrase length,
     * tempo ratio, caps and snapping to bars.
     */
    public static TransitionPlan buildAudioTransition(
            TrackAnalysis out,
            TrackAnalysis in,
            double outDur,
            String incomingReason,
            double inDur,
            TransitionOptions options) {
        double outTempo = out.tempoBpm;
        List<BeatPoint> outPhrase = out.lowEnergyCurve;
        double outBpm = AudioStats.finiteOrZero(outTempo);
        double inTempo = in.tempoBpm;
        List<BeatPoint> inPhrase = in.lowEnergyCurve;
        double inBpm = AudioStats.finiteOrZero(inTempo);
        // One outgoing beat in seconds, set only with echo on and a known outgoing tempo. At 128
        // BPM it is 0.46875 s. A non-zero value turns on the echo length factor and the downbeat
        // snap of the hand-off time.
        double bassBeat = options != null && options.echo && outBpm > 0.0
                ? (60.0 / outBpm)
                : 0.0;
        // The mode stays SWEEP unless the check below switches it to BASS_HANDOFF, and that check
        // runs only when options are given.
        FilterMode2 handoffMode = FilterMode2.SWEEP;
        if (options != null) {
            double beatDur = outBpm > 0.0 ? (60.0 / outBpm) : 0.0;
            Double validBeatDur = beatDur > 0.0 ? beatDur : null;
            // Eight outgoing beats, or 4 s when the tempo is unknown. At 128 BPM it is 3.75 s.
            double rampWindow = (validBeatDur != null ? validBeatDur : 0.5) * 8.0;
            // The incoming window starts where the incoming track first becomes audible (or at its
            // pickup or first beat), not at zero.
            double rampEnd = firstValidBpm(in);

            // Bass hand-off only when both tracks keep a strong low end around the mix point.
            Double pOut = peakEnergy(outPhrase);
            // Any null along the way leaves the mode at SWEEP: an empty curve, a peak too small to
            // use, or no valid points in a window.
            if (pOut != null) {
                Double pIn = peakEnergy(inPhrase);
                if (pIn != null) {
                    Double eOut = averageInRange(outDur - rampWindow, outDur, outPhrase);
                    if (eOut != null) {
                        Double eIn = averageInRange(rampEnd, rampEnd + rampWindow, inPhrase);
                        // Each window must average at least half its track's peak. A peak of 0.8
                        // with a window average of 0.45 gives 0.5625 and passes.
                        if (eIn != null && eOut / pOut >= 0.5 && eIn / pIn >= 0.5) {
                            handoffMode = FilterMode2.BASS_HANDOFF;
                        }
                    }
                }
            }
        }

        // Doubles the transition length when both ramps are quiet.
        double echoLeadIn8 = 1.0;
        // When both ramps fall below 70% of the configured floor or scale, the factor becomes 2,
        // which doubles the phrase beats later. bassBeat is non-zero only with echo on and a known
        // tempo.
        if (options != null && !(bassBeat <= 0.0) && !(options.energyFloor <= 0.0) && !(options.energyScale <= 0.0)) {
            // The windows here also span eight outgoing beats, for example 4 s at 120 BPM. The
            // outgoing average is divided by energyFloor and the incoming one by energyScale.
            double rampWindow = 8.0 * bassBeat;
            double incomingRampWindow = firstValidBpm(in);
            Double recentOutEnergy = averageInRange(outDur - rampWindow, outDur, out.energyCurve);
            if (recentOutEnergy != null) {
                Double incomingReadyEnergy = averageInRange(incomingRampWindow, incomingRampWindow + rampWindow, in.energyCurve);
                // With energyFloor 0.5, an outgoing average of 0.3 gives 0.6, which is below 0.7
                // and counts as quiet.
                if (incomingReadyEnergy != null
                        && recentOutEnergy / options.energyFloor < 0.7
                        && incomingReadyEnergy / options.energyScale < 0.7) {
                    echoLeadIn8 = 2.0;
                }
            }
        }

        // A 16 s default that is lowered to safetyLimit or to 12 s after the intro decision, then
        // used as one of the caps on overlap length.
        double fallbackSafeLimit2 = 16.0;
        TempoGrid stableBeatGrid;
        // Both tempos must be known. Otherwise the grid falls back to 8.0, ratio 1.0 and 0 beats.
        if (!(outBpm <= 0.0) && !(inBpm <= 0.0)) {
            // Incoming over outgoing tempo, folded by octaves. Out 128 and in 64 gives 0.5, which
            // folds to 1.0.
            double rawTempoLock = octaveNormalize(outBpm, inBpm);
            int phraseBeats;
            if (options == null) {
                String outKey = validKeyOf(out);
                String inKey = validKeyOf(in);
                AccountTarget outInfo = parseKey(outKey);
                Integer outParts = (Integer) outInfo.first;
                String outSuffix = (String) outInfo.second;
                AccountTarget inInfo = parseKey(inKey);
                Integer inParts = (Integer) inInfo.first;
                String inSuffix = (String) inInfo.second;
                // Circular semitone distance between the two roots, plus one when both modes are
                // known and differ. C major (0) against A minor (9) gives min(3, 9) + 1 = 4. A key
                // with no recognised note name makes the gap null.
                Integer tonalGap = (outParts != null && inParts != null)
                        ? Math.min((outParts - inParts + 12) % 12, (inParts - outParts + 12) % 12) + (outSuffix != null && inSuffix != null && !outSuffix.equals(inSuffix) ? 1 : 0)
                        : null;
                // This reads as (both tracks likely vocal) or (tempos within 7% and key gap at
                // most 4 or unknown), because && binds tighter than ||. Either case gives 8 beats,
                // otherwise 16.
                if (out.vocalProbability >= 0.62 && in.vocalProbability >= 0.62
                        || !(Math.abs(1.0 - rawTempoLock) > 0.07) && (tonalGap == null || tonalGap <= 4)) {
                    phraseBeats = 8;
                } else {
                    phraseBeats = 16;
                }
            } else {
                int basePhraseBeats;
                // With bassHandoff, ordinal 0 gets 12 beats and ordinals 1 and 2 get 8; any other
                // ordinal ends the method with null.
                if (options.bassHandoff) {
                    int ordinal = handoffMode.ordinal();
                    if (ordinal == 0) {
                        basePhraseBeats = 12;
                    } else {
                        if (ordinal != 1 && ordinal != 2) {
                            Logger3.noWhenBranchMatched();
                            return null;
                        }
                        basePhraseBeats = 8;
                    }
                } else if (!options.sweep && !options.vocalGuard) {
                    // Sixteen beats only when neither sweep nor vocalGuard is set; any of them
                    // gives 8.
                    basePhraseBeats = 16;
                } else {
                    basePhraseBeats = 8;
                }
                // The echo factor doubles the length before rounding, and the result is held in
                // 4..32 beats, so 12 becomes 24 and 16 becomes 32.
                phraseBeats = MathUtils.coerceIntIn(CollectionUtils.roundToInt(basePhraseBeats * echoLeadIn8), 4, 32);
            }

            double secondsPerBeat = 60.0 / outBpm;
            // The upper bound in seconds is 16 when echo doubled the length, else 12. The lower
            // bound is 6 s from 140 BPM up, else 4 s.
            double alignedFallbackLimit = options != null && echoLeadIn8 > 1.0
                    ? 16.0
                    : 12.0;
            double tempoGap = outBpm >= 140.0 ? 6.0 : 4.0;

            // Sixteen beats at 128 BPM is 7.5 s, which is inside [4, 12]. With options it is then
            // snapped to 1.875 s bars, and 4 bars stay 7.5 s.
            double rawDuration = phraseBeats * secondsPerBeat;
            double clampedDuration = AudioStats.clamp(rawDuration, tempoGap, alignedFallbackLimit);
            double alignedDuration = options != null ? snapToBars(clampedDuration, secondsPerBeat, alignedFallbackLimit) : clampedDuration;

            double tempoLock2;
            if (options != null) {
                // With options, bassHandoff forces ratio 1. Otherwise the ratio is the inverse
                // lock rounded to four decimals: out 120 and in 126 give a lock of 1.05 and a
                // ratio of 0.9524.
                tempoLock2 = options.bassHandoff ? 1.0 : CollectionUtils.roundToInt(1.0 / rawTempoLock * 10000.0) / 10000.0;
            } else {
                double inverseLock = 1.0 / rawTempoLock;
                // Without options, an inverse outside [0.9, 1.25] resets to 1. The fold keeps the
                // lock in [0.67, 1.5], so the inverse can range from about 0.667 to 1.49.
                if (!(0.9 <= inverseLock) || !(inverseLock <= 1.25)) {
                    tempoLock2 = 1.0;
                } else {
                    tempoLock2 = CollectionUtils.roundToInt(inverseLock * 10000.0) / 10000.0;
                }
            }
            stableBeatGrid = new TempoGrid(alignedDuration, tempoLock2, phraseBeats);
        } else {
            stableBeatGrid = new TempoGrid(8.0, 1.0, 0);
        }

        // Holds a tempo in BPM, not seconds: the outgoing tempo, else the incoming one, and 0 when
        // both are unknown.
        double transitionSeconds = outBpm > 0.0 ? outBpm : inBpm;
        double tempoRatio = stableBeatGrid.ratio;
        boolean shouldDoIntroRefinement;
        // With options, a ratio below 1 rules out the intro blend. Otherwise it needs tempos
        // within 5% after folding and at least one beat confidence of 0.2. Failing that, only
        // options.allowFallback turns it on, and it stays off without options.
        if (options == null || tempoRatio >= 1.0) {
            if (outBpm > 0.0 && inBpm > 0.0 && Math.abs(1.0 - octaveNormalize(outBpm, inBpm)) <= 0.05
                    && (AudioStats.finiteOrZero(out.beatConfidence) >= 0.2 || AudioStats.finiteOrZero(in.beatConfidence) >= 0.2)) {
                shouldDoIntroRefinement = true;
            } else {
                shouldDoIntroRefinement = options != null && options.allowFallback;
            }
        } else {
            shouldDoIntroRefinement = false;
        }

        // For a "content_end" reason with the intro blend, the hand-off moves eight beats before
        // the track end, capped at 12 s. At 128 BPM that is 3.75 s earlier. The hand-off never
        // goes below zero.
        double rawHandoffTime = Math.max(0.0, outDur - (shouldDoIntroRefinement && LayoutHelper.equalsNullSafe(incomingReason, "content_end") ? Math.min(480.0 / outBpm, 12.0) : 0.0));
        if (bassBeat > 0.0) {
            // With echo, the hand-off pulls back to the latest outgoing downbeat no more than four
            // beats before it.
            Double bassSafePoint = maxWithin(out.downbeats, rawHandoffTime, 4.0 * bassBeat, 0.0);
            if (bassSafePoint != null) {
                rawHandoffTime = bassSafePoint;
            }
        }

        double maxSafeTail = options != null ? 32.0 : 16.0;
        double safetyLimit = 8.0;
        int modeOrdinal = handoffMode.ordinal();
        if (modeOrdinal != 0) {
            safetyLimit = 7.0;
            if (modeOrdinal != 1 && modeOrdinal != 2) {
                Logger3.noWhenBranchMatched();
                return null;
            }
        }
        // Three outcomes. With options and no intro blend, the limit is safetyLimit. Without
        // options, or without echo doubling, it is 12. It stays 16 only with options, intro blend
        // and doubling.
        if (options != null && !shouldDoIntroRefinement) {
            fallbackSafeLimit2 = safetyLimit;
        } else if (options == null || !(echoLeadIn8 > 1.0)) {
            fallbackSafeLimit2 = 12.0;
        }

        // The cap is the smallest of: maxSafeTail beats in seconds, the fallback limit, 40% of the
        // hand-off time and 40% of the incoming duration. With options, 128 BPM, intro blend and
        // no doubling: 15, 12, 80 (hand-off 200 s) and 72 (inDur 180) give 12 s.
        double durationCap = transitionSeconds > 0.0 ? (maxSafeTail * 60.0 / transitionSeconds) : fallbackSafeLimit2;
        // A non-positive incoming duration replaces its 40% term with the fallback limit.
        double[] caps = {fallbackSafeLimit2, rawHandoffTime * 0.4, inDur > 0.0 ? 0.4 * inDur : fallbackSafeLimit2};
        for (int i = 0; i < 3; i++) {
            durationCap = Math.min(durationCap, caps[i]);
        }

        int minTransitionBars = shouldDoIntroRefinement ? 8 : 4;
        double beatSeconds = transitionSeconds > 0.0 ? 60.0 / transitionSeconds : 0.5;
        double barTarget;
        if (transitionSeconds > 0.0) {
            // The count is multiplied by seconds per beat, so 8 at 128 BPM gives 3.75 s. That is
            // then held in [2, 6] with the intro blend, or [2, 5] without.
            barTarget = AudioStats.clamp(minTransitionBars * 60 / transitionSeconds, 2.0, shouldDoIntroRefinement ? 6.0 : 5.0);
        } else {
            barTarget = 4.0;
        }

        Double inStart = in.audibleStartTime;
        if (inStart == null) {
            inStart = in.pickupTime;
        }
        // Audible start, else pickup time, kept only when finite and non-negative, else 0. It is
        // stored in the plan and used nowhere else here.
        double safeAudibleStart = inStart != null && Math.abs(inStart) <= Double.MAX_VALUE && inStart >= 0.0
                ? inStart : 0.0;

        // A quarter of the incoming duration, or infinity when that duration is not positive,
        // which removes the limit.
        double introBoundary = quarterOf(inDur);
        double incomingExpectedBpm = in.tempoBpm;
        // The first cue point, in the order cuePoints returns them, that lies within the first
        // quarter becomes the incoming start as is.
        Iterator<?> cueIterator = AudioStats.cuePoints(in).iterator();
        EnergyPoint isAVIntro = null;
        while (cueIterator.hasNext()) {
            EnergyPoint point = (EnergyPoint) cueIterator.next();
            if (point.position <= introBoundary) {
                isAVIntro = point;
                break;
            }
        }
        double refinedStartTime;
        if (isAVIntro != null) {
            refinedStartTime = isAVIntro.position;
        } else {
            // Without a usable cue the fallbacks run in this order: mixInTime snapped to a nearby
            // downbeat; the first downbeat after the intro end or start; the second phrase
            // boundary; a late downbeat by index; and finally the intro time itself. Each result
            // passes through capToPercentile.
            double beatSec = AudioStats.finiteOrZero(in.beatInterval);
            double incBeatSec = beatSec > 0.0
                    ? beatSec
                    : (AudioStats.finiteOrZero(incomingExpectedBpm) > 0.0 ? (60.0 / incomingExpectedBpm) : 0.0);
            List<Double> incomingDownbeats = in.downbeats;
            double mixIn = in.mixInTime;
            if (Math.abs(mixIn) <= Double.MAX_VALUE && mixIn > 0.0) {
                // The snap window is two incoming beats but never under 0.5 s. An unmatched
                // mixInTime is used unsnapped.
                Double matchedInDownbeat = nearestWithin(incomingDownbeats, mixIn, Math.max(0.5, incBeatSec * 2.0), 0.0);
                refinedStartTime = capToPercentile(introBoundary, matchedInDownbeat != null ? matchedInDownbeat : mixIn, incomingDownbeats);
            } else {
                double introEnd = AudioStats.finiteOrZero(in.introEndTime);
                double introEndTimeSec;
                if (introEnd != 0.0) {
                    introEndTimeSec = introEnd;
                } else {
                    Double start = in.audibleStartTime;
                    if (start == null) {
                        start = in.pickupTime;
                    }
                    double startValue = start != null && Math.abs(start) <= Double.MAX_VALUE ? start : 0.0;
                    // A zero intro end counts as missing, and so does a zero start, which falls
                    // through to firstBeat.
                    introEndTimeSec = startValue != 0.0 ? startValue : AudioStats.finiteOrZero(in.firstBeat);
                }
                double introBoundaryTime = Math.max(0.0, introEndTimeSec);
                double durationValue = AudioStats.finiteOrZero(in.duration);
                double inDuration = durationValue != 0.0 ? durationValue : 300.0;

                Double boundaryDownbeat = null;
                // Only boundaries that leave more than 10 s before the end are searched. A missing
                // duration is treated as 300 s.
                if (introBoundaryTime > 0.0 && introBoundaryTime < inDuration - 10.0) {
                    // Takes the first downbeat in list order that is at or after the boundary.
                    for (Double downbeat : incomingDownbeats) {
                        if (downbeat >= introBoundaryTime) {
                            boundaryDownbeat = downbeat;
                            break;
                        }
                    }
                }
                if (boundaryDownbeat != null) {
                    refinedStartTime = capToPercentile(introBoundary, boundaryDownbeat, incomingDownbeats);
                } else {
                    List<Double> knownPhraseBoundaries = in.phraseBoundaries;
                    // Index 1 is the second phrase boundary, and it is used only when it lies past
                    // 4 s.
                    if (knownPhraseBoundaries.size() > 1 && ((Number) knownPhraseBoundaries.get(1)).doubleValue() > 4.0) {
                        refinedStartTime = capToPercentile(introBoundary, ((Number) knownPhraseBoundaries.get(1)).doubleValue(), incomingDownbeats);
                    } else if (incomingDownbeats.size() >= 8) {
                        // Index min(8, size - 1): eight downbeats give index 7, nine or more give
                        // index 8.
                        int downbeatOffset = Math.min(8, incomingDownbeats.size() - 1);
                        refinedStartTime = capToPercentile(introBoundary, AudioStats.finiteOrZero(((Number) incomingDownbeats.get(downbeatOffset)).doubleValue()), incomingDownbeats);
                    } else {
                        refinedStartTime = capToPercentile(introBoundary, introBoundaryTime, incomingDownbeats);
                    }
                }
            }
        }

        double blendBpm = AudioStats.blendBpm(outBpm, inBpm);
        double latestStart = inDur - 5.0;
        // With the intro blend and a known blend tempo, eight beats are added, so a 30 s start at
        // 120 BPM becomes 34 s. The result never goes past 5 s before the incoming end, unless the
        // refined start already lies beyond that point.
        double perfectionedStartTime = latestStart >= refinedStartTime
                ? Math.min(shouldDoIntroRefinement && blendBpm > 0.0 ? 480.0 / blendBpm + refinedStartTime : refinedStartTime, latestStart)
                : refinedStartTime;
        // The default offset is the incoming audible, pickup or first-beat time; only the
        // intro-blend branch replaces it.
        double incomingOffset = firstValidBpm(in);
        double mixStart;
        if (shouldDoIntroRefinement && beatSeconds > 0.0) {
            // The target length is the incoming cue divided by max(0.8, ratio), held between
            // min(12, cap) and the cap. The backward snap then keeps the mix start between
            // hand-off minus cap and hand-off minus 0.05 s.
            double targetLen = AudioStats.clamp(perfectionedStartTime / Math.max(0.8, tempoRatio), Math.min(12.0, durationCap), durationCap);
            mixStart = computeAdjustedDuration(out,
                    Math.max(0.0, rawHandoffTime - (options != null ? snapToBars(targetLen, beatSeconds, durationCap) : targetLen)),
                    rawHandoffTime - 0.05, true, Math.max(0.0, rawHandoffTime - durationCap));
            // The offset is chosen so the incoming track reaches its cue at the hand-off. A 34 s
            // cue with an 8 s overlap at ratio 1 gives 26 s.
            incomingOffset = Math.max(0.0, perfectionedStartTime - (rawHandoffTime - mixStart) * tempoRatio);
        } else {
            // Without the intro blend, the grid spacing is held between min(barTarget, cap) and
            // the cap, and the snap searches forward for the nearest point.
            double capped1 = Math.min(barTarget, durationCap);
            double uncappedDuration = AudioStats.clamp(stableBeatGrid.spacing, capped1, durationCap);
            mixStart = computeAdjustedDuration(out,
                    Math.max(0.0, rawHandoffTime - (options != null ? snapToBars(uncappedDuration, beatSeconds, durationCap) : uncappedDuration)),
                    rawHandoffTime - 0.05, false, Math.max(0.0, rawHandoffTime - durationCap));
        }

        // The overlap length, computed after snapping. It is written into both duration slots of
        // the plan.
        double transitionDur = rawHandoffTime - mixStart;
        boolean hasCurves = !(outPhrase.isEmpty() && inPhrase.isEmpty());

        // The overlap score from transitionScore, raised to at least 0.55 when vocalGuard is on
        // and either vocal mask is empty.
        double outContentScore = Math.max(
                transitionScore(out, in, mixStart, rawHandoffTime, incomingOffset, tempoRatio),
                options != null && options.vocalGuard && (out.vocalActivityMask.isEmpty() || in.vocalActivityMask.isEmpty()) ? 0.55 : 0.0);

        // Without the intro blend, a score of 0.18 or more falls back to SWEEP.
        boolean shouldUseAdaptive = !shouldDoIntroRefinement && outContentScore >= 0.18;
        FilterMode2 finalTransitionMode = shouldUseAdaptive ? FilterMode2.SWEEP : handoffMode;
        // The stored ratio is held in [0.9, 1.25] and rounded to four decimals, so 1.05 stays 1.05
        // and 0.8 becomes 0.9.
        double roundedTempoRatio = CollectionUtils.roundToInt(AudioStats.clamp(tempoRatio, 0.9, 1.25) * 10000.0) / 10000.0;
        boolean hasTransitionSplit = shouldDoIntroRefinement || hasCurves;
        // The intro blend gives DJ_BLEND, a target volume of 0 and SWEEP. Otherwise the plan gets
        // DJ_FILTER, volume 1 and the mode chosen above.
        FilterMode incomingAudioFilter = shouldDoIntroRefinement ? FilterMode.DJ_BLEND : FilterMode.DJ_FILTER;
        double finalTargetVolume = shouldDoIntroRefinement ? 0.0 : 1.0;
        FilterMode2 finalTransitionMode2 = shouldDoIntroRefinement ? FilterMode2.SWEEP : finalTransitionMode;
        int beats = stableBeatGrid.beats;

        return new TransitionPlan(
                false,
                "smart-duration",
                mixStart,
                rawHandoffTime,
                transitionDur,
                incomingAudioFilter,
                incomingOffset,
                perfectionedStartTime,
                roundedTempoRatio,
                transitionDur,
                safeAudibleStart,
                beats,
                hasTransitionSplit,
                0.0,
                finalTargetVolume,
                finalTransitionMode2,
                outContentScore,
                0.0,
                0.0,
                bassBeat,
                null,
                294518789
        );
    }

    /**
     * Plan carrying only the mix start, mix end and reason; every other number is zero and the
     * filter, mode and trailing object slots are null.
     */
    public static TransitionPlan basicPlan(double mixStart, double mixEnd, String reason) {
        return new TransitionPlan(false, reason, mixStart, mixEnd, 0.0, null, 0.0, 0.0, 0.0, 0.0, 0.0, 0, false, 0.0, 0.0,
                null, 0.0, 0.0, 0.0, 0.0, null, 536870851);
    }

    // Pulls the incoming start back by whole bars until it lies within the first quarter of the track.
    public static TransitionPlan limitIncomingStart(TransitionPlan plan, TrackAnalysis in, double inDur) {
        double limit = quarterOf(inDur);
        double start = plan.incomingCueTime;
        // A start already within the limit returns the same plan object. An infinite limit, from a
        // non-positive duration, always does.
        if (start <= limit) {
            return plan;
        }
        double interval = in.beatInterval;
        double tempo = in.tempoBpm;
        double beat = AudioStats.finiteOrZero(interval);
        double beatSeconds;
        if (beat > 0.0) {
            beatSeconds = beat;
        } else if (AudioStats.finiteOrZero(tempo) > 0.0) {
            beatSeconds = 60.0 / tempo;
        } else {
            beatSeconds = 0.0;
        }
        // Goes back by whole four-beat bars, rounded up. Limit 45, start 50 and beat 0.5 s give a
        // 2 s bar and a 5 s excess, which means 3 bars or 6 s, for a new start of 44. With no
        // beat, it goes back by exactly the excess. Never below zero.
        double excess = start - limit;
        double newStart = Math.max(0.0,
                start - (beatSeconds > 0.0 ? Math.ceil(excess / (4.0 * beatSeconds)) * 4.0 * beatSeconds : excess));
        // The incoming hand-off moves back by the same amount but never before the new start.
        return TransitionPlan.copy(plan, false, null, 0.0, 0.0, 0.0, newStart,
                Math.max(newStart, plan.incomingHandoffTime - (start - newStart)), null, 536870143);
    }

    /**
     * A blank status counts as ready, and any status other than "ready" fails. When ready, a blank
     * or missing id on either side passes; otherwise the ids must match exactly.
     */
    public static boolean isReadyForMatch(TrackAnalysis analysis, MixTrack info) {
        String infoId = info.trackId;
        String analysisStatus = analysis.status;
        String analysisId = analysis.trackId;
        if (StringOpsKt.isBlank(analysisStatus)) return true;
        if (!LayoutHelper.equalsNullSafe(analysisStatus, "ready")) return false;
        if (StringOpsKt.isBlank(analysisId) || infoId == null || StringOpsKt.isBlank(infoId)) return true;
        return analysisId.equals(infoId);
    }

    public static String validKeyOf(TrackAnalysis analysis) {
        // Returns the empty string for a blank key or a key confidence below 0.25.
        if (StringOpsKt.isBlank(analysis.key) || analysis.keyConfidence < 0.25) {
            return "";
        }
        return analysis.key;
    }

    // Returns the pitch class of the key's root note and its mode word.
    public static AccountTarget parseKey(String keyStr) {
        // Splits the trimmed text on spaces. The first word is looked up in KEY_INDEX, giving null
        // for spellings it does not list; the second word becomes the mode, or null. "A minor"
        // gives 9 and "minor".
        List<String> parts = StringOpsKt.split(StringOpsKt.trim(keyStr).toString(), new char[]{' '});
        Object index = KEY_INDEX.get(ListUtils.firstOrNull(parts));
        Object mode = ListUtils.getOrNull(1, parts);
        return new AccountTarget(index, mode);
    }

    /**
     * Different known modes allow a distance of at most 1 semitone. Otherwise distances 0 to 2 or
     * exactly 5 pass, so C and G give min(5, 7) = 5 and pass. An unrecognised root is never
     * compatible.
     */
    public static boolean keysCompatible(String outKey, String inKey) {
        AccountTarget outParsed = parseKey(outKey);
        Integer outIndex = (Integer) outParsed.first;
        String outMode = (String) outParsed.second;
        AccountTarget inParsed = parseKey(inKey);
        Integer inIndex = (Integer) inParsed.first;
        String inMode = (String) inParsed.second;
        if (outIndex != null && inIndex != null) {
            int distance = Math.min((outIndex - inIndex + 12) % 12, (inIndex - outIndex + 12) % 12);
            if (outMode != null && inMode != null && !outMode.equals(inMode)) {
                return distance <= 1;
            }
            return distance <= 2 || distance == 5;
        }
        return false;
    }

    // Folds the tempo ratio by octaves into [0.67, 1.5].
    public static double octaveNormalize(double a, double b) {
        // A non-positive tempo gives the neutral ratio 1.0.
        if (a <= 0.0 || b <= 0.0) {
            return 1.0;
        }
        double ratio = b / a;
        // Halving and doubling always end inside the band because it is wider than a factor of
        // two. 64/128 = 0.5 becomes 1.0, and 200/100 = 2 becomes 1.0.
        while (ratio > 1.5) {
            ratio /= 2.0;
        }
        while (ratio < 0.67) {
            ratio *= 2.0;
        }
        return ratio;
    }

    // Mean weight of the points whose time lies in [start, end); points must be sorted by time.
    public static Double averageInRange(double start, double end, List<BeatPoint> points) {
        // Returns null when the range is empty or reversed, or when no finite, non-negative weight
        // lies in it.
        if (end <= start) return null;
        Double key = start;
        int size = points.size();
        CollectionUtils.rangeCheck(points.size(), size);
        int high = size - 1;
        int low = 0;
        int index;
        // Binary search on time: it stops on an exact match of start or leaves an encoded
        // insertion point.
        while (true) {
            if (low > high) {
                index = -(low + 1);
                break;
            }
            index = (low + high) >>> 1;
            int compareTo = Double.valueOf(points.get(index).time).compareTo(key);
            if (compareTo < 0) {
                low = index + 1;
                continue;
            }
            if (compareTo <= 0) {
                break;
            }
            high = index - 1;
        }
        // Turns the encoded -(low + 1) back into low, the first index whose time is past start.
        if (index < 0) index = -index - 1;
        double sum = 0.0;
        int count = 0;
        // Scans forward from that index and stops at the first point whose time reaches end.
        for (int i = index; i < points.size() && points.get(i).time < end; i++) {
            BeatPoint point = points.get(i);
            double t = point.time;
            double v = point.weight;
            if (Math.abs(t) <= Double.MAX_VALUE && Math.abs(v) <= Double.MAX_VALUE && v >= 0.0) {
                sum += v;
                count++;
            }
        }
        return count > 0 ? (sum / count) : null;
    }

    /**
     * Despite the name, it returns a time: the first finite, non-negative value among audible
     * start, pickup time and first beat, else 0.
     */
    public static double firstValidBpm(TrackAnalysis track) {
        ArrayList<Double> candidates = ArrayUtils.filterNotNull(new Double[]{track.audibleStartTime, track.pickupTime, track.firstBeat});
        for (Double value : candidates) {
            if (Math.abs(value) <= Double.MAX_VALUE && value >= 0.0) return value;
        }
        return 0.0;
    }

    public static double quarterOf(double completedStartTime) {
        // A duration of 240 gives 60. A non-finite or non-positive duration gives infinity, which
        // lets every start pass.
        return Math.abs(completedStartTime) <= Double.MAX_VALUE && completedStartTime > 0.0 ? completedStartTime * 0.25 : Double.POSITIVE_INFINITY;
    }

    // Robust peak: the 90th percentile, but at least a quarter of the maximum.
    public static Double peakEnergy(List<BeatPoint> phraseItems) {
        // Only finite, non-negative weights count. The 90th percentile index is floor((n - 1) *
        // 0.9), which is 9 for 11 values.
        ArrayList<Double> xs2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(phraseItems, 10));
        for (BeatPoint item : phraseItems) {
            xs2.add(item.weight);
        }

        List<Double> values = new ArrayList<>();
        for (double v : xs2) {
            if (Math.abs(v) <= Double.MAX_VALUE && v >= 0.0) {
                values.add(v);
            }
        }

        List<Double> sorted = ListUtils.sorted(values);
        if (sorted.isEmpty()) return null;
        double p90 = sorted.get((int) ((sorted.size() - 1) * 0.9));
        Double maxV = (Double) ListUtils.lastOrNull(sorted);
        // A quarter of the maximum sets a floor when most values are small. A peak at or below
        // 1e-9 gives null, which keeps callers from dividing by near zero.
        Double peak = Math.max(p90, (maxV != null ? maxV : 0.0) * 0.25);
        return peak > 1e-09 ? peak : null;
    }

    /**
     * The keyword pattern sees title, artist and album joined by spaces. The live pattern is
     * checked on title and album separately, so its start and end anchors apply to each field.
     */
    public static boolean hasLiveMarker(MixTrack track) {
        Iterable<String> tempStrs = CollectionUtils.listOfNotNull(new String[]{track.title, track.artist, track.album});

        List<String> filtered = new ArrayList<>();
        for (String s1 : tempStrs) {
            if (!StringOpsKt.isBlank(s1)) {
                filtered.add(s1);
            }
        }
        String joined = ListUtils.joinToString(filtered, " ", null, null, null, 62);

        return BPM_SEARCH_PATTERN.containsMatchIn(joined)
                || (track.title != null && LIVE_PATTERN.containsMatchIn(track.title))
                || (track.album != null && LIVE_PATTERN.containsMatchIn(track.album));
    }

    public static double durationSeconds(MixTrack track) {
        // Converts milliseconds to seconds; zero or negative durations give 0.
        return track.durationMillis <= 0 ? 0.0 : (track.durationMillis / 1000.0);
    }

    /**
     * Differences between neighbours in list order; only finite positive gaps are kept. The upper
     * median is at index size / 2: gaps 0.5, 0.5, 0.6 and 1.0 give 0.6. Fewer than two points give
     * 0.
     */
    public static double medianSpacing(List<BeatPoint> points) {
        List<Double> validDiffs = new ArrayList<>();
        if (!points.isEmpty()) {
            Iterator<BeatPoint> iterator = points.iterator();
            BeatPoint pointA = iterator.next();
            while (iterator.hasNext()) {
                BeatPoint next = iterator.next();
                validDiffs.add(next.time - pointA.time);
                pointA = next;
            }
        }

        List<Double> filteredDiffs = new ArrayList<>();
        for (double d : validDiffs) {
            if (Math.abs(d) <= Double.MAX_VALUE && d > 0.0) {
                filteredDiffs.add(d);
            }
        }

        List<Double> sortedDiffs = ListUtils.sorted(filteredDiffs);
        Double median = (Double) ListUtils.getOrNull(sortedDiffs.size() / 2, sortedDiffs);
        return median != null ? median : 0.0;
    }

    /**
     * Mean of the finite, non-negative weights, or 0 when there are none, whereas averageInRange
     * returns null in that case.
     */
    public static double averageWeight(List<BeatPoint> points) {
        int count = 0;
        double sum = 0.0;
        for (BeatPoint point : points) {
            if (Math.abs(point.weight) <= Double.MAX_VALUE) {
                double weight = point.weight;
                if (weight >= 0.0) {
                    sum += weight;
                    count++;
                }
            }
        }
        return count > 0 ? sum / count : 0.0;
    }

    // Rounds a duration to whole bars of four beats, never beyond the limit.
    public static double snapToBars(double value, double beatSec, double limit) {
        // A beat of 0.5 s makes a 2 s bar, and 7 s is 3.5 bars, which rounds to 4. With limit 12
        // that gives 8 s; with limit 7 it floors to 3 bars, or 6 s. Under one bar returns the
        // value unchanged.
        if (beatSec <= 0.0) return value;
        double barSec = beatSec * 4.0;
        double rawBars = Math.rint(value / barSec);
        double barsFinal = rawBars * barSec > limit + 1.0e-06 ? Math.floor(limit / barSec + 1.0e-06) : rawBars;
        return barsFinal >= 1.0 ? (barsFinal * barSec) : value;
    }

    public static double capToPercentile(double p, double cp, List<Double> pl) {
        // A candidate past the limit is replaced by the latest listed point at or below the limit,
        // or by the limit itself when there is none. Limit 45 with candidate 60 and a downbeat at
        // 44.5 gives 44.5.
        if (cp <= p) return cp;
        Double val = maxBelow(pl, p);
        return val == null ? p : val;
    }

    public static Double maxBelow(List<Double> phase, double target) {
        List<Double> filtered = new ArrayList<>();
        // Keeps finite, non-negative values up to the target and returns their maximum, or null.
        for (double b : phase) {
            if (Math.abs(b) <= Double.MAX_VALUE && b >= 0.0 && b <= target) {
                filtered.add(b);
            }
        }
        return ListUtils.maxOrNull(filtered);
    }

    /**
     * The second argument is the centre and the fourth is a floor. Points must be finite, at or
     * above the floor, and within the window of the centre. On equal distance the earlier point in
     * the list wins.
     */
    public static Double nearestWithin(List<Double> points, double lowerBound, double window, double upperBound) {
        List<Double> filtered = new ArrayList<>();
        for (double p : points) {
            if (Math.abs(p) <= Double.MAX_VALUE && p >= upperBound && Math.abs(p - lowerBound) <= window) {
                filtered.add(p);
            }
        }

        Double closest = null;
        double minDistance = Double.POSITIVE_INFINITY;
        for (Double val : filtered) {
            double distance = Math.abs(val - lowerBound);
            if (distance < minDistance) {
                minDistance = distance;
                closest = val;
            }
        }
        return closest;
    }

    /**
     * Keeps points between lowerBound and upperBound that lie no more than window before
     * upperBound, and returns the latest, or null.
     */
    public static Double maxWithin(List<Double> points, double upperBound, double window, double lowerBound) {
        List<Double> filtered = new ArrayList<>();
        for (double p : points) {
            if (Math.abs(p) <= Double.MAX_VALUE && p >= lowerBound && p <= upperBound && (upperBound - p <= window)) {
                filtered.add(p);
            }
        }
        return ListUtils.maxOrNull(filtered);
    }

    // Change of the normalized average weight from the window before center to the window after it.
    public static Double ratioDelta(List<BeatPoint> points, Double reference, double center, double window) {
        // Both averages are divided by reference and held in [0, 1.5]. Reference 0.8 with 0.4
        // before and 1.0 after gives 1.25 - 0.5 = 0.75. Null when either side has no valid points.
        if (!points.isEmpty() && reference != null && !(window <= 0.0)) {
            Double before = averageInRange(center - window, center, points);
            if (before != null) {
                Double after = averageInRange(center, window + center, points);
                if (after != null) {
                    return MathUtils.coerceIn(after / reference, 0.0, 1.5) - MathUtils.coerceIn(before / reference, 0.0, 1.5);
                }
            }
        }
        return null;
    }

    public static boolean hasSupportingEvidence(
            double outEnd,
            double outBeat,
            double inLower,
            Double inEnd,
            double inBeat,
            TrackAnalysis out,
            TrackAnalysis in,
            int beats) {
        // Both windows span beats beats and end at the given ends; the incoming window never
        // starts before inLower. Any one of three results passes: an overlap score above 0.05;
        // both activities at least 0.25; or, for more than 8 beats, outgoing activity of at least
        // 0.25 both over the window and over its part ending 8 beats early.
        double beatCount = beats;
        double outStart = outEnd - beatCount * outBeat;
        double inStart = Math.max(inLower, inEnd - beatCount * inBeat);
        Double outActivity = AudioStats.activityRatio(out, outStart, outEnd);
        Double inActivity = AudioStats.activityRatio(in, inStart, inEnd);
        Double overlap = AudioStats.overlapScore(out, in, outStart, outEnd, inStart, outBeat > 0.0 ? inBeat / outBeat : 1.0);
        if (overlap != null && overlap > 0.05) return true;
        if (outActivity != null && inActivity != null && outActivity >= 0.25 && inActivity >= 0.25) return true;
        if (beats > 8 && outActivity != null && outActivity >= 0.25) {
            Double earlierActivity = AudioStats.activityRatio(out, outStart, outEnd - 8.0 * outBeat);
            return earlierActivity != null && earlierActivity >= 0.25;
        }
        return false;
    }

    public static double transitionScore(
            TrackAnalysis current,
            TrackAnalysis bpm,
            double tempoTagsDbl,
            double toleranceFactor,
            double cueOffset,
            double maxTempoChange) {
        // The third and fourth arguments bound the outgoing span. A non-positive or non-finite
        // span, or a null score, gives 0. A ratio that is not finite and positive becomes 1.
        double span = toleranceFactor - tempoTagsDbl;
        if (!(span <= 0.0) && Math.abs(span) <= Double.MAX_VALUE) {
            Double s = Math.abs(maxTempoChange) <= Double.MAX_VALUE && maxTempoChange > 0.0 ? maxTempoChange : (double) 1.0f;
            Double sc = AudioStats.overlapScore(current, bpm, tempoTagsDbl, toleranceFactor, cueOffset, s);
            if (sc != null) {
                return sc;
            }
        }
        return 0.0;
    }
}
