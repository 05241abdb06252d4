package app.core;

// Stand-in for protobuf-lite's Internal.IntList: a repeated int field.
public interface IntProtoList extends ProtoList {
    void addInt(int value);

    int getInt(int index);
}
