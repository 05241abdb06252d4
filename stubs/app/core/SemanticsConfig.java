package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Compose's SemanticsConfiguration: a node's semantics properties and actions by key.
public final class SemanticsConfig {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
}
