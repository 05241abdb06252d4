package app.core;

/** FeatureFlagsProto's builder: the message it starts from (protobuf-lite's builder, as MessageBuilder is). */
public final class FeatureFlagsProtoBuilder extends MessageBuilder {
    public FeatureFlagsProtoBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
