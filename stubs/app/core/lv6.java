package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;

// Stand-in for okio's zip extra-field walker under its shrunk name (g): reads each field's header id and size and hands them to the block, which reads the field's data.
public final class lv6 {
    private lv6() {
    }

    public static void g(ji5 input, int extraSize, re2 block) {
        BufferedSource source = input.source;
        try {
            long remaining = extraSize;
            while (remaining != 0L) {
                if (remaining < 4) {
                    h32.n("bad zip: truncated header in extra field");
                }
                int headerId = source.readShortLe() & 0xffff;
                long dataSize = source.readShortLe() & 0xffffL;
                remaining -= 4;
                if (remaining < dataSize) {
                    h32.n("bad zip: truncated value in extra field");
                }
                source.require(dataSize);
                Buffer buffer = source.getBuffer();
                long sizeBefore = buffer.size();
                block.invoke(headerId, dataSize);
                // What the block left unread of this field is skipped; reading past it is an error.
                long fieldRemaining = dataSize + buffer.size() - sizeBefore;
                if (fieldRemaining < 0) {
                    h32.n("unsupported zip: too many bytes processed for " + headerId);
                } else if (fieldRemaining > 0) {
                    buffer.skip(fieldRemaining);
                }
                remaining -= dataSize;
            }
        } catch (IOException e) {
            throw h32.sneaky(e);
        }
    }
}
