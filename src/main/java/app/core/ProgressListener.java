package app.core;

/** Told how far a transfer has got: the total bytes, the bytes done and the fraction done. */
public interface ProgressListener {
    void onProgress(long totalBytes, long bytesDone, float progress);
}
