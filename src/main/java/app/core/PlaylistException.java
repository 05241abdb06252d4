/*
 * Subclasses CodedException, passing message, cause and int unchanged to super.
 */
package app.core;

public final class PlaylistException extends CodedException {

    public PlaylistException(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
