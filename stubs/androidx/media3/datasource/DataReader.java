// Stand-in for androidx.media3.common.DataReader as Media3's data sources expose it: read into a buffer.
package androidx.media3.datasource;

import java.io.IOException;

public interface DataReader {
    /** Reads up to length bytes; returns C.RESULT_END_OF_INPUT (-1) at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
