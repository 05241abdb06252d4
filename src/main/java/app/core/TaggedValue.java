/*
 * Small value whose kind 0 prints as the label in braces followed by the flag.
 */
package app.core;

public final class TaggedValue {
   public final byte kind;
   public final String label;
   public final boolean enabled;

   public TaggedValue(byte kind, String label, boolean enabled) {
      this.kind = kind;
      this.label = label;
      this.enabled = enabled;
   }

   @Override
   public String toString() {
      switch (kind) {
         case 0: {
            String label = this.label;
            // Example: label "eq" with enabled true prints "{eq}true", and a null label prints as
            // "{null}". Other kinds use Object.toString.
            int length = String.valueOf(label).length();
            return new StringBuilder(length + 7).append("{").append(label).append("}").append(this.enabled).toString();
         }
         default:
            return super.toString();
      }
   }
}
