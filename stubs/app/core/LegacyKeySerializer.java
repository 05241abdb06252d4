package app.core;

// Stand-in for Tink's ParametersParser as AesSivProtoSerialization makes it: the type URL it reads and the function
// that parses it.
public final class LegacyKeySerializer {
    public final String typeUrl;
    public final LegacyKeyFunction function;

    public LegacyKeySerializer(String typeUrl, LegacyKeyFunction function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
