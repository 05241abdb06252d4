package app.core;

// Stand-in for Compose's TextInputService (the service a focused field opens its input session with), under the name FeedRenderLambda's focus handler (kind 0) holds it by.
public interface ViewModel {
}
