package app.core;

/** Default values of the app's composition locals, by kind: 26, the AppContainer's, is null (none provided). */
public final class CodecProvider implements Callback {
    public final byte kind;

    public CodecProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 26) {
            return null;
        }
        throw new IllegalStateException("CodecProvider kind " + kind);
    }
}
