package app.core;

import java.io.InputStream;
import java.io.OutputStream;

// Stand-in for gRPC's Codec (Compressor and Decompressor): its message encoding's name and the streams it wraps.
public interface StreamCodec {
    String getName2();

    InputStream openStream(SourceInputStream stream);

    OutputStream openOutputStream(SinkOutputStream stream);
}
