/*
 * Immutable record of one play statistic: last-played time, play count and a JSON string. Equality
 * compares all three fields, and hashCode mixes the same three.
 */
package app.core;

public final class PlayStatEntry {
   public final long lastPlayed;
   public final int playCount;
   public final String json;

   public PlayStatEntry(long lastPlayed, int playCount, String json) {
      // Rejects a null json with NullPointerException before any field is set. hashCode relies on
      // this, since it calls json.hashCode() without a null check.
      json.getClass();
      this.playCount = playCount;
      this.lastPlayed = lastPlayed;
      this.json = json;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayStatEntry)) {
         return false;
      } else {
         PlayStatEntry entry = (PlayStatEntry)other;
         if (this.playCount != entry.playCount) {
            return false;
         } else if (this.lastPlayed != entry.lastPlayed) {
            return false;
         } else {
            return LayoutHelper.equalsNullSafe(this.json, entry.json);
         }
      }
   }

   @Override
   public final int hashCode() {
      int combined = StringHelpers.combineHash(Integer.hashCode(this.playCount) * 31, 31, this.lastPlayed);
      return this.json.hashCode() + combined;
   }

   @Override
   public final String toString() {
      return StringHelpers.appendAndBuild(new StringBuilder("PlayStatEntry(playCount=").append(this.playCount).append(", lastPlayed=").append(this.lastPlayed),
              ", json=", this.json, ")");
   }
}
