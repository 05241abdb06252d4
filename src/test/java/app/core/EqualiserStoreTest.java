package app.core;

import static org.junit.Assert.assertEquals;


import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The equaliser page's band fitting (EqualizerKt.resolveBands) and its frequency labels.
@RunWith(RobolectricTestRunner.class)
public class EqualiserStoreTest {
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
}
