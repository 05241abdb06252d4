package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The Bluetooth route's codec labels: a flag mask gives its highest flag's value; unnamed codec ids are vendor codecs. */
public class AudioCodecsTest {
    @Test
    public void masksTakeTheirHighestFlagAndExactValuesPass() {
        assertEquals(Integer.valueOf(96000), AudioCodecs.sampleRateFromFlags(8 | 4));
        assertEquals(Integer.valueOf(48000), AudioCodecs.sampleRateFromFlags(48000));
        assertNull(AudioCodecs.sampleRateFromFlags(64));
    }

    @Test
    public void codecIdsNameTheCodec() {
        assertEquals("LDAC", AudioCodecs.codecName(4));
        assertEquals("LHDC", AudioCodecs.codecName(9));
        assertEquals("Vendor Codec (14)", AudioCodecs.codecName(14));
        assertEquals("Unknown", AudioCodecs.codecName(-1));
    }
}
