/*
 * Declares the reading contract of a buffered byte source that is also a NIO readable channel. It
 * exposes its okio Buffer and an InputStream view, and offers typed reads of bytes, integers,
 * strings and lines. It also offers lookahead through request and requireBytes, matching against
 * okio Options, searching, skipping, and copying into another Buffer. Several reads declare
 * EOFException for input that ends too soon.
 */
package app.core;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.Options;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    Buffer buffer();

    long indexOfBytes(ByteBlock target);

    InputStream inputStream();

    byte readByte();

    ByteBlock readByteString(long byteCount);

    byte[] readByteArray();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong();

    short readShort();

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    long readDecimalLong() throws EOFException;

    void requireBytes(long byteCount);

    boolean request(long byteCount);

    int select(Options options);

    void skip(long byteCount);

    void copyTo(long byteCount, Buffer sink) throws EOFException;
}
