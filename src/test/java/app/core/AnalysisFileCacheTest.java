/*
 * Checks that AnalysisFileCache gives back a TrackAnalysis stored under a track id, including the
 * nested lists whose elements must come back as their own classes. It also checks that an analysis
 * with a zero tempo is not kept, so a later load of its id returns null. Both tests build the
 * cache on the Robolectric application context, with the plain Application configured.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalysisFileCacheTest {
    /**
     * Only the id, status and tempo vary between calls; every other value is fixed and distinct,
     * and each nested list holds at least one element, so their element types are exercised after
     * loading.
     */
    private static TrackAnalysis analysis(String id, String status, double bpm) {
        return new TrackAnalysis(status, id, 200.0, bpm, 60.0 / 124, 0.8, Arrays.asList(0.5, 2.4), Arrays.asList(0.5, 31.5), 0.5,
                "A minor", 0.7, 0.1, null, 12.0, 195.0, 180.0, 14.0, 182.0,
                Collections.singletonList(new MixCandidate(14.0, 0.9, 8.0)), Collections.emptyList(),
                Collections.singletonList(new BeatPoint(0.5, 0.25)), Collections.emptyList(), Arrays.asList(0.0, 1.0), 0.4,
                new BeatSide(Collections.singletonList(0.5), Collections.<Double>emptyList(), 124.0, 0.8), null,
                Collections.singletonList(new Curve(new float[] {0.5f, 1f}, 0.0, 1.0)), Collections.emptyList());
    }

    @Test
    public void storedAnalysisLoadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        AnalysisFileCache cache = new AnalysisFileCache(context);
        TrackAnalysis stored = analysis("track-1", "ready", 124.0);
        cache.store("track-1", stored);
        TrackAnalysis loaded = cache.load("track-1");
        // The tolerance is zero, so the stored double must come back exactly.
        assertEquals(stored.tempoBpm, loaded.tempoBpm, 0.0);
        assertEquals(stored.audibleStartTime, loaded.audibleStartTime);
        assertEquals(stored.key, loaded.key);
        assertEquals(stored.headBeats, loaded.headBeats);
        // The casts show load returns plain lists; if the first element were not rebuilt as the
        // expected class, the cast would fail here with ClassCastException.
        assertEquals(14.0, ((MixCandidate) loaded.mixInCandidates.get(0)).time, 0.0);
        assertEquals(0.25, ((BeatPoint) loaded.energyCurve.get(0)).weight, 0.0);
        assertEquals(1.0, ((Curve) loaded.vocalWindows.get(0)).endValue, 0.0);
    }

    @Test
    public void analysisWithoutTempoIsNotStored() {
        AnalysisFileCache cache = new AnalysisFileCache(RuntimeEnvironment.getApplication());
        // The status is still "ready", so the null from load can come only from the zero tempo.
        cache.store("track-2", analysis("track-2", "ready", 0.0));
        assertNull(cache.load("track-2"));
    }
}
