package app.core;

import androidx.media3.datasource.DataSource;

/**
 * The network layer under the service's read-only offline cache: each source it makes is one of the
 * wrapped network factory's sources.
 */
public final class StreamDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory network;

    public StreamDataSourceFactory(DataSource.Factory network) {
        this.network = network;
    }

    @Override
    public DataSource createDataSource() {
        return network.createDataSource();
    }
}
