/*
 * Mutable per-transfer bookkeeping; offset and retryCount both start at zero.
 */
package app.core;

public final class TransferRecord {

    public DownloadSession session;
    public TrackWriter writer;
    public long offset = 0L;
    public int retryCount = 0;
    public final ChunkBuffer buffer = new ChunkBuffer();
}
