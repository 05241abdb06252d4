package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.RandomAccessFile;

// Stand-in for media3's FileDataSource, as SessionBuilder's file source factory makes it: reads the spec's range of a
// local file (the spec's uri path), to its end when the spec's length is unset.
public final class LocalFileSource implements DataSource {
    private RandomAccessFile file;
    private Uri uri;
    private long bytesRemaining;

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
        file.seek(dataSpec.position);
        bytesRemaining = dataSpec.length == -1L ? file.length() - dataSpec.position : dataSpec.length;
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0L) {
            return -1;
        }
        int read = file.read(buffer, offset, (int) Math.min(bytesRemaining, length));
        if (read > 0) {
            bytesRemaining -= read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        if (file != null) {
            RandomAccessFile open = file;
            file = null;
            open.close();
        }
    }
}
