package app.core;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Stand-in for media3's enqueuer handler under the name AsyncCodecAdapter gives it: on the adapter's own thread it
// queues input buffers (message 1), secure input buffers (2), answers a flush by opening the adapter's condition (3)
// and sets codec parameters (4); each queued input goes back to the adapter's pool. A codec failure is kept as the
// adapter's pending error, which its next call rethrows.
public final class CodecHandler extends Handler {
    public final AsyncCodecAdapter adapter;
    public final byte kind;

    public CodecHandler(AsyncCodecAdapter adapter, Looper looper, byte kind) {
        super(looper);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        MediaCodec codec = adapter.codec;
        QueuedInput input = null;
        try {
            switch (msg.what) {
                case 1:
                    input = (QueuedInput) msg.obj;
                    // A queued input keeps one count besides its index: it is set from the
                    // caller and to 0 for a secure buffer, which is what MediaCodec's size is; the data starts
                    // at the buffer's beginning.
                    codec.queueInputBuffer(input.index, 0, input.offset, input.presentationTimeUs, input.flags);
                    break;
                case 2:
                    input = (QueuedInput) msg.obj;
                    codec.queueSecureInputBuffer(input.index, 0, input.cryptoInfo, input.presentationTimeUs, input.flags);
                    break;
                case 3:
                    adapter.condition.open();
                    break;
                case 4:
                    codec.setParameters((Bundle) msg.obj);
                    break;
                default:
                    adapter.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
                    break;
            }
        } catch (RuntimeException e) {
            adapter.pendingError.compareAndSet(null, e);
        }
        if (input != null) {
            synchronized (AsyncCodecAdapter.pool) {
                AsyncCodecAdapter.pool.add(input);
            }
        }
    }
}
