package app.core;

import android.os.IInterface;

// Stand-in for the support library's IMediaControllerCallback binder interface as MediaControllerCallbackStub
// implements it: the session's playback state, repeat and shuffle modes reaching a controller.
public interface MediaControllerCallback extends IInterface {
    void onShuffleMode(int shuffleMode);

    void onMetadataChanged(MediaState state);

    void onRepeatMode(int repeatMode);
}
