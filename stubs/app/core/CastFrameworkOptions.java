// Stand-in for Play services' Cast framework options under the name the app's options provider builds
// (app.aether.cast.CastOptions): the framework's full argument list, kept over the stub CastOptions.
package app.core;

import app.core.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

public class CastFrameworkOptions extends CastOptions {
    /** The framework's defaults, read before any options are built; always present in the stand-in. */
    public static final Object instance = new Object();
    /** The framework's internal flag and session settings: values Play services keeps and the stand-in never reads. */
    public static final Object flag = null;
    public static final Object sessionSettings = null;

    public final boolean outputSwitcherEnabled;
    public final boolean remoteToLocalEnabled;
    public final boolean sessionTransferEnabled;
    public final List<String> routeFilters;
    public final boolean skipSessionResume;
    public final boolean launchPolicy;
    public final Object internalFlag;
    public final Object internalSessionSettings;
    public final boolean mediaSessionOnRemote;
    public final boolean legacyDiscovery;

    public CastFrameworkOptions(String receiverApplicationId, List<String> supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession,
            LaunchOptions launchOptions, boolean resumeSavedSession, CastMediaOptions castMediaOptions, boolean enableReconnectionService,
            double volumeDelta, boolean outputSwitcherEnabled, boolean remoteToLocalEnabled, boolean sessionTransferEnabled,
            List<String> routeFilters, boolean skipSessionResume, boolean launchPolicy, Object internalFlag, Object internalSessionSettings,
            boolean mediaSessionOnRemote, boolean legacyDiscovery) {
        super(receiverApplicationId, supportedNamespaces, stopReceiverApplicationWhenEndingSession, launchOptions, resumeSavedSession,
                castMediaOptions, enableReconnectionService, volumeDelta);
        this.outputSwitcherEnabled = outputSwitcherEnabled;
        this.remoteToLocalEnabled = remoteToLocalEnabled;
        this.sessionTransferEnabled = sessionTransferEnabled;
        this.routeFilters = routeFilters;
        this.skipSessionResume = skipSessionResume;
        this.launchPolicy = launchPolicy;
        this.internalFlag = internalFlag;
        this.internalSessionSettings = internalSessionSettings;
        this.mediaSessionOnRemote = mediaSessionOnRemote;
        this.legacyDiscovery = legacyDiscovery;
    }
}
