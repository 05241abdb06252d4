/*
 * A single-method contract: transform takes a search source, an artist source and a continuation,
 * and returns an Object.
 */
package app.core;

public interface SuspendTransform extends Valued {
    Object transform(SearchSource source, ArtistSource artist, ContinuationBase continuation);
}
