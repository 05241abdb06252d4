package app.core;

// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal (how a row spaces its children).
public interface ScrollHandler {
    /** As the scroll scope an animated scroll runs in (DispatchLambda2 kind 11): scrollBy, answering the consumed part. */
    default float consume(ArtistState scope, float delta) {
        return scope.scrollBy(delta);
    }

}
