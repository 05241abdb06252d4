package app.core;

public abstract class CodecHolder {
    public static final SingleFlowAdapter CODEC = new SingleFlowAdapter(new ProviderFactory((byte) 9), (byte) 0);
    /** The local Header's kind 1 reads (a CodecSetting); no screen provides it and no file shows its default. */
    public static final CompositionLocalKey display = new CompositionLocalKey(() -> new CodecSetting(0L));
}
