/*
 * Single-method supplier of a SyncConfig.
 */
package app.core;

public interface ProviderHolder2 {
    app.core.SyncConfig provide();
}
