/*
 * Single-method contract for reading track data; the read may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface StreamReader {
    int read(FormatCarrier formatHolder, int track, Object buffer, int count) throws IOException;
}
