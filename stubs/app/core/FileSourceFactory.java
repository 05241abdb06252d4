package app.core;

import androidx.media3.datasource.DataSource;

// Stand-in for media3's FileDataSource.Factory as SessionBuilder makes it (kind 26 of a factory class
// whose name, BrushFactory, the build gives Compose's brushes): each source it makes reads a local file.
public final class FileSourceFactory implements DataSource.Factory {
    @Override
    public LocalFileSource createDataSource() {
        return new LocalFileSource();
    }
}
