package app.core;

// Stand-in for protobuf's ProtobufList under the name the primitive lists implement (ProtoList here).
public interface ListLike extends ProtoList {
}
