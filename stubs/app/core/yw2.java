package app.core;

import androidx.media3.datasource.DataSpec;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

// Stand-in under an obfuscated name for media3's InitializationChunk: a() loads a representation's initialization (and
// index) bytes from a data source through a chunk extractor, which keeps what they declare.
public final class yw2 {
    public final rb0 dataSource;
    public final DataSpec dataSpec;
    public final tb2 trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final ka0 chunkExtractor;

    public yw2(rb0 dataSource, DataSpec dataSpec, tb2 trackFormat, int trackSelectionReason, Object trackSelectionData, ka0 chunkExtractor) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.chunkExtractor = chunkExtractor;
    }

    public void a() throws wp, yh5, EOFException {
        try {
            long length = dataSource.open(dataSpec);
            ExtractorInput input = new DefaultExtractorInput(dataSource, dataSpec.position, length == -1 ? -1 : dataSpec.position + length);
            while (chunkExtractor.read(input)) {
                // Each read handles one box or element.
            }
        } catch (yh5 | EOFException e) {
            throw e;
        } catch (IOException | UncheckedIOException e) {
            throw new wp(e);
        } finally {
            try {
                dataSource.close();
            } catch (IOException ignored) {
                // Closing after the load, as media3's closeQuietly does.
            }
        }
    }
}
