package app.core;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;

/**
 * The app's Tink keys (AesKeyHandle, PageRef): a key of the served Tink with its parameters. These keys carry no id
 * requirement of their own unless they give a count, and a key equals only itself. A key that returns its
 * parameters through getSource (PageRef) hands them to Tink's getParameters.
 */
public abstract class BaseModel extends Key {
    public SourceModel getSource() {
        return null;
    }

    public Integer getCount() {
        return null;
    }

    @Override
    public Parameters getParameters() {
        return (Parameters) getSource();
    }

    @Override
    public Integer getIdRequirementOrNull() {
        return getCount();
    }

    @Override
    public boolean equalsKey(Key other) {
        return this == other;
    }
}
