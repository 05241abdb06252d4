/*
 * Converts between dp, px and sp using the implementer's density and fontScale. dpToPx and pxToDp
 * are the base that the other defaults build on, including pairs of floats packed in one long.
 * Font scales of 1.03 or more use a converter from fb2.a when one exists, and otherwise plain
 * scaling by fontScale.
 */
package app.core;

import app.core.eb2;
import app.core.fb2;
import app.core.kx2;
import app.core.ww6;
import app.core.xw6;
import app.core.yw6;

public interface PixelConverter {
   float density();

   /** dpToPx under the name the draw and layer blocks call. */
   default float toPxFromDp(float dp) {
      return this.dpToPx(dp);
   }

   /** dpToRoundedPx under the name PaddedLayoutNode calls (Compose's roundToPx). */
   default int roundToPx(float value) {
      return this.dpToRoundedPx(value);
   }
   /**
    * Either infinity gives Integer.MAX_VALUE, even the negative one, and NaN rounds to 0. Density
    * 2.5 and 3.3 dp give 8.25, which rounds to 8.
    */
   default int dpToRoundedPx(float value) {
      value = this.dpToPx(value);
      return Float.isInfinite(value) ? Integer.MAX_VALUE : Math.round(value);
   }

   default long dpPackedToPx(long packed) {
      // Both halves NaN: the unspecified value, passed through unchanged
      long result = 9205357640488583168L;
      if (packed != 9205357640488583168L) {
         // The high 32 bits hold x's raw float bits and the low 32 bits hold y's.
         float x = this.dpToPx(Float.intBitsToFloat((int)(packed >> 32)));
         float y = this.dpToPx(Float.intBitsToFloat((int)(packed & 4294967295L)));
         // Masking the low half stops y's sign extension from overwriting x.
         result = (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
      }

      return result;
   }

   /**
    * Density 2 and 32 px give 16 dp, which is then converted to sp.
    */
   default long packedSpFromPx(float px) {
      return this.packedSpFromDp(this.pxToDp(px));
   }

   /**
    * The result is in pixels: spToPx's value times density, so 14 sp at fontScale 1 and density 2
    * give 28.
    */
   default float spToDp(long sp) {
      if (!yw6.a(ww6.b(sp), 4294967296L)) {
         kx2.b("Only Sp can convert to Px");
      }

      return this.dpToPx(this.spToPx(sp));
   }

   float fontScale();

   default float intPxToDp(int px) {
      return (float)px / this.density();
   }

   default float spToPx(long sp) {
      if (!yw6.a(ww6.b(sp), 4294967296L)) {
         kx2.b("Only Sp can convert to Px");
      }

      float[] scaleTable = fb2.a_3;
      // Large font scales use a non-linear converter when one is available
      if (this.fontScale() >= 1.03F) {
         eb2 converter = fb2.a(this.fontScale());
         // Without a converter for this scale it falls back to linear scaling, as below 1.03.
         if (converter == null) {
            return ww6.c(sp) * this.fontScale();
         } else {
            return converter.b(ww6.c(sp));
         }
      } else {
         return ww6.c(sp) * this.fontScale();
      }
   }

   default long pxPackedToDp(long packed) {
      long result = 9205357640488583168L;
      // Packing goes through EffectHelper.pack rather than the inline packing used by
      // dpPackedToPx.
      if (packed != 9205357640488583168L) {
         float x = this.pxToDp(Float.intBitsToFloat((int)(packed >> 32)));
         float y = this.pxToDp(Float.intBitsToFloat((int)(packed & 4294967295L)));
         result = EffectHelper.pack(x, y);
      }

      return result;
   }

   /**
    * Reverses spToPx's scaling, so 16 dp at fontScale 2 gives 8, tagged with the unit constant
    * that spToPx checks.
    */
   default long packedSpFromDp(float dp) {
      float[] scaleTable = fb2.a_3;
      long result;
      if (this.fontScale() >= 1.03F) {
         eb2 converter = fb2.a(this.fontScale());
         result = xw6.g(converter != null ? converter.a(dp) : dp / this.fontScale(), 4294967296L);
      } else {
         result = xw6.g(dp / this.fontScale(), 4294967296L);
      }

      return result;
   }

   default float pxToDp(float px) {
      return px / this.density();
   }

   /** dp to px under the name HomeScreenKt2 calls. */
   default float toPx(float dp) {
      return this.dpToPx(dp);
   }

   /** px to dp (HomeScreenKt2's window height). */
   default float toDp(int px) {
      return px / this.density();
   }

   /** dpToPx under the name DispatchThunk kind 0 calls. */
   default float toPixels(float dp) {
      return this.dpToPx(dp);
   }

   default float dpToPx(float dp) {
      return this.density() * dp;
   }
}
