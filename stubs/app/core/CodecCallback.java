package app.core;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

// Stand-in for media3's asynchronous codec adapter thread suppliers: kind 0 gives the callback thread, kind 1 the queueing thread, named by track type.
public final class CodecCallback implements Supplier<HandlerThread> {
    public final int trackType;
    public final byte kind;

    public CodecCallback(int trackType, byte kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    @Override
    public HandlerThread get() {
        String role = kind == 0 ? "Callback" : "Queueing";
        return new HandlerThread("MediaCodecAsyncAdapter:" + role + ":" + BuildConfig.describeTrackType(trackType));
    }
}
