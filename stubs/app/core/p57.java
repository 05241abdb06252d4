package app.core;

// Stand-in for the content a cached layer was recorded from (LambdaDispatcher kind 7 re-records when it changes).
public interface p57 {
}
