package app.core;

/**
 * An entity that names itself by one key string, such as "album:&lt;id&gt;".
 */
public interface KeyedEntity {
    String getKey();
}
