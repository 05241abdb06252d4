// Stand-in for androidx.media3.datasource.DefaultDataSource (Media3): files, content and asset URIs read
// locally, everything else through the given upstream (HTTP) source.
package androidx.media3.datasource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * getResponseHeaders keeps the interface's empty default in this stub, whereas Media3 returns the
 * open inner source's headers.
 */
public final class DefaultDataSource implements DataSource {
    private final Context context;
    private final DataSource upstream;
    private DataSource current;

    public DefaultDataSource(Context context, DataSource upstream) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.upstream = upstream;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        // In this stub, data, rawresource and android.resource URIs go to upstream, unlike Media3,
        // which reads them itself.
        if (scheme == null || "file".equals(scheme) || "content".equals(scheme) || "asset".equals(scheme)) {
            current = new LocalSource(context);
        } else {
            if (upstream == null) throw new IOException("No upstream for " + dataSpec.uri);
            current = upstream;
        }
        return current.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return current.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return current == null ? null : current.getUri();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Only upstream gets the listener in this stub, so local reads report nothing; Media3 also
        // registers it with its local sources.
        if (upstream != null) upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        DataSource open = current;
        current = null;
        if (open != null) open.close();
    }

    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory upstreamFactory;

        public Factory(Context context) {
            // With no upstream factory, non-local URIs fail at open with an IOException, whereas
            // Media3 falls back to a DefaultHttpDataSource.
            this(context, null);
        }

        public Factory(Context context, DataSource.Factory upstreamFactory) {
            this.context = context;
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DefaultDataSource createDataSource() {
            return new DefaultDataSource(context, upstreamFactory == null ? null : upstreamFactory.createDataSource());
        }
    }

    /** Reads file://, content:// and asset:// URIs (and bare paths). */
    static final class LocalSource implements DataSource {
        private final Context context;
        private InputStream in;
        private Uri uri;
        private long remaining;

        LocalSource(Context context) {
            this.context = context;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            String scheme = uri.getScheme();
            long total;
            if ("content".equals(scheme)) {
                AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                if (afd == null) throw new IOException("Could not open " + uri);
                in = afd.createInputStream();
                total = afd.getLength();
            } else if ("asset".equals(scheme)) {
                String path = uri.getPath();
                if (path.startsWith("/")) path = path.substring(1);
                in = context.getAssets().open(path);
                total = -1;
            } else {
                String path = uri.getPath() != null ? uri.getPath() : uri.toString();
                FileInputStream file = new FileInputStream(path);
                total = file.getChannel().size();
                in = file;
            }
            long skipped = 0;
            while (skipped < dataSpec.position) {
                long n = in.skip(dataSpec.position - skipped);
                if (n <= 0) throw new IOException("Position past the end of " + uri);
                skipped += n;
            }
            if (dataSpec.length != -1) {
                remaining = dataSpec.length;
            } else {
                remaining = total < 0 ? -1 : total - dataSpec.position;
            }
            return remaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (remaining == 0) return -1;
            int want = remaining < 0 ? length : (int) Math.min(length, remaining);
            int n = in.read(buffer, offset, want);
            if (n < 0) return -1;
            if (remaining > 0) remaining -= n;
            return n;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            InputStream open = in;
            in = null;
            if (open != null) open.close();
        }
    }
}
