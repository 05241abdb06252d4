/*
 * Identifies an offline album by name, with the key "offline-album:" plus the album. Equality and
 * hash depend only on the album.
 */
package app.core;

public final class OfflineAlbumKey implements KeyProvider {
   public final String album;
   public final String key;

   public OfflineAlbumKey(String album) {
      super();
      this.album = album;
      // The key is fixed at construction; for example, album "Blue" gives "offline-album:Blue".
      this.key = "offline-album:".concat(album);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OfflineAlbumKey)) {
         return false;
      } else {
         return this.album.equals(((OfflineAlbumKey)other).album);
      }
   }

   @Override
   public final String getKey() {
      return this.key;
   }

   @Override
   public final int hashCode() {
      return this.album.hashCode();
   }

   @Override
   public final String toString() {
      return "OfflineAlbum(album=" + this.album + ")";
   }
}
