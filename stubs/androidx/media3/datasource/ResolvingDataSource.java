// Stand-in for androidx.media3.datasource.ResolvingDataSource (Media3): lets a resolver rewrite each DataSpec
// (for example a media id into a stream URL) before the upstream source opens it.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;

/**
 * getResponseHeaders keeps the empty default in this stub, whereas Media3 returns the upstream
 * source's headers.
 */
public final class ResolvingDataSource implements DataSource {
    public interface Resolver {
        DataSpec resolveDataSpec(DataSpec dataSpec) throws IOException;

        default Uri resolveReportedUri(Uri uri) {
            return uri;
        }
    }

    private final DataSource upstream;
    private final Resolver resolver;
    private boolean upstreamOpened;

    public ResolvingDataSource(DataSource upstream, Resolver resolver) {
        this.upstream = upstream;
        this.resolver = resolver;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        DataSpec resolved = resolver.resolveDataSpec(dataSpec);
        upstreamOpened = true;
        return upstream.open(resolved);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return upstream.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        Uri uri = upstream.getUri();
        return uri == null ? null : resolver.resolveReportedUri(uri);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        if (upstreamOpened) {
            upstreamOpened = false;
            upstream.close();
        }
    }

    public static final class Factory implements DataSource.Factory {
        private final DataSource.Factory upstreamFactory;
        private final Resolver resolver;

        public Factory(DataSource.Factory upstreamFactory, Resolver resolver) {
            this.upstreamFactory = upstreamFactory;
            this.resolver = resolver;
        }

        @Override
        public ResolvingDataSource createDataSource() {
            return new ResolvingDataSource(upstreamFactory.createDataSource(), resolver);
        }
    }
}
