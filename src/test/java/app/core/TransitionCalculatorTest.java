/*
 * Builds minimal TrackAnalysis values with only tempo, duration and a bar grid filled in, and
 * checks the TransitionPlan that buildAudioTransition derives from two of them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The automix planner's rule: the beat grid chosen from the two tempos. */
public class TransitionCalculatorTest {

    private static TrackAnalysis analysis(String id, double bpm, double duration) {
        List<Double> downbeats = new ArrayList<>();
        // There is one downbeat every 4 beats: at 120 bpm, 4 * 60 / 120 = 2 s, giving 0, 2, ...
        // 178 for 180 s, and a tempo of 0 gives none.
        for (double t = 0.0; bpm > 0.0 && t < duration; t += 4 * 60.0 / bpm) downbeats.add(t);
        List<Object> none = Collections.emptyList();
        // The beat length is 60 / bpm, which is 0.5 s at 120 bpm, and all other lists are empty.
        return new TrackAnalysis("", id, duration, bpm, bpm > 0.0 ? 60.0 / bpm : 0.0, 0.9, downbeats, none, 0.0, "", 0.0,
                null, null, 0.0, duration, duration, 0.0, duration, none, none, none, none, none, 0.0, null, null, none, none);
    }

    @Test
    public void closeTemposLockOnEightBeatsAndUnknownTemposOnAPlainGrid() {
        TransitionPlan close = TransitionCalculator.buildAudioTransition(
                analysis("a", 120.0, 180.0), analysis("b", 126.0, 200.0), 180.0, "content_end", 200.0, null);
        // Tempos of 120 and 126 lock on 8 beats, and the rate is 120 / 126 = 0.95238, which rounds
        // to 0.9524.
        assertEquals(8, close.transitionBeats);
        // The incoming song is slowed by the inverse tempo ratio, rounded to 4 decimals.
        assertEquals(0.9524, close.incomingPlaybackRate, 1e-9);
        assertTrue(close.transitionEnd <= 180.0 && close.transitionStart < close.transitionEnd);

        TransitionPlan unknown = TransitionCalculator.buildAudioTransition(
                analysis("a", 0.0, 180.0), analysis("b", 0.0, 200.0), 180.0, "content_end", 200.0, null);
        // With no tempo there are no beats to lock, and the incoming rate stays at 1.0.
        assertEquals(0, unknown.transitionBeats);
        assertEquals(1.0, unknown.incomingPlaybackRate, 1e-9);
    }
}
