/*
 * Immutable record of a file's origin, name and size in bytes, with no validation of any field.
 */
package app.core;

public final class FileRef {
   public final Origin origin;
   public final String name;
   public final long sizeBytes;

   public FileRef(Origin origin, String name, long sizeBytes) {
      this.origin = origin;
      this.name = name;
      this.sizeBytes = sizeBytes;
   }
}
