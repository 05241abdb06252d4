package app.core;

// Stand-in for protobuf's failure when an unrecognized enum value is set on a message.
public final class ProtoEnumErrors {
    private ProtoEnumErrors() {
    }

    public static void unrecognized() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
