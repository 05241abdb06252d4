package app.core;

// Stand-in for Play services' API descriptor (the API a client is built for), under the name CacheKey, the key
// of one API client (its API, its options and an attribution tag), holds it by. Play services is not on this
// device; nothing reads a member of it.
public abstract class f54 {
}
