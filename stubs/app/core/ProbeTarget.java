package app.core;

// Stand-in: what SwitchFunction1's last kind tests; it answers true for any target but a ProbeMarker.
public class ProbeTarget {
}
