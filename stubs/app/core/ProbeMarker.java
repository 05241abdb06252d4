package app.core;

// Stand-in: the one kind of ProbeTarget SwitchFunction1's last kind answers false for.
public final class ProbeMarker extends ProbeTarget {
}
