package app.core;

import android.os.Handler;

// Stand-in for media3's internal player as its audio focus manager reaches it: the playback thread's handler, told when the duck volume changes (AudioFocusController).
public class Player {
    public Handler playbackHandler;
    /** Messages to the playback thread (media3's internal player's handler), by what and object; DefaultTrackSelector sends its new parameters as 10. */
    public final Messages playerMessages = new Messages();

    public final class Messages {
        public android.os.Message createMessage(int what, Object obj) {
            return playbackHandler.obtainMessage(what, obj);
        }
    }
}
