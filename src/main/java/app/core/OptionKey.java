package app.core;

/** A named key of a call's options (GrpcStubConstants.STUB_TYPE). */
public final class OptionKey {
    public final String name;

    public OptionKey(String name, byte kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
