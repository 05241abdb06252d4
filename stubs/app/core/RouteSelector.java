// Stand-in for androidx.mediarouter's MediaRouteSelector: the control categories a wanted route must offer.
package app.core;

import java.util.List;

public final class RouteSelector {
    public final List<String> controlCategories;

    public RouteSelector(List<String> controlCategories) {
        this.controlCategories = controlCategories;
    }
}
