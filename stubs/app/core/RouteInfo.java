// Stand-in for androidx.mediarouter's MediaRouter.RouteInfo under the raw names CastManager reads: one media
// route with its id, name, description, playback type (0 local, 1 remote), enabled flag and control categories.
package app.core;

import com.google.android.gms.cast.StandInReceiver;

import java.util.List;

public final class RouteInfo extends PlaybackSession {
    public final String routeId;
    public final String routeName;
    public final String description;
    public final int playbackType;
    public final boolean enabled;
    public final List<String> controlCategories;
    /** The receiver behind a Cast route; null for the phone's own. */
    public final StandInReceiver receiver;

    public RouteInfo(String routeId, String routeName, String description, int playbackType, boolean enabled, List<String> controlCategories) {
        this(routeId, routeName, description, playbackType, enabled, controlCategories, null);
    }

    public RouteInfo(String routeId, String routeName, String description, int playbackType, boolean enabled, List<String> controlCategories,
            StandInReceiver receiver) {
        super(routeId);
        this.receiver = receiver;
        this.routeId = routeId;
        this.routeName = routeName;
        this.description = description;
        this.playbackType = playbackType;
        this.enabled = enabled;
        this.controlCategories = controlCategories;
    }

    public void select() {
        MediaRouter.getGlobalRouter().selectRoute(this);
    }

    @Override
    public void setActive(boolean active) {
        if (active) select();
    }

    /** Whether the route offers one of the selector's control categories. */
    public boolean matches(RouteSelector selector) {
        for (String category : selector.controlCategories) {
            if (controlCategories.contains(category)) return true;
        }
        return false;
    }
}
