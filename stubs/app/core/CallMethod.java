package app.core;

// Stand-in for gRPC's MethodDescriptor: the called method's full name.
public final class CallMethod {
    public final String fullName;

    public CallMethod(String fullName) {
        this.fullName = fullName;
    }
}
