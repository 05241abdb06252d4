package app.core;

/**
 * Declares nothing of its own, so all state and behaviour come from Tink's HybridParameters.
 */
public abstract class AbstractBase extends com.google.crypto.tink.hybrid.HybridParameters {
}
