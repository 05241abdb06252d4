package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The Bluetooth route's sample rate: a flag mask gives its highest flag's value; an exact rate passes as it is. */
public class AudioCodecsTest {
    @Test
    public void masksTakeTheirHighestFlagAndExactValuesPass() {
        assertEquals(Integer.valueOf(96000), AudioCodecs.sampleRateFromFlags(8 | 4));
        assertEquals(Integer.valueOf(48000), AudioCodecs.sampleRateFromFlags(48000));
        assertNull(AudioCodecs.sampleRateFromFlags(64));
    }
}
