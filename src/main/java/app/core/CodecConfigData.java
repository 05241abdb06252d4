package app.core;

import java.nio.ByteBuffer;

/** A codec's configuration bytes and the kind of configuration they hold (1 is a bitstream header). */
public final class CodecConfigData {
    public final int type;
    public final ByteBuffer data;

    public CodecConfigData(int type, ByteBuffer data) {
        this.type = type;
        this.data = data;
    }
}
