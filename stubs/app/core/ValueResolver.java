package app.core;

// Stand-in for a library's value resolver: the value under a key, or null when it has none.
public interface ValueResolver {
    String resolve(String key, String fallback);
}
