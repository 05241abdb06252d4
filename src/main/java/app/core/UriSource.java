/*
 * Reads a uri's bytes through java.net.URL as a DataSource. open must run before read, which
 * streams from the skipped-to position, and close releases the stream and may be called
 * repeatedly.
 */
package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class UriSource implements DataSource {
    public final Uri uri;
    /** The open stream of the uri, from the spec's position on; null while closed. */
    private InputStream stream;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
    }

    /** Opens the uri (file, http or https) at the spec's position; the length is unknown (-1). */
    @Override
    public long open(DataSpec request) {
        try {
            stream = new URL(uri.toString()).openStream();
            long skip = request.position;
            // skip may return fewer bytes than asked, so the loop repeats until the position is
            // reached and stops early if skip makes no progress.
            while (skip > 0) {
                long skipped = stream.skip(skip);
                if (skipped <= 0) break;
                skip -= skipped;
            }
            return -1;
        } catch (IOException e) {
            throw new IllegalStateException("couldn't open " + uri, e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws StreamException {
        try {
            int read = stream.read(buffer, offset, length);
            // Any negative count from the stream is reported as -1, meaning end of input.
            return read < 0 ? -1 : read;
        } catch (IOException e) {
            throw new StreamException("couldn't read " + uri, e, 2000);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        // Clearing the field before closing makes a second close do nothing, and a failure while
        // closing is dropped.
        InputStream open = stream;
        stream = null;
        if (open != null) {
            try {
                open.close();
            } catch (IOException ignored) {
            }
        }
    }
}
