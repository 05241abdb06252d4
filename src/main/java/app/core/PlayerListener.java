package app.core;

/**
 * A listener that FlagSetter hands a flag and its value, IntTripleConsumer three ints, TimeSeekAction a position;
 * it is the session's player (x75) that the session's player commands act on.
 */
public interface PlayerListener extends x75 {
    void applyFlag(int value, boolean flag);

    void onValueChanged(int groupIndex, int itemIndex, int value);

    void seekTo(long positionMs);

    /** Sets the playlist's metadata, as a controller asks (MediaSessionCommandStub). */
    void updatePlaylistMetadata(t24 metadata);

    /** The player's state as ApplyStateTask reads it (1 idle, 4 ended). */
    int getPlaybackState();

    /** Whether the player offers the command with this code (1 play, 2 prepare, 4 back to the start). */
    boolean supports(int command);

    /** The commands the player offers now (17: it gives its timeline), and what DispatchTask2 posts to the session. */
    CommandSet getCommands();

    PlaybackTimeline getTimeline();

    boolean getPlayWhenReady();

    long getCurrentPosition();

    long getBufferedPosition();

    float getPlaybackSpeed();

    /** ApplyStateTask's calls, each behind its command: pause (2) on an idle player, stop (4) on an ended one, start (1). */
    void pause();

    void stop();

    void start();

    /** ExpressionEmitter's stack operations: pushes an evaluated value, or the raw one. */
    void pushValue(Object value);

    void pushRaw(Object value);

    /** Calls callee with args (a Configurator's arguments). */
    void callWith(Object callee, java.util.List args);

    /** Applies receiver to each entry of target. */
    void applyItem(Object receiver, EntryList target);

    /** Applies callee on receiver over args. */
    void applyRange(java.util.List args, Object receiver, Object callee);

    /** SurfaceCallback's call: the player's video surface is now this holder, or none. */
    void onSurfaceChanged(android.view.SurfaceHolder holder);
}
