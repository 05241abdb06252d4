package app.core;

// Stand-in for the argument values a pipeline stage's request carries, in order (QueryPipeline.toProto).
public class ValueList implements Iterable<ProtoValue> {
    public final java.util.ArrayList<ProtoValue> values = new java.util.ArrayList<>();

    @Override
    public java.util.Iterator<ProtoValue> iterator() {
        return values.iterator();
    }
}
