/*
 * Wrapper that hands the given store to StoreWrapperBase and adds no behaviour of its own.
 */
package app.core;

public final class PreferencesStoreWrapper extends StoreWrapperBase {
   public PreferencesStoreWrapper(WrappedStore store) {
      super(store);
   }
}
