package app.core;

import android.os.Bundle;

// Stand-in for Firebase's AnalyticsConnector.AnalyticsConnectorListener: a listener the analytics connector tells of a
// message by its id (2: an event it registered for by name, 3: any event) with the message's bundle.
public interface MessageSink {
    void send(int id, Bundle bundle);
}
