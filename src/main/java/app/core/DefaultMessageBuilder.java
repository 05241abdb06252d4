package app.core;

public final class DefaultMessageBuilder extends z69 {
    public DefaultMessageBuilder(d79 messageBase) {
        super(messageBase);
    }
}
