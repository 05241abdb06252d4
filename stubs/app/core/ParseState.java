package app.core;

// Stand-in for protobuf's ArrayDecoders.Registers as ProtoWireUtil's readers fill it: the last int, long or message
// read, and how deep the nested messages go.
public final class ParseState {
    public int intValue;
    public long longValue;
    public Object message;
    public int depth;
}
