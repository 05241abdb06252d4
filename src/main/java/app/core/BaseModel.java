package app.core;

import com.google.crypto.tink.Key;

/**
 * The app's Tink keys (AesKeyHandle): a key of the served Tink with its parameters. These keys carry no id
 * requirement of their own, and a key equals only itself.
 */
public abstract class BaseModel extends Key {
    @Override
    public Integer getIdRequirementOrNull() {
        return null;
    }

    @Override
    public boolean equalsKey(Key other) {
        return this == other;
    }
}
