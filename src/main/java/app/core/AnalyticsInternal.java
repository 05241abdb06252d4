/*
 * Contract for an analytics backend. It covers default event parameters, user properties read by
 * origin and name, and logging events with or without an explicit origin. It also covers listeners
 * registered by name, event-id generation, and reporting the screen, app-instance and app
 * identifiers.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsInternal {
    void setDefaultEventParameters(Bundle parameters);

    List getUserProperties(String origin, String name);

    int getMaxUserProperties(String origin);

    Map getUserPropertiesMap(String origin, String name, boolean includeInternal);

    void logEventWithOrigin(String origin, String name, Bundle params);

    void logEvent(String origin, String name, Bundle params);

    void registerListener(String name);

    void unregisterListener(String name);

    long generateEventId();

    String getScreenName();

    String getScreenClass();

    String getAppInstanceId();

    String getAppId();
}
