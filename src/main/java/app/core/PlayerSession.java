package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One connection of a client to the player; callbacks receive it to tell which session changed.
 * PlayerFactory2 builds one from its config, context, scope and listener; its host decides which
 * session is current (TimeSeekAction).
 */
public class PlayerSession {
    public final PlayerConfig config;
    public final Context context;
    public final SessionScope scope;
    public final SessionListener listener;
    public PlayerSessionHost host;
    /** The legacy session that controllers of the support library see, and the timeline of its queue. */
    public final ConnectorImpl connector = new ConnectorImpl();
    public final AtomicReference<PlaybackTimeline> timelineHolder = new AtomicReference<>(PlaybackTimeline.EMPTY);
    /** The session's token options and the listener its service set on it (MediaSessionTask). */
    public final SessionImpl impl = new SessionImpl(SessionOptions.DEFAULT);

    /** Player commands (play/pause, stop, seek in item, previous, next, back, forward, speed) and the legacy actions each allows. */
    private static final int[] COMMANDS = {1, 3, 5, 7, 9, 11, 12, 13};
    private static final long[] ACTIONS = {4 | 2 | 512, 1, 256, 16, 32, 8, 64, 4194304};

    public PlayerSession() {
        this(null, null, null, null);
    }

    public PlayerSession(PlayerConfig config, Context context, SessionScope scope, SessionListener listener) {
        this.config = config;
        this.context = context;
        this.scope = scope;
        this.listener = listener;
    }

    /** Releases the session: its host no longer counts it as the current one (SuspendStepLambda kind 12). */
    public static void release(PlayerSession session) {
        PlayerSessionHost host = session.host;
        if (host != null && host.currentSession == session) {
            host.currentSession = null;
        }
    }

    /** The player's state in the legacy form: none, buffering, playing, paused or stopped, with its allowed actions. */
    public MediaState buildState(PlayerListener player) {
        boolean playWhenReady = player.getPlayWhenReady();
        int state;
        switch (player.getPlaybackState()) {
            case 2:
                state = playWhenReady ? 6 : 2;
                break;
            case 3:
                state = playWhenReady ? 3 : 2;
                break;
            case 4:
                state = 1;
                break;
            default:
                state = 0;
        }
        CommandSet commands = player.getCommands();
        long actions = 0;
        for (int i = 0; i < COMMANDS.length; i++) {
            if (commands.contains(COMMANDS[i])) {
                actions |= ACTIONS[i];
            }
        }
        return new MediaState(state, player.getCurrentPosition(), state == 3 ? player.getPlaybackSpeed() : 0f,
                SystemClock.elapsedRealtime(), player.getBufferedPosition(), actions);
    }

    /** Where a text toolbar's classification runs (RetryLoop; SelectionClassification.kt's perform runs it). */
    public final kotlin.coroutines.CoroutineContext dispatcher = kotlinx.coroutines.Dispatchers.getDefault();

    /** Classifies the selected range (a packed TextRange) of text with classifier, as a text toolbar's smart actions ask. */
    public TextClassification classify(CharSequence text, long range, TextClassifier classifier) {
        return classifier.classifyText(new TextClassification.Request.Builder(text, TextRangeValue.min(range), TextRangeValue.max(range)).build());
    }
}
