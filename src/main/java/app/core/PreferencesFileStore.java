/*
 * File store for preferences that passes its configuration straight to FileStoreBase and adds no
 * behaviour of its own.
 */
package app.core;

public final class PreferencesFileStore extends FileStoreBase {
   public PreferencesFileStore(FileStoreConfig config) {
      super(config);
   }
}
