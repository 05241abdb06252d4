/*
 * Holds one shared, immutable empty set, so adding to it throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

/**
 * Shared empty collections.
 */
public final class CollectionDefaults {
    public static final Set EMPTY_SET = Collections.emptySet();

    private CollectionDefaults() {
    }
}
