package app.core;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

// Stand-in for protobuf's CodedOutputStream over an OutputStream (its OutputStreamEncoder) under the name the preferences serializer writes with: protobuf-java's encoder, and the count of bytes not yet flushed.
public final class ProtoOutputStream {
    public static final Logger logger = Logger.getLogger(ProtoOutputStream.class.getName());

    public final CodedOutputStream coded;
    /** Bytes written since the last flushBuffer. */
    public int position;

    public ProtoOutputStream(OutputStream output, int bufferSize) {
        this.coded = CodedOutputStream.newInstance(output, bufferSize);
    }

    public void flushBuffer() throws IOException {
        coded.flush();
        position = 0;
    }
}
