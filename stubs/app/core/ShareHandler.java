package app.core;

// Stand-in for the value AsyncContinuation keeps across DrawPath.resume's suspension (its L$0); no file shows its
// members.
public final class ShareHandler {
}
