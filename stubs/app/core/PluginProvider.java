package app.core;

// Stand-in: the one plug-in provider CodecConstants' first list holds (SwitchFactory kind 26); for each, kind 9
// registers the network client under ProvidedService.
public final class PluginProvider {
}
