package app.core;

// Stand-in for Guava's futures that are completed from another future (its output side), as CancelTask takes them.
public abstract class ChainedFuture extends BaseFuture {
}
