package app.core;

// Stand-in for Compose's PlatformMagnifierFactory: the magnifier node builds android's Magnifier itself and only holds it.
public final class MagnifierFactory {
}
