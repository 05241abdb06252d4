/*
 * Provides the Cast framework with its options through the OptionsProvider callbacks.
 * getCastOptions builds media notification settings from resource ids looked up by name and points
 * the media intent receiver at the framework's MediaIntentReceiver. It also takes the receiver
 * application id from a string resource and falls back to a standard id when that resource is
 * blank. No additional session providers are offered.
 */
package app.aether.cast;

import app.core.ByteOperation;
import app.core.CastFrameworkOptions;
import app.core.CastOptionsCompanion;
import app.core.IntentReceiverConfig;
import app.core.LaunchOptions;
import app.core.MathUtils;
import app.core.NotificationOptions;
import app.core.SessionProvider;
import app.core.StringOpsKt;

import android.content.Context;

import com.google.android.gms.cast.framework.OptionsProvider;

import app.aethermusic.R;

import java.util.ArrayList;
import java.util.List;

public final class CastOptions implements OptionsProvider {
    /**
     * This is the standard receiver application id. getCastOptions uses the same value, written as
     * a literal, when the configured receiver id is empty after trimming.
     */
    public static final String StandardReceiver = "CC1AD845";
    public static final CastOptionsCompanion Companion = new CastOptionsCompanion();
    public static final int $stable = 0;
    
    /**
     * Returning null here means no additional session providers are registered.
     */
    public List<SessionProvider> getAdditionalSessionProviders(final Context context) {
        context.getClass();
        return null;
    }
    
    public CastFrameworkOptions getCastOptions(final Context context) {
        context.getClass();
        // Each drawable, dimension and string id is looked up by its name through
        // MathUtils.resourceId rather than referenced directly.
        final NotificationOptions mediaNotificationOptions = new NotificationOptions(NotificationOptions.actions, NotificationOptions.compactViewIndices, 10000L, null, MathUtils.resourceId("smallIconDrawableResId"), MathUtils.resourceId("stopLiveStreamDrawableResId"), MathUtils.resourceId("pauseDrawableResId"), MathUtils.resourceId("playDrawableResId"), MathUtils.resourceId("skipNextDrawableResId"), MathUtils.resourceId("skipPrevDrawableResId"), MathUtils.resourceId("forwardDrawableResId"), MathUtils.resourceId("forward10DrawableResId"), MathUtils.resourceId("forward30DrawableResId"), MathUtils.resourceId("rewindDrawableResId"), MathUtils.resourceId("rewind10DrawableResId"), MathUtils.resourceId("rewind30DrawableResId"), MathUtils.resourceId("disconnectDrawableResId"), MathUtils.resourceId("notificationImageSizeDimenResId"), MathUtils.resourceId("castingToDeviceStringResId"), MathUtils.resourceId("stopLiveStreamStringResId"), MathUtils.resourceId("pauseStringResId"), MathUtils.resourceId("playStringResId"), MathUtils.resourceId("skipNextStringResId"), MathUtils.resourceId("skipPrevStringResId"), MathUtils.resourceId("forwardStringResId"), MathUtils.resourceId("forward10StringResId"), MathUtils.resourceId("forward30StringResId"), MathUtils.resourceId("rewindStringResId"), MathUtils.resourceId("rewind10StringResId"), MathUtils.resourceId("rewind30StringResId"), MathUtils.resourceId("disconnectStringResId"), null, false, false);
        final IntentReceiverConfig mediaIntentReceiverConfig = new IntentReceiverConfig("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, null, false, false);
        final ArrayList list = new ArrayList();
        final LaunchOptions launchOptions = new LaunchOptions();
        final ArrayList<String> list2 = new ArrayList<String>();
        CastOptions.Companion.getClass();
        // The receiver id comes from the aether_cast_receiver string. Whitespace is trimmed first,
        // so a value of only spaces counts as empty and selects CC1AD845.
        final String string = context.getString(R.string.aether_cast_receiver);
        string.getClass();
        final String trimmed = StringOpsKt.trim(string).toString();
        final String string2 = (trimmed.length() == 0) ? "CC1AD845" : trimmed;
        // Options are built only when CastFrameworkOptions.instance is set. Otherwise
        // throwNullPointer is called with its message, and null is returned if that call comes
        // back.
        if (CastFrameworkOptions.instance != null) {
            final Object instance = CastFrameworkOptions.flag;
            final Object options = CastFrameworkOptions.sessionSettings;
            final boolean b = true;
            // The launch options and both lists are new, empty objects. The flag and session
            // settings are read from static fields of CastFrameworkOptions at call time.
            return new CastFrameworkOptions(string2, list, b, launchOptions, b, mediaIntentReceiverConfig, b, 0.05000000074505806, false, false, false, list2, b, false, instance, options, false, false);
        }
        ByteOperation.throwNullPointer("use Optional.orNull() instead of Optional.or(null)");
        return null;
    }
}
