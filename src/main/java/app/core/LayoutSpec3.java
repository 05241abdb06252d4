/*
 * Immutable bundle of an id, a TextConfig and integer sizes, paddings, gravity, indent, line
 * limits, flags and ellipsis, plus a float line spacing.
 */
package app.core;

public final class LayoutSpec3 {
   public final int id;
   public final TextConfig config;
   public final int width;
   public final int height;
   public final int paddingStart;
   public final int paddingEnd;
   public final int gravity;
   public final int indent;
   public final float lineSpacing;
   public final int maxLines;
   public final int minLines;
   public final int flags;
   public final int ellipsis;

   /**
    * Stores every argument as given with no range checks, so values such as minLines above
    * maxLines pass through unchanged.
    */
   public LayoutSpec3(int id, TextConfig config, int width, int height, int paddingStart, int paddingEnd, int gravity, int indent, float lineSpacing, int maxLines, int minLines, int flags, int ellipsis) {
      this.id = id;
      this.config = config;
      this.width = width;
      this.height = height;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.gravity = gravity;
      this.indent = indent;
      this.lineSpacing = lineSpacing;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.flags = flags;
      this.ellipsis = ellipsis;
   }
}
