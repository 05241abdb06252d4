package app.core;

public final class MessageWrapper2 extends MessageBuilderBase {
    public MessageWrapper2(GeneratedMessageBase proto) {
        super(proto);
    }
}
