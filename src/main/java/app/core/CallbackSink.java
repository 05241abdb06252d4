/*
 * Receives session events through one method per kind: counts, frames, packets, headers, flushes,
 * indices, status and stream metadata.
 */
package app.core;

public interface CallbackSink extends SessionCallbacks {
    void onCount(int count);
    void onFrame(FrameInfo frame);
    void onPacket(PacketInfo packet);
    void onHeader(HeaderInfo header);
    void onFlush();
    void onIndex(int index);
    void onStatus(StatusInfo status);
    void onMetadata(StreamStatus meta);
}
