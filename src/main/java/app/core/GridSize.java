/*
 * Immutable pair of row and column counts with value equality, so sizes with the same counts
 * compare equal and hash alike.
 */
package app.core;

public final class GridSize {
   public final int rowCount;
   public final int columnCount;

   public GridSize(int rowCount, int columnCount) {
      this.rowCount = rowCount;
      this.columnCount = columnCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GridSize)) {
         return false;
      } else {
         GridSize size = (GridSize)other;
         if (this.rowCount != size.rowCount) {
            return false;
         } else {
            return this.columnCount == size.columnCount;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computed as columnCount + 31 * rowCount; for example, 2 rows and 3 columns give 65.
      return Integer.hashCode(this.columnCount) + Integer.hashCode(this.rowCount) * 31;
   }

   @Override
   public final String toString() {
      // The text is labelled CollectionInfo, not GridSize.
      return MessageFormat2.concat("CollectionInfo(rowCount=", this.rowCount, ", columnCount=", this.columnCount, ")");
   }
}
