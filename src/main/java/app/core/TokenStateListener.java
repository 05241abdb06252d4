package app.core;

/**
 * Told of each installation entry the token fetch reaches, or of its failure; true when the listener is done.
 */
public interface TokenStateListener {
    boolean onResult(TokenEntry entry);

    boolean onFailure(Exception failure);
}
