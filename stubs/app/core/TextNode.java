package app.core;

// Stand-in for protobuf's GeneratedMessageLite.Builder under the name some message builders extend: the builder
// MessageReference, over the generated message it fills.
public abstract class TextNode extends MessageReference {
    protected TextNode(GeneratedMessageBase message) {
        super(message);
    }

    /** Makes the working message editable (a frozen one is copied first). */
    public final void copyOnWrite() {
        ensureMutable();
    }
}
