package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the JSON encoder that Firebase's encoder builder makes (kind 13): the encoders it was given, fixed.
public final class ModuleHolder {
    public final Map<Class, Object> encoders;
    public final boolean strict;
    public final byte kind;

    public ModuleHolder(ModuleBuilder builder, byte kind) {
        this.encoders = java.util.Collections.unmodifiableMap(new HashMap<>(builder.encoders));
        this.strict = builder.strict;
        this.kind = kind;
    }
}
