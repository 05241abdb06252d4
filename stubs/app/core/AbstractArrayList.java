package app.core;

// Stand-in for protobuf's AbstractProtobufList under the name the primitive lists extend: mutable or frozen from the start.
public abstract class AbstractArrayList extends BaseMutableList {
    protected AbstractArrayList(boolean mutable) {
        this.mutable = mutable;
    }
}
