package app.core;

public final class DefaultState extends BaseState {
    public static final DefaultState INSTANCE = new DefaultState();
}
