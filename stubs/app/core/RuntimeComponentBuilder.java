package app.core;

import android.content.Context;

// Stand-in for the transport runtime's component builder (TransportRegistry.initialize): takes the app's context and builds the component.
public final class RuntimeComponentBuilder {
    public Context context;

    public RuntimeComponent build() {
        StateChecks.checkState(context != null, "context must be set");
        return new RuntimeComponent(context);
    }
}
