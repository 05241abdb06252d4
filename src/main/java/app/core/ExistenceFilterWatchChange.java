/*
 * Immutable watch change that pairs a target id with its existence filter and prints both in
 * toString.
 */
package app.core;

public final class ExistenceFilterWatchChange extends WatchChange {
   public final int targetId;
   public final JsonBuffer existenceFilter;

   public ExistenceFilterWatchChange(int targetId, JsonBuffer existenceFilter) {
      this.targetId = targetId;
      this.existenceFilter = existenceFilter;
   }

   @Override
   public final String toString() {
      // Output looks like ExistenceFilterWatchChange{targetId=3, existenceFilter=...}, with the
      // filter shown through its own toString.
      StringBuilder builder = new StringBuilder("ExistenceFilterWatchChange{targetId=");
      builder.append(this.targetId);
      builder.append(", existenceFilter=");
      builder.append(this.existenceFilter);
      builder.append('}');
      return builder.toString();
   }
}
