package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The equaliser store (Downloader) and the page's band fitting (EqualizerKt.resolveBands).
@RunWith(RobolectricTestRunner.class)
public class EqualiserStoreTest {
    private static Downloader store() {
        Context context = RuntimeEnvironment.getApplication();
        return new Downloader(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
    }

    @Test
    public void bandsAreFittedToTheTenFixedBands() {
        List flat = EqualizerKt.resolveBands(EqualizerPresets.FLAT_PRESET);
        assertEquals(10, flat.size());
        assertEquals(FilterType.LowShelf, ((BiquadBand) flat.get(0)).shape);
        assertEquals(FilterType.HighShelf, ((BiquadBand) flat.get(9)).shape);
        // A +20 dB shelf is fitted at 0.72 of its response, held to +12 dB and snapped to half-dB steps.
        Event loud = new Event("x", "Loud", PlaylistSource.Imported, Arrays.asList(new BiquadBand(FilterType.LowShelf, 1000f, 20f, 0.7f)), null, 48);
        BiquadBand lowest = (BiquadBand) EqualizerKt.resolveBands(loud).get(0);
        assertEquals(12f, lowest.gainDb, 0f);
        for (Object band : EqualizerKt.resolveBands(loud)) {
            float gain = ((BiquadBand) band).gainDb;
            assertEquals(Math.round(gain * 2f) / 2f, gain, 0f);
        }
        assertEquals("1.5K", EqualizerKt.formatFrequency(1500f));
        assertEquals("62", EqualizerKt.formatFrequency(62.5f));
    }

    @Test
    public void aDragOnTheCurveSetsTheNearestBandInHalfDecibelSteps() {
        List bands = Arrays.asList(new BiquadBand(FilterType.Peak, 20f, 0f, 1f), new BiquadBand(FilterType.Peak, 632f, 0f, 1f),
                new BiquadBand(FilterType.Peak, 20000f, 0f, 1f));
        List<Object[]> reported = new ArrayList<>();
        List<Object> editing = new ArrayList<>();
        BandDragLambda handler = new BandDragLambda(value -> editing.add(value), new HapticFeedbackHelper(null, () -> false),
                (index, band, finished) -> reported.add(new Object[]{index, band, finished}), (SettableValue) StateFactory.mutableStateOf(bands), (byte) 0);
        // 254 px high less the 14 px margin: ±12 dB over 240 px, 10 px a dB from the middle (120 px).
        PointerScope scope = new PointerScope(1000, 254);
        handler.invoke(scope, new kotlin.coroutines.Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        });
        // Halfway across is 632 Hz on the 20 Hz to 20 kHz log scale; from 127 px (-0.7 dB, so -0.5) up to 25.4 px (+9.46, so +9.5).
        assertTrue(scope.dragVertically(0.5f, 0.1f));
        Object[] first = reported.get(0);
        assertEquals(1, first[0]);
        assertEquals(-0.5f, ((BiquadBand) first[1]).gainDb, 0f);
        Object[] last = reported.get(reported.size() - 1);
        assertEquals(1, last[0]);
        assertEquals(9.5f, ((BiquadBand) last[1]).gainDb, 0f);
        assertEquals(632f, ((BiquadBand) last[1]).hz, 0f);
        assertEquals(Boolean.TRUE, last[2]);
        assertEquals(Arrays.asList(true, false), editing);
    }
}
