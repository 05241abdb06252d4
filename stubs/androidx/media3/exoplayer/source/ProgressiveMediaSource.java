// Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaSource (Media3): one media file read from its URI
// through a DataSource; a WAV file's header names its audio format and its length.
package androidx.media3.exoplayer.source;

import android.media.AudioFormat;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Recognises only a WAV header within the first 512 bytes read, unlike Media3, whose extractors
 * also parse other containers and are not limited to the file's start.
 */
public class ProgressiveMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private volatile boolean cancelled;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public long load(LoadListener listener) throws IOException {
        cancelled = false;
        MediaItem.LocalConfiguration config = mediaItem.localConfiguration;
        // A missing local configuration fails here, at load time, as an IOException, unlike
        // Media3, whose factory already rejects it in createMediaSource.
        if (config == null) throw new IOException("No URI for " + mediaItem.mediaId);
        DataSpec spec = new DataSpec.Builder().setUri(config.uri).setKey(config.customCacheKey).build();
        DataSource source = dataSourceFactory.createDataSource();
        long read = 0;
        try {
            long total = source.open(spec);
            byte[] buffer = new byte[64 * 1024];
            boolean started = false;
            byte[] head = new byte[512];
            int headLength = 0;
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                if (cancelled) throw new InterruptedIOException("cancelled");
                read += n;
                if (headLength < head.length) {
                    int k = Math.min(n, head.length - headLength);
                    System.arraycopy(buffer, 0, head, headLength, k);
                    headLength += k;
                    Format format = wavFormat(head, headLength);
                    if (format != null) {
                        listener.onDuration(wavDurationMs(head, headLength));
                        headLength = head.length;
                        listener.onFormat(format);
                    }
                }
                if (!started) {
                    started = true;
                    listener.onStarted();
                }
                listener.onProgress(read, total);
            }
            if (!started) listener.onStarted();
        } finally {
            source.close();
        }
        return read;
    }

    /**
     * The PCM format in a WAV file's "fmt " chunk (as media3's WavExtractor reads it), or null for another file, another
     * coding or a header not yet complete.
     */
    static Format wavFormat(byte[] b, int length) {
        if (length < 12 || !tag(b, 0, "RIFF") || !tag(b, 8, "WAVE")) return null;
        int at = 12;
        while (at + 8 <= length && !tag(b, at, "fmt ")) {
            int size = le(b, at + 4, 4);
            if (size < 0 || size > length) return null;
            at += 8 + size + (size & 1);
        }
        if (at + 24 > length) return null;
        int type = le(b, at + 8, 2);
        int bits = le(b, at + 22, 2);
        int encoding;
        if (type == 3 && bits == 32) encoding = AudioFormat.ENCODING_PCM_FLOAT;
        else if (type != 1 && type != 0xFFFE) return null;
        else encoding = bits == 8 ? AudioFormat.ENCODING_PCM_8BIT : bits == 16 ? AudioFormat.ENCODING_PCM_16BIT
                : bits == 24 ? AudioFormat.ENCODING_PCM_24BIT_PACKED : bits == 32 ? AudioFormat.ENCODING_PCM_32BIT : Format.NO_VALUE;
        return new Format.Builder().setSampleMimeType("audio/raw").setChannelCount(le(b, at + 10, 2))
                .setSampleRate(le(b, at + 12, 4)).setAverageBitrate(le(b, at + 16, 4) * 8).setPcmEncoding(encoding).build();
    }

    /** A WAV file's length: its "data" chunk's size over the "fmt " chunk's byte rate (as WavExtractor's seek map), or C.TIME_UNSET. */
    static long wavDurationMs(byte[] b, int length) {
        long byteRate = 0;
        for (long at = 12; at + 8 <= length; ) {
            long size = le(b, (int) at + 4, 4) & 0xffffffffL;
            if (tag(b, (int) at, "data")) return byteRate > 0 ? size * 1000 / byteRate : C.TIME_UNSET;
            if (tag(b, (int) at, "fmt ") && at + 20 <= length) byteRate = le(b, (int) at + 16, 4) & 0xffffffffL;
            at += 8 + size + (size & 1);
        }
        return C.TIME_UNSET;
    }

    private static boolean tag(byte[] b, int at, String tag) {
        for (int i = 0; i < 4; i++) {
            if (b[at + i] != tag.charAt(i)) return false;
        }
        return true;
    }

    private static int le(byte[] b, int at, int count) {
        int value = 0;
        for (int i = count - 1; i >= 0; i--) value = value << 8 | b[at + i] & 0xff;
        return value;
    }

    @Override
    public void cancelLoad() {
        cancelled = true;
    }

    /** Also the DASH and HLS factories' base: they differ only in the source they make and the type they support. */
    public static class Factory implements MediaSource.Factory {
        protected final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            // The provider is ignored and the factory is returned unchanged, unlike Media3, which
            // keeps it for the sources this factory makes.
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            // The policy is ignored here, unlike Media3, which lets it decide whether failed loads
            // are retried.
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {4};
        }
    }
}
