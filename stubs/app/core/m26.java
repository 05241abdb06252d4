package app.core;

// Stand-in for Compose's SemanticsPropertyReceiver under its raw name: a(key, value) sets a property (ActionSink is one).
public interface m26 {
    void a(Tag key, Object value);
}
