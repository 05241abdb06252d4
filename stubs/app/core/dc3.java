package app.core;

// Stand-in for a property reference (state::value) under its raw name, kind 0: reading it reads the state's value,
// so it serves as the lazy layout's item-provider lambda (the owner, name, signature and flags describe the property).
public final class dc3 implements s53 {
    public final Object receiver;

    public dc3(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        return ((ObservedState) receiver).getValue();
    }
}
