/*
 * Acts as a one-argument callback whose action is fixed at construction by shapeType, with scale
 * as its only number. Cases 0 to 5 trace fixed outlines into a path on coordinates between 1 and
 * 23, each multiplied by scale. Cases 6 to 8 draw into a DrawScope, where scale is a fill
 * fraction, a slider position, or the value that fades a ring of dots. Case 9 sets a player's
 * playback speed, case 10 sets an Animatable3's scale, and any other code passes the scope and
 * scale to DrawingHelpers.drawScaled. Every case returns Unit.INSTANCE.
 */
package app.core;

import android.graphics.Path;
import android.graphics.RectF;
import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies one of several path, drawing or scaling actions to its argument, selected by
 * {@code shapeType} and scaled by {@code scale}.
 */
public final class IconPainter2 implements Function1, ComposeFunction {
    /**
     * In cases 0 to 5 it multiplies every coordinate, so scale 2 doubles each outline; in cases 6
     * and 7 it is the fraction of the width covered, and in case 9 the speed before clamping.
     */
    public final float scale;
    /**
     * Values 11 to 127 and all negative values fall through to the default drawScaled branch.
     */
    public final byte shapeType;

    public IconPainter2(float scale, byte shapeType) {
        this.shapeType = shapeType;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object flowReducer) {
        // The argument's runtime type must match the case, or the cast throws ClassCastException.
        // Cases 0 to 5 need an IconPath, 6 to 8 and any other value a DrawScope, 9 the player
        // (PlayerController.setPlaybackSpeed hands it its speed) and 10 an Animatable.
        switch (shapeType) {
            // Case 0 casts to MoveOp. Both arcs share one bounds rectangle, which is reused when
            // present and created only once otherwise. At scale 1 the first box is (4,4)-(20,20),
            // a circle of radius 8 around (12,12); the arc starts at 13.7 degrees and sweeps 242.6
            // degrees clockwise, and forceMoveTo true starts it as a new contour.
            case 0: {
                MoveOp iconPath = (MoveOp) flowReducer;
                float inner = 4.0f * scale;
                float outer = scale * 20.0f;
                Path path = iconPath.path;
                RectF rectF = iconPath.bounds;
                if (rectF != null) {
                    rectF.set(inner, inner, outer, outer);
                } else {
                    RectF rectF2 = new RectF(inner, inner, outer, outer);
                    iconPath.bounds = rectF2;
                }
                path.arcTo(iconPath.bounds, 13.7f, 242.6f, true);
                float left = 9.0f * scale;
                float top = 1.0f * scale;
                float right = 23.0f * scale;
                float bottom = 15.0f * scale;
                // The second box, (9,1)-(23,15), is radius 7 around (16,8); its arc sweeps 155.2
                // degrees counterclockwise from 212.6 degrees, and forceMoveTo false joins it to
                // the first arc's end with a line before the close.
                RectF rectF4 = iconPath.bounds;
                if (rectF4 != null) {
                    rectF4.set(left, top, right, bottom);
                } else {
                    RectF rectF5 = new RectF(left, top, right, bottom);
                    iconPath.bounds = rectF5;
                }
                path.arcTo(iconPath.bounds, 212.6f, -155.2f, false);
                iconPath.close();
                return Unit.INSTANCE;
            }
            // Case 1 closes a shape mirrored about x = 12: from (4,20.6) a cubic rises to
            // (12,13.8), and a second cubic falls to (20,20.6).
            case 1: {
                IconPath animatedPath = (IconPath) flowReducer;
                float topPoint = 20.6f * scale;
                float bottomPoint = 13.8f * scale;
                float controlY = 15.6f * scale;
                float startX = 4.0f * scale;
                float controlX0 = scale * 4.6f;
                animatedPath.moveTo(startX, topPoint);
                float topPoint2 = 20.6f * scale;
                animatedPath.cubicTo(controlX0, controlY, 8.0f * scale, bottomPoint, scale * 12.0f, bottomPoint);
                float controlX = 16.0f * scale;
                float controlY2 = 15.6f * scale;
                float rightX = 13.8f * scale;
                float rightY = controlX;
                float controlX2 = 19.4f * scale;
                // rightY holds the x value 16 and rightX the y value 13.8, so the first control
                // point is (16,13.8), mirroring (8,13.8) above.
                animatedPath.cubicTo(rightY, rightX, controlX2, controlY2, scale * 20.0f, topPoint2);
                animatedPath.close();
                return Unit.INSTANCE;
            }
            // Case 2 closes an outline mirrored about x = 12. A cubic runs from the top (12,3.5)
            // down to (17.5,10.5), lines go out to (19.8,16.5), across to (4.2,16.5) and up
            // through (5.5,14.8) and (6.5,10.5), and a cubic returns to the top.
            case 2: {
                IconPath animatedPath2 = (IconPath) flowReducer;
                float topPoint3 = 3.5f * scale;
                float bottomPoint2 = 12.0f * scale;
                animatedPath2.moveTo(bottomPoint2, topPoint3);
                float controlX3 = scale * 12.0f;
                float controlY3 = scale * 3.5f;
                float rightX2 = 14.5f * scale;
                animatedPath2.cubicTo(rightX2, topPoint3, 17.5f * scale, 5.5f * scale, 17.5f * scale, 10.5f * scale);
                float controlY4 = 14.8f * scale;
                animatedPath2.lineTo(scale * 18.5f, controlY4);
                float controlY5 = 16.5f * scale;
                animatedPath2.lineTo(scale * 19.8f, controlY5);
                animatedPath2.lineTo(scale * 4.2f, controlY5);
                animatedPath2.lineTo(5.5f * scale, controlY4);
                float controlY6 = 10.5f * scale;
                float controlX4 = 6.5f * scale;
                float controlX5 = 6.5f * scale;
                animatedPath2.lineTo(controlX4, controlY6);
                float topPoint4 = 3.5f * scale;
                animatedPath2.cubicTo(controlX5, 5.5f * scale, 9.5f * scale, topPoint4, controlX3, controlY3);
                animatedPath2.close();
                return Unit.INSTANCE;
            }
            // Case 3 leaves its path open. From (3,10) it climbs the left edge, rounds the top
            // corners with quadratics spanning 2.6 units, descends the right edge to (21,16.4),
            // rounds the lower right corner and stops at (12.6,19), so the lower left part is not
            // drawn.
            case 3: {
                IconPath rounded = (IconPath) flowReducer;
                float outerX = 3.0f * scale;
                float topPoint5 = 5.0f * scale;
                float rightX3 = 21.0f * scale;
                float cornerX = 5.6f * scale;
                rounded.moveTo(outerX, 10.0f * scale);
                float topPoint6 = 7.6f * scale;
                rounded.lineTo(outerX, topPoint6);
                rounded.quadTo(outerX, topPoint5, cornerX, topPoint5);
                float endX = 18.4f * scale;
                rounded.lineTo(endX, topPoint5);
                rounded.quadTo(rightX3, topPoint5, rightX3, topPoint6);
                rounded.lineTo(rightX3, 16.4f * scale);
                float controlY10 = 19.0f * scale;
                rounded.quadTo(rightX3, controlY10, endX, controlY10);
                rounded.lineTo(12.6f * scale, controlY10);
                return Unit.INSTANCE;
            }
            // Case 4 closes a tapering outline: a top edge at y 8.6 from x 5.5 to 18.5, sides
            // narrowing to x 17.4 and 6.6 at y 20.2, and a bottom at y 21 with small quadratic
            // corners.
            case 4: {
                IconPath staged = (IconPath) flowReducer;
                float topY = 8.6f * scale;
                staged.moveTo(5.5f * scale, topY);
                staged.lineTo(18.5f * scale, topY);
                float topY2 = 20.2f * scale;
                staged.lineTo(17.4f * scale, topY2);
                float bottomY = 21.0f * scale;
                staged.quadTo(17.3f * scale, bottomY, 16.4f * scale, bottomY);
                staged.lineTo(7.6f * scale, bottomY);
                staged.quadTo(6.7f * scale, bottomY, 6.6f * scale, topY2);
                staged.close();
                return Unit.INSTANCE;
            }
            // Case 5 closes a shape mirrored about x = 12 with four cubics: from (12,20) out to
            // (4.2,7.2), over a dip at (12,7.6), across to (19.8,7.2) and back down to (12,20).
            case 5: {
                IconPath rewound = (IconPath) flowReducer;
                float centerX = 12.0f * scale;
                float bottomPoint5 = 20.0f * scale;
                rewound.moveTo(centerX, bottomPoint5);
                float leftPoint = 4.0f * scale;
                float controlY15 = 14.5f * scale;
                float midY = 10.5f * scale;
                float rightPoint = 7.2f * scale;
                float controlX16 = 4.2f * scale;
                rewound.cubicTo(leftPoint, controlY15, 2.5f * scale, midY, controlX16, rightPoint);
                rewound.cubicTo(6.0f * scale, leftPoint, 10.2f * scale, controlX16, centerX, 7.6f * scale);
                rewound.cubicTo(13.8f * scale, controlX16, 18.0f * scale, leftPoint, 19.8f * scale, rightPoint);
                rewound.cubicTo(21.5f * scale, midY, bottomPoint5, controlY15, centerX, bottomPoint5);
                rewound.close();
                return Unit.INSTANCE;
            }
            // Case 6 draws a rectangle at 22% alpha, then one at 90% alpha whose width is the
            // scope width times scale and whose height is the full scope height. Size longs pack
            // the width bits in the high 32 and the height bits in the low 32; for a 200 by 40
            // scope and scale 0.3, the second rectangle is 60 by 40.
            case 6: {
                DrawScope draw = (DrawScope) flowReducer;
                long baseColor = ColorValue.DEFAULT;
                DrawDefaults.drawRect(draw, ColorValue.withAlpha(0.22f, baseColor), 0L, 0L, 0, 126);
                long fillColor = ColorValue.withAlpha(0.9f, baseColor);
                long size = draw.getSize();
                float sizeWidth = Float.intBitsToFloat((int) (draw.getSize() >> 32)) * scale;
                float sizeHeight = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
                DrawDefaults.drawRect(draw, fillColor,
                        0L, (((long) Float.floatToRawIntBits(sizeWidth)) << 32) | (((long) Float.floatToRawIntBits(sizeHeight)) & 0xFFFFFFFFL), 0, 122);
                return Unit.INSTANCE;
            }
            // Case 7 draws a full-width line at mid height at 25% alpha. Only when scale times
            // width is positive does it draw a second line in a fixed colour from x 0 to that
            // point. It then draws a circle of radius toPx(6) at that point. Width 300 and scale
            // 0.5 put the circle at x 150.
            case 7: {
                DrawScope visual = (DrawScope) flowReducer;
                float midY = Float.intBitsToFloat((int) (visual.getSize() & 0xFFFFFFFFL)) / 2.0f;
                float width = Float.intBitsToFloat((int) (visual.getSize() >> 32));
                float visibleX = scale * width;
                long baseColor = ColorValue.DEFAULT;
                DrawDefaults.drawLine(visual, ColorValue.withAlpha(0.25f, baseColor),
                        (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(midY)) & 0xFFFFFFFFL),
                        (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(midY)) & 0xFFFFFFFFL),
                        visual.toPx(4.0f), 480);
                if (visibleX > 0.0f) {
                    DrawDefaults.drawLine(visual, ColorValue.fromArgb(4284790262L),
                            (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(midY)) & 0xFFFFFFFFL),
                            (((long) Float.floatToRawIntBits(visibleX)) << 32) | (((long) Float.floatToRawIntBits(midY)) & 0xFFFFFFFFL),
                            visual.toPx(4.0f), 480);
                }
                DrawDefaults.drawCircle(visual, baseColor,
                        visual.toPx(6.0f),
                        (((long) Float.floatToRawIntBits(visibleX)) << 32) | (((long) Float.floatToRawIntBits(midY)) & 0xFFFFFFFFL), null, 120);
                return Unit.INSTANCE;
            }
            // Case 8 rings the scope centre with eight circles at multiples of 45 degrees, each at
            // distance progressValue; dot 2 sits straight below the centre because canvas y grows
            // downward. Alpha is 1 - scale clamped to 0..1, so scale 0.25 gives 0.75 and scale 1
            // or more gives 0.
            case 8: {
                DrawScope overlay = (DrawScope) flowReducer;
                float progressValue = CanvasState.lerp(scale, 0.5f, 0.5f, overlay.toPx(18.0f));
                float alpha = MathUtils.clamp(1.0f - scale, 0.0f, 1.0f);
                float strokeWidth = CanvasState.interpolate(scale, 0.4f, 1.0f, overlay.toPx(2.0f));
                for (int dotIndex = 0; dotIndex < 8; dotIndex++) {
                    double cosTheta = (float) ((((double) dotIndex) * 3.141592653589793d) / ((double) 4.0f));
                    double sinTheta = (float) ((((double) dotIndex) * 3.141592653589793d) / ((double) 4.0f));
                    float dotX = (Float.intBitsToFloat((int) (overlay.getCenter() >> 32))) + (((float) Math.cos(cosTheta)) * progressValue);
                    float dotY = (Float.intBitsToFloat((int) (overlay.getCenter() & 0xFFFFFFFFL))) + (progressValue * ((float) Math.sin(sinTheta)));
                    DrawDefaults.drawCircle(overlay,
                            ColorValue.withAlpha(alpha, ColorValue.fromArgb(4294922834L)),
                            strokeWidth,
                            (((long) Float.floatToRawIntBits(dotX)) << 32) | (((long) Float.floatToRawIntBits(dotY)) & 0xFFFFFFFFL), null, 120);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Player player = (Player) flowReducer;
                // The speed is limited to 0.25..3, e.g. scale 5 gives 3 and scale 0.1 gives 0.25.
                player.setPlaybackSpeed(MathUtils.clamp(scale, 0.25f, 3.0f));
                return Unit.INSTANCE;
            }
            case 10: {
                Animatable3 viewportAnimatable = (Animatable3) flowReducer;
                viewportAnimatable.setScale(scale);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope donor = (DrawScope) flowReducer;
                DrawingHelpers.drawScaled(donor, scale);
                return Unit.INSTANCE;
            }
        }
    }
}
