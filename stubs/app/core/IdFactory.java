package app.core;

// Stand-in for the id source ComputeTask kind 23 draws a random UUID string for; callers use only the type.
public final class IdFactory {
}
