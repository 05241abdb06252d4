/*
 * Holds the process-wide Cast state in static fields and publishes it through state flows.
 * routeInfoState carries one snapshot of the routes, the device name and network availability, and
 * volumeState carries the session volume clamped to 0..1. init runs its work once: it seeds the
 * network flag, registers a default network callback, and requests the shared CastContext
 * asynchronously when Play services report success. beginSession moves castCallback onto the new
 * session, publishes its volume and name, rebuilds routes through updateRoutes, and then hands the
 * session to castPlayer. If that hand-off throws, the player is disconnected and a message goes
 * out on routesEvents.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide Google Cast state: the visible Cast routes, the one active session, its volume and
 * whether a WiFi or Ethernet network is available.
 */
public final class CastManager {
    /**
     * Read by currentSessionOrNull, which returns null while this is unset.
     */
    public static CastContext castContext;

    /**
     * updateRoutes publishes an empty route list unless both mediaRouter and routeSelector are
     * set.
     */
    public static MediaRouter mediaRouter;

    public static RouteSelector routeSelector;

    /**
     * Set at the start of init, before any step that can fail, so a failed first attempt is never
     * retried.
     */
    public static boolean initialized;

    public static CastPlayer castPlayer;

    /**
     * The session castCallback is attached to; beginSession detaches the observer from the
     * previous value before replacing it.
     */
    public static CastSession currentSession;

    public static String lastDeviceName;

    public static final CastManager INSTANCE = new CastManager();

    public static final MutableStateFlowImpl routeInfoState
        = new MutableStateFlowImpl(new SubtitleInfo(false, EmptyList.INSTANCE, null, false, false));

    /**
     * Read-only view of routeInfoState for consumers; writes go through
     * routeInfoState.updateValue.
     */
    public static final ReadOnlyStateCell routeInfo = CollectionUtils.readOnly(routeInfoState);

    /**
     * Starts at full volume 1.0 before any session reports a level.
     */
    public static final MutableStateFlowImpl volumeState = new MutableStateFlowImpl(1.0F);

    public static final ReadOnlyStateCell volumeFlow = CollectionUtils.readOnly(volumeState);

    public static final MutableSharedFlow routesEvents;

    public static final SharedFlow routesFlow;

    public static final MutableSharedFlow volumeEvents;

    public static final SharedFlow volumeFlowShared;

    public static final FallbackPlaceholder castCallback;

    public static final Object sessionOpChain;

    public static final Handler mainHandler;

