package app.core;

/** Knows the packed size of a block of each size. */
public interface BlockSizeSource {
    long sizeAt(int blockSize);
}
