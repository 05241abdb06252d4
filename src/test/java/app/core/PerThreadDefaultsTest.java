package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

// Per-thread values: a thread keeps its own (never shared with another thread), and the timestamp format writes
// UTC whatever the device's zone.
public class PerThreadDefaultsTest {

    @Test
    public void eachThreadGetsItsOwnValue() throws Exception {
        PerThreadDefaults cipher = new PerThreadDefaults((byte) 10);
        Object mine = cipher.get();
        assertSame(mine, cipher.get());
        AtomicReference<Object> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(cipher.get()));
        thread.start();
        thread.join();
        assertNotSame(mine, other.get());
    }

    @Test
    public void timestampsAreUtc() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            DateFormat format = (DateFormat) new PerThreadDefaults((byte) 8).get();
            assertEquals("1970-01-01T00:00:00", format.format(new Date(0L)));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
