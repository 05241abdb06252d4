package app.core;

// Receives codec readiness notifications for buffer dequeue.
public interface CodecBufferListener {

    /**
     * Neither callback carries a buffer or an index.
     */
    void onInputBufferAvailable();

    void onOutputBufferAvailable();
}
