/*
 * Graphics-layer block for a shape morph, driven by a fraction and a size read from its suppliers
 * on each call. Mode 0 shapes, clips and fades the layer during the early part of the morph; any
 * other mode scales and moves it from its start bounds to the current bounds once the fraction
 * passes 0.38. Both read the current bounds from layout.boundsAt.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShapeMorphFunction implements ComposeFunction, Function1 {
   public final byte mode;
   public final ClickAction fractionSupplier;
   public final MorphGeometry layout;
   public final ClickAction sizeSupplier;

   public ShapeMorphFunction(ClickAction fractionSupplier, MorphGeometry layout, ClickAction sizeSupplier, byte mode) {
      this.mode = mode;
      this.fractionSupplier = fractionSupplier;
      this.layout = layout;
      this.sizeSupplier = sizeSupplier;
   }

   @Override
   public final Object invoke(Object value) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ClickAction sizeSupplier = this.sizeSupplier;
      MorphGeometry layout = this.layout;
      ClickAction fractionSupplier = this.fractionSupplier;
      Animatable3 scope = (Animatable3)value;
      float fraction;
      Point2 bounds;
      switch (mode) {
         case 0:
            scope.getClass();
            fraction = ((Number)fractionSupplier.invoke()).floatValue();
            if (fraction <= 0.0F) {
               return unit;
            }

            bounds = layout.boundsAt(fraction, (Point2)sizeSupplier.invoke());
            float radius;
            // Up to 0.38 the corner radius eases from layout.startRadius toward half the start
            // bounds' height, so fraction 0.19 feeds 0.5 into the easing curve; past that, the
            // radius is half the current bounds' height.
            if (fraction <= 0.38F) {
               radius = layout.startRadius;
               Point2 start = layout.startBounds;
               radius = Interpolation.lerp(radius, (start.bottom - start.top) / 2.0F, Easings.curve.transform(MathUtils.clamp(fraction / 0.38F, 0.0F, 1.0F)));
            } else {
               radius = (bounds.bottom - bounds.top) / 2.0F;
            }

            scope.setShape(new ScaledShader(radius, bounds));
            scope.setClip(true);
            // Opacity stays 1 until fraction 0.41, then falls linearly to 0 at 0.63; fraction 0.52
            // gives 1 - 0.11 / 0.22 = 0.5.
            scope.setAlpha(1.0F - MathUtils.clamp((fraction - 0.38F - 0.03F) / 0.22F, 0.0F, 1.0F));
            break;
         default:
            scope.getClass();
            fraction = ((Number)fractionSupplier.invoke()).floatValue();
            if (fraction <= 0.38F) {
               return unit;
            }

            bounds = layout.boundsAt(fraction, (Point2)sizeSupplier.invoke());
            Point2 start = layout.startBounds;
            // The scale uses heights only and applies to both axes: a start height of 100 and a
            // current height of 150 give 1.5.
            float scale = (bounds.bottom - bounds.top) / (start.bottom - start.top);
            scope.setScaleX(scale);
            scope.setScaleY(scale);
            // both coordinates are packed into one long: x in the high half, y in the low half
            scope.setTransformOrigin(ProtoLyricsUtil.packFloatPair(Float.intBitsToFloat((int)(start.topLeft() >> 32)) / Float.intBitsToFloat((int)(scope.getSize() >> 32)), Float.intBitsToFloat((int)(start.topLeft() & 4294967295L)) / Float.intBitsToFloat((int)(scope.getSize() & 4294967295L))));
            // Translation is the current top-left minus the start top-left, shifting the layer
            // from its start corner to the current one.
            scope.setTranslationX(Float.intBitsToFloat((int)(bounds.topLeft() >> 32)) - Float.intBitsToFloat((int)(start.topLeft() >> 32)));
            scope.setTranslationY(Float.intBitsToFloat((int)(bounds.topLeft() & 4294967295L)) - Float.intBitsToFloat((int)(start.topLeft() & 4294967295L)));
      }

      return unit;
   }
}
