package app.core;

// Stand-in for a lifecycle library's subscription handle: what a resumed observer keeps until it pauses.
public interface Subscription {
}
