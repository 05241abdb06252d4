package app.core;

/**
 * An entity that names itself by one key string, such as "album:&lt;id&gt;"; it opens as a page of
 * the main screen (a Route).
 */
public interface KeyedEntity extends Route {
    @Override
    String getKey();
}
