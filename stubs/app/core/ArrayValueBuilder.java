package app.core;

// Stand-in for the builder of Firestore's ArrayValue under the names ArrayRemoveTransform uses: the working message
// and its copy-on-write step.
public final class ArrayValueBuilder extends MessageBuilder {
    public MessageBase message;

    public ArrayValueBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
        this.message = this.instance;
    }

    /** Makes the working message editable (a frozen one is copied first). */
    public void copyOnWrite() {
        ensureMutable();
        this.message = this.instance;
    }
}
