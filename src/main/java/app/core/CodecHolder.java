package app.core;

public abstract class CodecHolder {
    public static final SingleFlowAdapter CODEC = new SingleFlowAdapter(new ProviderFactory((byte) 9), (byte) 0);
}
