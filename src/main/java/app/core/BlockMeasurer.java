package app.core;

/** Gives the packed size of a block of the given size in its context. */
public interface BlockMeasurer {
    long measure(BlockContext context, int blockSize);
}
