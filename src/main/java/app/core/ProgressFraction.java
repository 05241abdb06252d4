/*
 * Returns a scroll fraction from the list state. While position.index is 0 or less, it is the
 * offset in pixels divided by 180 dp for kinds 0 and 1, or by 300 dp for any other kind, clamped
 * to 0..1; otherwise it is exactly 1. Where 180 dp converts to 540 px, an offset of 270 px yields
 * 0.5.
 */
package app.core;

public final class ProgressFraction implements ClickAction {
   public final byte kind;
   public final LazyListState scroll;
   public final PixelConverter converter;

   public ProgressFraction(LazyListState scroll, PixelConverter converter, byte kind) {
      super();
      this.kind = kind;
      this.scroll = scroll;
      this.converter = converter;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      float full = 1.0F;
      PixelConverter converter = this.converter;
      LazyListState scroll = this.scroll;
      switch (kind) {
         case 0:
             return ((IntStateHolder)scroll.position.index).getIntValue() <= 0
                ? MathUtils.clamp(((IntStateHolder)scroll.position.offset).getIntValue() / converter.dpToPx(180.0F), 0.0F, 1.0F)
                : full;
         case 1:
             return ((IntStateHolder)scroll.position.index).getIntValue() <= 0 ? MathUtils.clamp(((IntStateHolder)scroll.position.offset).getIntValue() / converter.dpToPx(180.0F), 0.0F, 1.0F) : full;
         default:
             return ((IntStateHolder)scroll.position.index).getIntValue() <= 0 ? MathUtils.clamp(((IntStateHolder)scroll.position.offset).getIntValue() / converter.dpToPx(300.0F), 0.0F, 1.0F) : full;
      }
   }
}
