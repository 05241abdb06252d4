/*
 * Turns Media3 CacheWriter callbacks into running progress. Each callback adds its newly cached
 * bytes to bytesDone, then forwards the total, the bytes done so far and a fraction to the
 * listener.
 */
package app.core;

import androidx.media3.datasource.cache.CacheWriter;

public final class ProgressTracker implements CacheWriter.ProgressListener {
    public final ProgressListener listener;
    public final long totalBytes;
    public final int totalItems;
    public long bytesDone;
    public int itemsDone;

    public ProgressTracker(ProgressListener progressListener, long j, int i, long j2, int i2) {
        this.listener = progressListener;
        this.totalBytes = j;
        this.totalItems = i;
        this.bytesDone = j2;
        this.itemsDone = i2;
    }

    /**
     * Uses the byte ratio when totalBytes is known, meaning neither -1 nor 0. Otherwise it uses
     * the item ratio, for example Ratios.of(1, 4) when totalBytes is -1 with 1 of 4 items done. It
     * returns -1 when both totals are zero.
     */
    public final float getProgress() {
        long j = this.totalBytes;
        if (j != -1 && j != 0) {
            return Ratios.of(this.bytesDone, j);
        }
        int i = this.totalItems;
        if (i != 0) {
            return Ratios.of(this.itemsDone, i);
        }
        return -1.0f;
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        // j3 is the count of newly cached bytes. itemsDone is never changed here.
        long j4 = this.bytesDone + j3;
        this.bytesDone = j4;
        this.listener.onProgress(this.totalBytes, j4, getProgress());
    }
}