    static {
        // With DROP_OLDEST, tryEmit from callbacks never fails on a full buffer; the oldest
        // pending item is dropped instead.
        BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
        // routesEvents carries user-facing messages such as the playback failure in beginSession,
        // replaying the last 4 to new collectors with 1 extra buffered slot.
        routesEvents = SharedFlowKt.MutableSharedFlow(4, 1, overflow);
        routesFlow = FlowKt.asSharedFlow(routesEvents);
        // volumeEvents replays only its latest item to new collectors.
        volumeEvents = SharedFlowKt.MutableSharedFlow(1, 1, overflow);
        volumeFlowShared = FlowKt.asSharedFlow(volumeEvents);
        castCallback = new FallbackPlaceholder();
        sessionOpChain = new Object();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void beginSession(CastSession session, boolean imageSource) {
        // Detaching the observer from the previous session keeps that session's callbacks from
        // reaching castCallback after the switch.
        CastSession existing = currentSession;
        FallbackPlaceholder observer = castCallback;
        if (existing != null) {
            AppUtils4.checkOnMainThread();
            if (observer != null) {
                existing.observers.remove(observer);
            }
        }
        CastManager.currentSession = session;
        AppUtils4.checkOnMainThread();
        if (observer != null) {
            session.observers.add(observer);
        }
        AppUtils4.checkOnMainThread();

        // A session that is not connected reports 0.0 rather than a stale level.
        double level;
        if (session.isConnected()) {
            level = session.getVolume();
        } else {
            level = 0.0;
        }

        // Clamping keeps the published volume within 0..1, so a reported 1.3 becomes 1.0 and -0.2
        // becomes 0.0.
        Float clamped = MathUtils.clamp((float) level, 0f, 1f);
        MutableStateFlowImpl volume = volumeState;
        volume.getClass();
        volume.updateValue(null, clamped);
        MutableStateFlowImpl info = routeInfoState;
        SubtitleInfo existingInfo = (SubtitleInfo) info.getValue();
        AppUtils4.checkOnMainThread();
        CastDevice castDevice = session.getCastDevice();
        String name;
        // The name falls back from the device's friendly name to the name already in the snapshot,
        // then to the literal "TV", so it is never null here.
        if (castDevice == null || (name = castDevice.getFriendlyName()) == null) {
            name = existingInfo.defaultName;
            if (name == null) {
                name = "TV";
            }
        }
        SubtitleInfo updated = SubtitleInfo.copy(existingInfo, null, name, false, false, 19);
        info.getClass();
        info.updateValue(null, updated);
        // Rebuilds the route list and each route's selected flag from the media router's current
        // state.
        CastManager.updateRoutes();
        CastPlayer player = castPlayer;
        if (player != null) {
            try {
                // Playback starts only when a castPlayer exists. Any throwable is caught so
                // session setup still completes; the player is then disconnected and a message is
                // emitted for the user.
                player.connectAndLoad(session, imageSource);
                return;
            } catch (Throwable e) {
                Log.e("AETHER cast", "onSessionBegan threw", e);
                player.disconnect();
                routesEvents.tryEmit("Couldn't start playing on the TV");
                return;
            }
        }
    }

    /**
     * Rebuilds the route list from the media router and writes it into a copy of the current
     * routeInfoState snapshot.
     */
    public static void updateRoutes() {
        MediaRouter router = mediaRouter;
        RouteSelector selector = routeSelector;

        List routeList;
        if (router != null && selector != null) {
            ArrayList allRoutes = MediaRouter.getRoutes();
            allRoutes.getClass();

            ArrayList matchingRoutes = new ArrayList<>();
            int size = allRoutes.size();
            int index = 0;
            while (index < size) {
                Object next = allRoutes.get(index);
                index++;
                RouteInfo route = (RouteInfo) next;
                route.getClass();
                MediaRouter.checkCallingThread();
                RouteInfo defaultRoute = MediaRouter.getGlobalRouter().defaultRoute;
                // With no default route the method returns without publishing, so routeInfoState
                // keeps its previous list. With no routes at all the loop never runs and an empty
                // list is published.
                if (defaultRoute == null) {
                    Logger3.warn("There is no default route.  The media router has not yet been fully initialized.");
                    return;
                }

                // Skip the default route and routes that are disabled or don't match the selector.
                if (defaultRoute == route || !route.enabled || !route.matches(selector)) {
                    continue;
                }
                matchingRoutes.add(next);
            }
            ArrayList castRoutes = new ArrayList<>(CollectionUtils.mapCapacity(matchingRoutes, 10));
            int matchingSize = matchingRoutes.size();
            int position = 0;
            while (position < matchingSize) {
                Object next = matchingRoutes.get(position);
                position++;
                RouteInfo route = (RouteInfo) next;
                String routeId = route.routeId;
                routeId.getClass();
                String routeName = route.routeName;
                routeName.getClass();
                String description = route.description;
                // Blank and missing descriptions are both stored as null.
                String shownDescription = description != null && !StringOpsKt.isBlank(description) ? description : null;
                // A playbackType of 1 counts as remote; any other value does not.
                boolean remote = route.playbackType == 1;
                MediaRouter.checkCallingThread();
                boolean selected = MediaRouter.getGlobalRouter().getSelectedRoute() == route;
                castRoutes.add(new CastRoute(routeId, routeName, shownDescription, remote, selected));
            }
            // Sorting by the name lowercased with Locale.ROOT makes the order case-insensitive and
            // independent of the device locale, e.g. "bedroom", then "Kitchen", then "living
            // room".
            routeList = ListUtils.sortedWith(castRoutes, Comparator.comparing((CastRoute castRoute) -> castRoute.name.toLowerCase(Locale.ROOT)));
        } else {
            routeList = EmptyList.INSTANCE;
        }
        MutableStateFlowImpl state = routeInfoState;
        SubtitleInfo updated = SubtitleInfo.copy((SubtitleInfo) state.getValue(), routeList, null, false, false, 0x1D);
        state.getClass();
        state.updateValue(null, updated);
    }

    /** The session currently driving the TV, or `null` if none is connected. */
    public static CastSession currentSessionOrNull() {
        CastContext context = castContext;
        if (context != null) {
            AppUtils4.checkOnMainThread();
            SessionManager sessionManager = context.getSessionManager();
            if (sessionManager != null) {
                CastSession session = sessionManager.getCurrentCastSession();
                // A session that exists but is not connected also yields null.
                if (session != null && session.isConnected()) {
                    return session;
                }
            }
        }
        return null;
    }

    /** True if [connectivityManager] exposes any WiFi or Ethernet network. */
    public static final boolean hasWifiOrEthernet(ConnectivityManager connectivityManager) {
        Network[] networks = connectivityManager.getAllNetworks();
        networks.getClass();
        for (Network net : networks) {
            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(net);
            // In NetworkCapabilities, transport 1 is WiFi and 3 is Ethernet. Networks without
            // capabilities are skipped, and an empty network array returns false.
            if (caps != null && (caps.hasTransport(1) || caps.hasTransport(3))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Idempotent: only the first call has an effect. Tracks connectivity and requests the shared
     * [CastContext] when Google Play services are available.
     *
     * @param context any context; internally hoisted to the application context.
     */
    public final void init(Context context) {
        if (!initialized) {
            initialized = true;
            // Using the application context keeps the network callback and Cast context from
            // holding on to an Activity.
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            ConnectivityManager connectivityManager = applicationContext.getSystemService(ConnectivityManager.class);
            if (connectivityManager != null) {
                MutableStateFlowImpl state = routeInfoState;
                // Seeds the network flag right away so it holds a value before the first callback
                // fires.
                state.updateValue(null, SubtitleInfo.copy((SubtitleInfo) state.getValue(), null, null, false, hasWifiOrEthernet(connectivityManager), 15));
                try {
                    // A failing registration is ignored, leaving the seeded value without live
                    // updates from this callback.
                    connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback(this, connectivityManager));
                } catch (Throwable ignored) {
                }
            }

            // 0 is ConnectionResult.SUCCESS. On any other result no Cast context is requested.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == 0) {
                try {
                    // The context is delivered asynchronously on a new single-thread executor.
                    // Success goes to CastContextArrival, and failure is only logged.
                    Task<CastContext> task = CastContext.getSharedInstance(
                        applicationContext,
                        Executors.newSingleThreadExecutor()
                    );
                    ArgumentHolder holder = new CastContextArrival(applicationContext);
                    task.addOnSuccessListener(holder::invoke).addOnFailureListener(e -> Log.w("AETHER cast", "Cast context unavailable", e)).getClass();
                } catch (Exception e) {
                    // Cast framework is unavailable on this device - stay inert
                    Log.w("AETHER cast", "Cast framework unavailable", e);
                }
            }
        }
    }

    /** Messages for the user about casting (CastPlayer and the service post them). */
    public static final UserNotices messages = new UserNotices();

    /**
     * The session CastPlayer follows: it connects to each session published here and disconnects
     * on null. Nothing in this class publishes one yet.
     */
    public static final MutableStateFlow<CastSession> sessions = StateFlowKt.MutableStateFlow(null);

    /** The requests to restore the TV's volume (volumeEvents), as a cast player follows them (SuspendStepLambda kind 0). */
    public static final SharedFlow events = volumeFlowShared;
}
