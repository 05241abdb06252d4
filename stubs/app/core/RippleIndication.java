package app.core;

// Stand-in for Compose's ripple indication: it only draws a press, which the UI stand-in does not.
public final class RippleIndication {
}
