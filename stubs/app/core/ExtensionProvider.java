package app.core;

// Stand-in: the type of CodecConstants' second provider list, which is empty (SwitchFactory kind 27).
public final class ExtensionProvider {
}
