package a.o;

import java.util.List;

// Stand-in for protobuf-lite's Internal.ProtobufList under the raw name ProtoArrayList implements: a list whose d(capacity)
// makes a mutable copy.
public interface sz2 extends List {
    sz2 d(int capacity);

    /** d under the name AnimationUtilsKt's mutableListField calls it by. */
    default sz2 copyWithCapacity(int capacity) {
        return d(capacity);
    }
}
