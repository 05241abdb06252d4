package app.core;

import static org.junit.Assert.assertEquals;

import okio.Buffer;

import org.junit.Test;

// A zip64 extra block holds only the fields whose header value is the 0xffffffff marker; the others keep their
// header values.
public class Zip64ExtraReaderTest {

    @Test
    public void keepsTheHeaderValuesThatAreNotMarked() {
        zk5 compressed = new zk5();
        compressed.a = 0xffffffffL;
        zk5 uncompressed = new zk5();
        uncompressed.a = 1234L;
        zk5 offset = new zk5();
        offset.a = 5678L;
        ji5 input = new ji5(new Buffer().writeLongLe(5_000_000_000L));
        new Zip64ExtraReader(new vk5(), 8L, compressed, input, uncompressed, offset, new al5(), new al5(), new al5())
                .invoke(1, 8L);
        assertEquals(5_000_000_000L, compressed.a);
        assertEquals(1234L, uncompressed.a);
        assertEquals(5678L, offset.a);
    }
}
