package app.core;

public final class LoadedState extends BaseSingleton {
    public final FrameCallback payload;

    public LoadedState(FrameCallback frameCallback) {
        this.payload = frameCallback;
    }
}
