package app.core;

/** FeatureFlagsProto's limit field: a message of its own, whose fields are in the schema the code hides. */
public final class LimitConfig extends MessageBase {
}
