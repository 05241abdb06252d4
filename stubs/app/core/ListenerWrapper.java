package app.core;

// Stand-in for media3's listener-and-handler pair of a source's event dispatcher: the handler the listener is called on (SourceRegistry, BaseSource).
public final class ListenerWrapper {
    public android.os.Handler handler;
    public SourceListener listener;
}
