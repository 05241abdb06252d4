// Stand-in for androidx.media3.datasource.DataSink (Media3): where a cache writes the bytes it is given.
package androidx.media3.datasource;

import java.io.IOException;

public interface DataSink {
    interface Factory {
        DataSink createDataSink();
    }

    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
