package app.core;

import java.util.HashMap;

// Stand-in for Firebase's JSON encoder builder as AppInfoProvider fills it: an encoder per class, and whether a
// class without one is an error (strict).
public final class ModuleBuilder {
    public final HashMap<Class, Object> encoders = new HashMap<>();
    public boolean strict;

    public void register(Class type, Object encoder) {
        encoders.put(type, encoder);
    }
}
