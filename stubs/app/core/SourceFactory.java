package app.core;

// Stand-in for the modifier node a text field's state update reads its locals from (LambdaDispatcher kind 1):
// imageSource is its layout node, null before it is attached.
public final class SourceFactory {
    public ChunkBuffer imageSource;
}
