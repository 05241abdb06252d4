package app.core;

// Stand-in for Compose's staticCompositionLocalOf(defaultFactory) (the byte is the call's default-arguments mask).
public final class SingleFlowAdapter extends CompositionLocalKey {
    public SingleFlowAdapter(Callback defaultFactory, byte defaults) {
        super(defaultFactory);
    }
}
