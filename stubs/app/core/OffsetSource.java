package app.core;

// Stand-in for the source an OffsetState (ComputeTask kind 1) reads its offset from; callers use only the type.
public interface OffsetSource {
}
