package app.core;

// Stand-in for protobuf-lite's GeneratedMessageLite under the name UnknownFieldsSchema casts to: MessageBase with the
// requests by number alone (4 a new mutable instance, 5 a new builder).
public abstract class LiteMessage extends MessageBase {
    public Object dispatch(int method) {
        return dynamicMethod(method, null);
    }

    public LiteMessage newMutableInstance() {
        return (LiteMessage) dispatch(4);
    }
}
