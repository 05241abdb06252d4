package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.util.Collections;
import java.util.Map;

// Stand-in for media3's StatsDataSource, which a chunk load (LoadRequest) reads through: it passes everything to
// the source it wraps and counts the bytes read, the last opened uri and that opening's response headers.
// LoadRequest names it LazyState, which elsewhere is Compose's derived state.
public final class StatsSource implements DataSource {
    public final DataSource upstream;
    public long bytesRead;
    public Uri lastOpenedUri = Uri.EMPTY;
    public Map lastResponseHeaders = Collections.emptyMap();

    public StatsSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        upstream.addTransferListener(listener);
    }

    @Override
    public long open(DataSpec request) {
        // Set first, so a failed open still reports what was asked for.
        lastOpenedUri = request.uri;
        lastResponseHeaders = Collections.emptyMap();
        long length = upstream.open(request);
        Uri uri = getUri();
        if (uri != null) {
            lastOpenedUri = uri;
        }
        lastResponseHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public int read(byte[] b, int off, int len) throws StreamException, DecodeException, FormatException, BufferException, SourceException, ProtocolException, PlaylistException {
        int read = upstream.read(b, off, len);
        if (read != -1) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() {
        upstream.close();
    }
}
