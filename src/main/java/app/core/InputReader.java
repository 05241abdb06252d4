/*
 * Single-method read contract over a byte array, an offset and a length, declaring seven checked
 * exception types.
 */
package app.core;

public interface InputReader {
    int read(byte[] b, int off, int len) throws StreamException, DecodeException, FormatException, BufferException, SourceException, ProtocolException, PlaylistException;
}
