package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The source has ended once all its bytes are read, and not before.
public class ByteArraySourceTest {

    @Test
    public void endsOnceAllBytesAreRead() {
        ByteArraySource source = new ByteArraySource("abc");
        assertFalse(source.isEnded());
        source.read(new byte[3], 0, 3);
        assertTrue(source.isEnded());
    }
}
