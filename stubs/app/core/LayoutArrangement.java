package app.core;

// Stand-in for Compose's Arrangement as the shared variants name it (PreferencesCodec's variant 14 is Center by its name); nothing arranges through it here.
public interface LayoutArrangement {
}
