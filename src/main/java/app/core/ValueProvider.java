package app.core;

import java.util.Iterator;

public interface ValueProvider {
    Iterator iterator();

    Object transform(Object value);

    /** The value held under the key, made for the media type when there is none yet (EntryCache). */
    NamedValue getOrCreate(String key, String mediaType);
}
