package app.core;

// Stand-in for a page's load state under the name HomeScreenKt reads it by: every FeedState (Absent, Present, a
// LoadError) is one.
public interface MediaObserver extends MetadataSource {
}
