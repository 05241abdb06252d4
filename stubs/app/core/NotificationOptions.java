// Stand-in for Play services' Cast media NotificationOptions under the name the app's options provider
// uses: the framework's full form (actions, skip step, target activity, drawable and string resource ids).
package app.core;

import java.util.Arrays;
import java.util.List;

public class NotificationOptions extends com.google.android.gms.cast.framework.media.NotificationOptions {
    public static final String ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK";
    public static final String ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING";
    /** The default actions: play/pause and stop casting, both shown in the compact view. */
    public static final List<String> actions = Arrays.asList(ACTION_TOGGLE_PLAYBACK, ACTION_STOP_CASTING);
    public static final int[] compactViewIndices = {0, 1};

    public final String targetActivityClassName;
    /** Drawable ids, then the image size dimension, then string ids, in the order they are passed. */
    public final int[] resourceIds;
    public final Object actionsProvider;
    public final boolean skipToPrevious;
    public final boolean skipToNext;

    public NotificationOptions(List<String> actions, int[] compatActionIndices, long skipStepMs, String targetActivityClassName,
            int smallIcon, int stopLiveStreamIcon, int pauseIcon, int playIcon, int skipNextIcon, int skipPrevIcon, int forwardIcon,
            int forward10Icon, int forward30Icon, int rewindIcon, int rewind10Icon, int rewind30Icon, int disconnectIcon,
            int imageSizeDimen, int castingToDeviceText, int stopLiveStreamText, int pauseText, int playText, int skipNextText,
            int skipPrevText, int forwardText, int forward10Text, int forward30Text, int rewindText, int rewind10Text,
            int rewind30Text, int disconnectText, Object actionsProvider, boolean skipToPrevious, boolean skipToNext) {
        super(actions, compatActionIndices, skipStepMs);
        this.targetActivityClassName = targetActivityClassName;
        this.resourceIds = new int[]{smallIcon, stopLiveStreamIcon, pauseIcon, playIcon, skipNextIcon, skipPrevIcon, forwardIcon,
                forward10Icon, forward30Icon, rewindIcon, rewind10Icon, rewind30Icon, disconnectIcon, imageSizeDimen,
                castingToDeviceText, stopLiveStreamText, pauseText, playText, skipNextText, skipPrevText, forwardText, forward10Text,
                forward30Text, rewindText, rewind10Text, rewind30Text, disconnectText};
        this.actionsProvider = actionsProvider;
        this.skipToPrevious = skipToPrevious;
        this.skipToNext = skipToNext;
    }
}
