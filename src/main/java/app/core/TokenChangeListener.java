package app.core;

/**
 * Told when the signed-in user's id token changes (registered through
 * IdentityProvider.addIdTokenListener). The files call no members on it, so it declares none.
 */
public interface TokenChangeListener {
}
