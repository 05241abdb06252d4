/*
 * Value type holding tag and variant sets plus an Explicitness, whose equality, hash and text are
 * all built from those three fields.
 */
package app.core;

import java.util.LinkedHashSet;

public final class VersionInfo {
   public final Explicitness explicitness;
   public final LinkedHashSet tags;
   public final LinkedHashSet variants;

   public VersionInfo(LinkedHashSet tags, LinkedHashSet variants, Explicitness explicitness) {
      this.tags = tags;
      this.variants = variants;
      this.explicitness = explicitness;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (!(other instanceof VersionInfo)) {
            result = false;
         } else {
            VersionInfo otherVersion = (VersionInfo)other;
            // The sets compare by content and ignore insertion order, while explicitness is
            // compared with ==. Both sets must be non-null.
            if (!this.tags.equals(otherVersion.tags) || !this.variants.equals(otherVersion.variants) || this.explicitness != otherVersion.explicitness) {
               result = false;
            } else {
               result = true;
            }
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int hash = this.tags.hashCode();
      // Combines as (tags*31 + variants)*31 + explicitness, so hashes 1 and 2 with a null
      // explicitness give 1023.
      hash = (hash * 31 + this.variants.hashCode()) * 31;
      Explicitness explicitness = this.explicitness;
      int explicitnessHash;
      // Only explicitness is guarded against null, and a null one contributes 0.
      if (explicitness == null) {
         explicitnessHash = 0;
      } else {
         explicitnessHash = explicitness.hashCode();
      }

      return hash + explicitnessHash;
   }

   @Override
   public final String toString() {
      LinkedHashSet tags = this.tags;
      LinkedHashSet variants = this.variants;
      Explicitness explicitness = this.explicitness;
      // Prints as Version(tags=[...], variants=[...], explicitness=...), using each set's own
      // toString.
      StringBuilder builder = new StringBuilder("Version(tags=");
      builder.append(tags);
      builder.append(", variants=");
      builder.append(variants);
      builder.append(", explicitness=");
      builder.append(explicitness);
      builder.append(")");
      return builder.toString();
   }
}
