/*
 * Value holding plain lyric lines and a credit; equality, hash and string form are all built from
 * both fields.
 */
package app.core;

import java.util.List;

public final class UntimedLyrics implements LineSet {
   public final String credit;
   public final List<String> lines;

   public UntimedLyrics(List lines, String credit) {
      super();
      // Rejects a null credit with NullPointerException; lines is stored without any check.
      credit.getClass();
      this.lines = lines;
      this.credit = credit;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UntimedLyrics) {
            UntimedLyrics lyrics = (UntimedLyrics)other;
            if (!this.lines.equals(lyrics.lines) || !LayoutHelper.equalsNullSafe(this.credit, lyrics.credit)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Computed as the credit's hash plus 31 times the lines' hash, so messages equal in both
      // fields hash alike.
      return this.credit.hashCode() + this.lines.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Untimed(lines=");
      builder.append(this.lines);
      builder.append(", credit=");
      builder.append(this.credit);
      builder.append(")");
      return builder.toString();
   }
}
