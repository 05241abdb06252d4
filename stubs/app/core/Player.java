package app.core;

import android.os.Handler;

// Stand-in for media3's internal player as its audio focus manager reaches it: the playback thread's handler, told when the duck volume changes (AudioFocusController).
public class Player {
    public Handler playbackHandler;
}
