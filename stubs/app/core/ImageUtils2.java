package app.core;

// Stand-in for a node updater (Key2) under the name HomeScreenKt holds ImageUtils' SET_ updaters by; HandlerVariant is one.
public interface ImageUtils2 extends Key2 {
}
