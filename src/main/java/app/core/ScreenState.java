package app.core;

/**
 * A browse page's load state as DispatchLambda's kind 15 reads it: LoadingState, FailedState or the
 * LoadedState (the kinds of BaseSingleton); a MetadataSource, the page blocks' name for it.
 */
public interface ScreenState extends MetadataSource {
}
