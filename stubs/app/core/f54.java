package app.core;

// Stand-in for Play services' API descriptor (the API a client is built for), under the name CacheKey, the key
// of one API client (its API, its options and an attribution tag), holds it by. Play services is not on this
// device. As a drag's velocity tracker (LambdaDispatcher kind 5) it holds the x (b) and y (c) axes' trackers (jd7).
public abstract class f54 {
    public Object b;
    public Object c;
}
