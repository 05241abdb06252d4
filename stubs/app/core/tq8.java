package app.core;

// Written from its one caller (AudioBufferHolder.pool, under its raw name): a pool of audio buffers made
// with its size and option; no file takes a buffer from it, so it keeps only what it is made with.
public final class tq8 {
    public final int capacity;
    public final ParameterOption option;

    public tq8(int capacity, ParameterOption option) {
        this.capacity = capacity;
        this.option = option;
    }
}
