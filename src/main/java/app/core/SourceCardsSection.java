package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The Settings list's source cards (an item of the list body): one
 * AudioStatusScreensKt.SourceStatusCard for each stored source address, with its live source (none while it isn't
 * reachable), its stored choices and the audio route. "Try Again" loads it again, a choice is stored, "Allow
 * Headphones" reads the route again once answered, and "Remove" is ActionTask's kind 1.
 */
public final class SourceCardsSection implements TriFunction {
    public final AppContainer container;
    public final LayoutProvider scope;
    public final SettableValue sourceAddresses;
    public final SettableValue sources;
    public final SettableValue sourceSettings;
    public final SettableValue route;

    public SourceCardsSection(AppContainer container, LayoutProvider scope, SettableValue sourceAddresses, SettableValue sources,
            SettableValue sourceSettings, SettableValue route) {
        this.container = container;
        this.scope = scope;
        this.sourceAddresses = sourceAddresses;
        this.sources = sources;
        this.sourceSettings = sourceSettings;
        this.route = route;
    }

    @Override
    public Object invoke(Object itemScope, Object composerObj, Object changed) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        PrefsStore prefs = container.mediaStore;
        Callback rereadRoute = () -> {
            AudioRouteDetector.updateRoute();
            return kotlin.Unit.INSTANCE;
        };
        for (Object item : (List) sourceAddresses.getValue()) {
            String address = (String) item;
            String id = StreamSource.Companion.addonId(address);
            StreamSource live = null;
            for (Object source : (List) sources.getValue()) {
                if (source instanceof StreamSource && id.equals(((StreamSource) source).getId())) {
                    live = (StreamSource) source;
                }
            }
            Map choices = (Map) ((Map) sourceSettings.getValue()).get(address);
            composer.startGroup(address.hashCode());
            AudioStatusScreensKt.SourceStatusCard(address, live, choices == null ? Collections.emptyMap() : choices, (AudioRouteState) route.getValue(),
                    new SourceChoiceAction(prefs, address), new SourceRetryAction(scope, address, container), rereadRoute,
                    new ActionTask(prefs, address, container, (byte) 1), (at0) composer, 0);
            composer.end(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
