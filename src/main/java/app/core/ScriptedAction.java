/*
 * One callback class whose mode byte selects one of many small behaviors, each of which calls the
 * stored ClickAction. Some modes only forward the call. Others use its result to set rotation,
 * alpha or camera distance on a graphics layer, draw lines, rectangles or a gradient, or build a
 * cached background. The argument is cast to a type fixed by the mode, so a mismatched argument
 * throws ClassCastException. Modes 9 and 16 return their own results, and every other mode returns
 * Unit.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;

public final class ScriptedAction implements de2 {
    public final byte mode;
    public final ClickAction action;

    public ScriptedAction(ClickAction action, byte mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        // This alpha is used when the action returns false in the alpha-toggle modes.
        float fullAlpha = 1.0f;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ClickAction action = this.action;
        switch (mode) {
            case 0: {
                // Modes 0, 5, 6 and 18 cast the argument to Offset, then run the action and
                // discard its value.
                Offset value = (Offset) obj;
                action.invoke();
                return unit;
            }
            case 1: {
                // Mode 1 only checks for a FrameCallback argument and runs the action.
                FrameCallback frame = (FrameCallback) obj;
                action.invoke();
                return unit;
            }
            case 2: {
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                // Tilts the layer by -11 per unit of the action's number, so 0.5 gives rotationX
                // -5.5. The origin (0.5, 1) is the bottom center, so the tilt pivots on the bottom
                // edge.
                layer.setRotationX(-((Number) action.invoke()).floatValue() * 11.0f);
                layer.setTransformOrigin(ProtoLyricsUtil.packFloatPair(0.5f, 1.0f));
                // The camera distance is 12 times the layer's density.
                layer.setCameraDistance(layer.getDensity() * 12.0f);
                return unit;
            }
            case 3: {
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                // A true result sets the alpha to 0, and false sets it to 1.0. Modes 4 and 7 behave the
                // same way.
                layer.setAlpha(((Boolean) action.invoke()).booleanValue() ? 0.0f : fullAlpha);
                return unit;
            }
            case 4: {
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                layer.setAlpha(((Boolean) action.invoke()).booleanValue() ? 0.0f : fullAlpha);
                return unit;
            }
            case 5: {
                Offset value = (Offset) obj;
                action.invoke();
                return unit;
            }
            case 6: {
                Offset value = (Offset) obj;
                action.invoke();
                return unit;
            }
            case 7: {
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                layer.setAlpha(((Boolean) action.invoke()).booleanValue() ? 0.0f : fullAlpha);
                return unit;
            }
            case 8: {
                DrawScope scope = (DrawScope) obj;
                scope.getClass();
                long baseColor = Color2.PRIMARY_TEXT;
                // Lines use 0.95 alpha when the action's number is above 0.5 and 0.45 otherwise,
                // so exactly 0.5 gets 0.45.
                long lineColor = ColorValue.withAlpha(((Number) action.invoke()).floatValue() > 0.5f ? 0.95f : 0.45f, baseColor);
                // A 1.2 dp stroke, converted to pixels.
                float strokeWidth = scope.dpToPx(1.2f);
                for (int i = 0; i < 3; i++) {
                    // Three horizontal lines at the top, middle and bottom of the area
                    float y = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * ((float) i) / 2.0f;
                    // Each line runs from x=0 to the full width at height y. With a height of 100,
                    // y takes the values 0, 50 and 100.
                    DrawDefaults.drawLine(scope, lineColor, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)))) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L), strokeWidth, 480);
                }
                return unit;
            }
            case 9: {
                DrawShape cacheScope = (DrawShape) obj;
                cacheScope.getClass();
                // The medium corner outline is computed once at the owner's size, density and
                // layout direction, and then handed to the draw callback.
                ShapeOutline outline = CornerShapes.MEDIUM.createOutline(cacheScope.owner.getSize(), cacheScope.owner.getDensity(), cacheScope.owner.getLayoutDirection());
                // Returns the result of drawBehind with a DispatchLambda3 in mode 10 that holds
                // the action and the outline, not Unit.
                return cacheScope.drawBehind(new DispatchLambda3(action, outline, (byte) 10));
            }
            case 10: {
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                // Mode 10 sets rotationZ directly to the action's number.
                layer.setRotationZ(((Number) action.invoke()).floatValue());
                return unit;
            }
            case 11: {
                DrawScope scope = (DrawScope) obj;
                scope.getClass();
                // Mode 11 fills the area with Color2.fill only when the action returns false. Mode
                // 12 below does the reverse and draws a gradient otherwise.
                if (!((Boolean) action.invoke()).booleanValue()) {
                    DrawDefaults.drawRect(scope, Color2.fill, 0L, 0L, 0, 126);
                }
                return unit;
            }
            case 12: {
                DrawScope scope = (DrawScope) obj;
                scope.getClass();
                if (((Boolean) action.invoke()).booleanValue()) {
                    DrawDefaults.drawRect(scope, Color2.fill, 0L, 0L, 0, 126);
                } else {
                    // The gradient is 26 dp wide in pixels and runs from x=-width to 0, fading
                    // from ColorValue.f to 60% black. The rectangle starts at (-width, 0), and its
                    // second packed point carries the width and the full height.
                    float gradientWidth = scope.dpToPx(26.0f);
                    LinearGradientBrush gradient = BrushFactory.horizontalGradient(CollectionUtils.listOf(new ColorValue(ColorValue.f), new ColorValue(ColorValue.withAlpha(0.6f, ColorValue.black))), -gradientWidth, 0.0f, 8);
                    scope.drawRect(gradient, (((long) Float.floatToRawIntBits(-gradientWidth)) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 4294967295L), (((long) Float.floatToRawIntBits(gradientWidth)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)))) & 4294967295L), 1.0f);
                }
                return unit;
            }
            case 13: {
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                // Mode 13 sets alpha straight from the action's number, with no clamping here.
                layer.setAlpha(((Number) action.invoke()).floatValue());
                return unit;
            }
            case 14: {
                ((Boolean) obj).booleanValue();
                // Mode 14 needs a Boolean argument, which is unboxed and ignored before the action
                // runs.
                action.invoke();
                return unit;
            }
            case 15: {
                obj.getClass(); // a receiver of a type no caller shows
                action.invoke();
                return unit;
            }
            case 16: {
                PixelConverter converter = (PixelConverter) obj;
                // Mode 16 returns the action's value itself; a result of another type fails the
                // Offset cast.
                return (Offset) action.invoke();
            }
            case 17: {
                obj.getClass(); // a receiver of a type no caller shows
                action.invoke();
                return unit;
            }
            case 18: {
                Offset value = (Offset) obj;
                action.invoke();
                return unit;
            }
            default: {
                // Any mode value not listed, including negative bytes, lands here and behaves like
                // mode 13.
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                layer.setAlpha(((Number) action.invoke()).floatValue());
                return unit;
            }
        }
    }
}
