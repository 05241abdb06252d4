/*
 * Draws one icon into a drawing scope when invoked as a compose function, using an icon type, a
 * stroke width in dp and a color fixed at construction. invoke first looks the icon up in
 * IconColors.byIcon; when a path string is stored there, it is parsed and filled under a canvas
 * scale that maps a 256-unit viewport onto the drawn size. Otherwise a switch on the icon's
 * ordinal draws paths, lines, rects, circles and arcs whose coordinates are written on a 24-unit
 * grid and multiplied by a scale factor. Each canvas transform is applied between a save and a
 * restore so that it does not leak into later draws. packFloats builds the packed size and
 * corner-radius arguments that the draw calls take.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

/**
 * Immutable painter whose invoke expects a DrawingScope; any other argument fails the cast at the
 * top of invoke with a ClassCastException before anything is drawn.
 */
public final class IconPainter implements ComposeFunction {
    /**
     * Chooses the drawing: first as a key into the stored path strings, then by ordinal in the
     * switch.
     */
    public final IconType icon;
    /**
     * Used only as the stroke width, converted to pixels by the scope, and as the size passed to
     * the arrowhead helper; it does not affect the icon's scale, which comes from the drawing size
     * alone.
     */
    public final float sizeDp;
    /**
     * Passed to every draw call except the ones that deliberately paint with ColorValue.cutout.
     */
    public final long color;

    public IconPainter(IconType icon, float sizeDp, long color) {
        this.icon = icon;
        this.sizeDp = sizeDp;
        this.color = color;
    }

    // Packs two floats into one long, the first one in the high 32 bits.
    private static long packFloats(float first, float second) {
        // Shift binds tighter than & and | here, so this is (first bits << 32) | (second bits &
        // mask). The mask stops sign extension: for a negative second value such as -1.0f (bits
        // 0xBF800000), widening to long would otherwise fill the high 32 bits with ones and
        // overwrite the first value. For example, (1.0f, 2.0f) gives 0x3F800000_40000000.
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * Returns UnitValue.INSTANCE after a successful draw and null only when the ordinal falls
     * outside the handled cases.
     */
    @Override
    public final Object invoke(Object o) {
        // The scope supplies the size, the canvas, the dp-to-px conversion and the static draw
        // helpers used below.
        DrawingScope drawScope = (DrawingScope) o;

        // Scale factor for the path-data branch only; the grid branch uses its own local scale.
        float vs;

        // Icons with stored path data are drawn from a 256x256 viewport.
        String rawPathData = (String) IconColors.byIcon.get(this.icon);
        // Icons found in the map never reach the switch, so giving an icon a path string replaces
        // its hand-drawn shape entirely.
        if (rawPathData != null) {
            float reference = 256f;
            // With an unpacked size of 48, vs is 48 / 256 = 0.1875, so a coordinate of 256 in the
            // path data lands at 48 pixels.
            vs = SizeMath.unpack(drawScope.size()) / reference;
            DrawingContext dt = drawScope.canvas();
            // Two saves are taken, one on the drawing context (its returned token is kept) and one
            // on the underlying canvas; the finally block passes the token to DrawStates.restore
            // so the scale is undone even if parsing or drawing throws.
            long localpop = dt.save();
            dt.getCanvas().save();
            try {
                ((CanvasTransform) dt.transform).scale(vs, vs, 0L);
                // The string is parsed again on every invocation; nothing in this method keeps the
                // result.
                MoveOp path = IconMath.parsePath(this.icon, rawPathData);
                // Every drawPath call in this file pairs a null style with 60 and a stroke style
                // with 52; this one is of the first kind and fills the parsed path.
                DrawingScope.drawPath(drawScope, path, this.color, null, 60);
            } finally {
                DrawStates.restore(dt, localpop);
            }
        } else {
            // All other icons are drawn on a 24x24 grid.
            float referenceSize = 24.0f;
            // Every grid coordinate below is multiplied by this; with an unpacked size of 48,
            // scale is 2, so the grid point (7, 4.5) becomes (14, 9) in pixels.
            float scale = SizeMath.unpack(drawScope.size()) / referenceSize;
            float sizePx;
            // sizePx is captured in the same expression because the arrowhead calls in the curve
            // and repeat cases also need it; the style is built even for cases that only fill.
            StrokeStyle roundCap = new StrokeStyle(sizePx = drawScope.toPx(this.sizeDp), 0.0f, 1, 1, 18);

            // The cases depend on ordinal order, so reordering or inserting enum constants changes
            // which shape each icon gets.
            switch (this.icon.ordinal()) {
            case 0: {
                MoveOp moveOp = PathFactory.create();
                // Closed triangle whose vertices are (7, 4.5), (19.5, 12) and (7, 19.5), so its
                // tip lies on the vertical centre line y = 12.
                moveOp.moveTo(7 * scale, 4.5f * scale);
                moveOp.lineTo(19.5f * scale, 12 * scale);
                moveOp.lineTo(7 * scale, 19.5f * scale);
                moveOp.close();
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                break;
            }
            case 1: {
                // Two bars, each 3.2 by 15; the left one starts at 6.5 and the right one ends at
                // 14.3 + 3.2 = 17.5, leaving 6.5 units on each side and a gap of 4.6 between them.
                DrawingScope.drawRect(drawScope, this.color, IconMath.offset(scale, 6.5f, 4.5f), packFloats(3.2f * scale, 15.0f * scale), 0, 120);
                DrawingScope.drawRect(drawScope, this.color, IconMath.offset(scale, 14.3f, 4.5f), packFloats(3.2f * scale, 15.0f * scale), 0, 120);
                break;
            }
            case 2: {
                MoveOp moveOp = PathFactory.create();
                // A triangle spanning x 4.5 to 15.5 followed by a bar at x 16.8 to 19.2; the next
                // case is its exact mirror across x = 12 (24 - x maps 4.5..15.5 to 8.5..19.5 and
                // 16.8..19.2 to 4.8..7.2).
                moveOp.moveTo(4.5f * scale, 5 * scale);
                moveOp.lineTo(15.5f * scale, 12 * scale);
                moveOp.lineTo(4.5f * scale, 19 * scale);
                moveOp.close();
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                DrawingScope.drawRect(drawScope, this.color, IconMath.offset(scale, 16.8f, 5.0f), packFloats(2.4f * scale, 14.0f * scale), 0, 120);
                break;
            }
            case 3: {
                MoveOp moveOp = PathFactory.create();
                // Mirror of the previous case, with the tip pointing toward smaller x and the bar
                // on the left edge.
                moveOp.moveTo(19.5f * scale, 5 * scale);
                moveOp.lineTo(8.5f * scale, 12 * scale);
                moveOp.lineTo(19.5f * scale, 19 * scale);
                moveOp.close();
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                DrawingScope.drawRect(drawScope, this.color, IconMath.offset(scale, 4.8f, 5.0f), packFloats(2.4f * scale, 14.0f * scale), 0, 120);
                break;
            }
            case 4: {
                MoveOp moveOp = PathFactory.create();
                // Two open cubic curves that swap between y = 7 and y = 17 and cross in the
                // middle; both are stroked rather than closed.
                moveOp.moveTo(3.0f * scale, 7.0f * scale);
                moveOp.cubicTo(10.0f * scale, 7.0f * scale, 12.0f * scale, 17.0f * scale, 20.0f * scale, 17.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                MoveOp moveOp2 = PathFactory.create();
                moveOp2.moveTo(3.0f * scale, 17.0f * scale);
                moveOp2.cubicTo(10.0f * scale, 17.0f * scale, 12.0f * scale, 7.0f * scale, 20.0f * scale, 7.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp2, this.color, roundCap, 52);

                // Arrowheads
                IconMath.arrowHead(drawScope, this.color, IconMath.offset(scale, 20.5f, 7.0f), sizePx, scale, false);
                IconMath.arrowHead(drawScope, this.color, IconMath.offset(scale, 20.5f, 17.0f), sizePx, scale, false);
                break;
            }
            // Both ordinals share the two L-shaped strokes and arrowheads; only the RepeatOne
            // check below adds a stroke.
            case 5:
            case 6: {
                // Repeat arrows; RepeatOne adds a short centre bar
                MoveOp moveOp = PathFactory.create();
                // The upper stroke runs up from (4, 11) and right to (19, 8); the lower one runs
                // down from (20, 13) and left to (5, 16), so the pair is point-symmetric about the
                // centre.
                moveOp.moveTo(4 * scale, 11 * scale);
                moveOp.lineTo(4 * scale, 8 * scale);
                moveOp.lineTo(19 * scale, 8 * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                MoveOp moveOp2 = PathFactory.create();
                moveOp2.moveTo(20 * scale, 13 * scale);
                moveOp2.lineTo(20 * scale, 16 * scale);
                moveOp2.lineTo(5 * scale, 16 * scale);
                DrawingScope.drawPath(drawScope, moveOp2, this.color, roundCap, 52);

                // Arrowheads
                IconMath.arrowHead(drawScope, this.color, IconMath.offset(scale, 19.5f, 8.0f), sizePx, scale, false);
                // The head for the lower stroke sits just past its left end at x 5, and its final
                // flag is true where the right-end head passes false.
                IconMath.arrowHead(drawScope, this.color, IconMath.offset(scale, 4.5f, 16.0f), sizePx, scale, true);

                // A 3.6-unit vertical stroke through the centre, from y 10.2 to 13.8, drawn only
                // for RepeatOne.
                if (this.icon == IconType.RepeatOne) {
                    IconMath.line(
                        drawScope,
                        this.color,
                        roundCap,
                        scale,
                        12.0f,
                        10.2f,
                        12.0f,
                        13.8f
                    );
                }
                break;
            }
            case 7:
            case 8: {
                // HeartFilled is filled, the other one is stroked
                MoveOp moveOp = IconMath.buildPath(new IconShapeBuilder(scale, (byte) 5));
                // HeartFilled passes a null style with 60 and is filled; the other icon passes
                // roundCap with 52 and is stroked.
                DrawingScope.drawPath(drawScope, moveOp, this.color, this.icon == IconType.HeartFilled ? null : roundCap, this.icon == IconType.HeartFilled ? 60 : 52);
                break;
            }
            case 9: {
                // Three horizontal strokes at y 6.5, 12 and 17.5; the third ends at x 13 to leave
                // room for the filled triangle drawn after it.
                IconMath.line(drawScope, this.color, roundCap, scale, 4.0f, 6.5f, 20.0f, 6.5f);
                IconMath.line(drawScope, this.color, roundCap, scale, 4.0f, 12.0f, 20.0f, 12.0f);
                IconMath.line(drawScope, this.color, roundCap, scale, 4.0f, 17.5f, 13.0f, 17.5f);

                MoveOp moveOp = PathFactory.create();
                moveOp.moveTo(16.0f * scale, 15.0f * scale);
                moveOp.lineTo(20.5f * scale, 17.5f * scale);
                moveOp.lineTo(16.0f * scale, 20.0f * scale);
                moveOp.close();
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                break;
            }
            case 10: {
                MoveOp moveOp = PathFactory.create();
                // One open polyline: up the stroke at x 13, then across to 18.5; a separate stroke
                // at x 16.5 and a filled circle of radius 4 centred at (10, 8.8) complete the
                // shape.
                moveOp.moveTo(13.0f * scale, 19.5f * scale);
                moveOp.lineTo(13.0f * scale, 4.5f * scale);
                moveOp.lineTo(18.5f * scale, 4.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);
                IconMath.line(drawScope, this.color, roundCap, scale, 16.5f, 4.5f, 16.5f, 19.5f);
                DrawingScope.drawCircle(drawScope, this.color, 4 * scale, IconMath.offset(scale, 10.0f, 8.8f), null, 120);
                break;
            }
            case 11: {
                // The listed values are passed as the first coordinate with 12 as the second, so
                // the three dots, each of radius 1.35, share one axis value and are spaced 6 units
                // apart along the other.
                for (Number dotY : (List<Number>) CollectionUtils.listOf(new Number[]{6.0f, 12.0f, 18.0f})) {
                    DrawingScope.drawCircle(
                        drawScope,
                        this.color,
                        1.35f * scale,
                        IconMath.offset(scale, dotY.floatValue(), 12.0f),
                        null,
                        120
                    );
                }
                break;
            }
            case 12: {
                MoveOp moveOp = PathFactory.create();
                // Chevron with its vertex at (12, 16), the lowest point; the next two
                // single-stroke cases put the vertex at x 8 and the last one at x 16.
                moveOp.moveTo(5.0f * scale, 9.0f * scale);
                moveOp.lineTo(12.0f * scale, 16.0f * scale);
                moveOp.lineTo(19.0f * scale, 9.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);
                break;
            }
            case 13: {
                MoveOp moveOp = PathFactory.create();
                moveOp.moveTo(15.0f * scale, 5.0f * scale);
                moveOp.lineTo(8.0f * scale, 12.0f * scale);
                moveOp.lineTo(15.0f * scale, 19.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);
                break;
            }
            case 14: {
                // Stroked circle of radius 6.2 centred at (10.5, 10.5); the handle starts at (15,
                // 15), which is 4.5 * sqrt 2, about 6.36, from the centre, just outside the ring.
                DrawingScope.drawCircle(
                    drawScope,
                    this.color,
                    6.2f * scale,
                    IconMath.offset(scale, 10.5f, 10.5f),
                    roundCap,
                    0x68
                );
                IconMath.line(
                    drawScope,
                    this.color,
                    roundCap,
                    scale,
                    15.0f,
                    15.0f,
                    20.0f,
                    20.0f
                );
                break;
            }
            case 15: {
                // Two diagonals of the square from 6 to 18 that cross at the centre (12, 12).
                IconMath.line(drawScope, this.color, roundCap, scale, 6.0f, 6.0f, 18.0f, 18.0f);
                IconMath.line(drawScope, this.color, roundCap, scale, 18.0f, 6.0f, 6.0f, 18.0f);
                break;
            }
            case 16: {
                // Vertical and horizontal strokes of length 14 crossing at the centre; the next
                // case keeps only the horizontal one.
                IconMath.line(drawScope, this.color, roundCap, scale, 12.0f, 5.0f, 12.0f, 19.0f);
                IconMath.line(drawScope, this.color, roundCap, scale, 5.0f, 12.0f, 19.0f, 12.0f);
                break;
            }
            case 17: {
                IconMath.line(drawScope, this.color, roundCap, scale, 5.0f, 12.0f, 19.0f, 12.0f);
                break;
            }
            case 18: {
                MoveOp moveOp = PathFactory.create();
                // Open polyline from (5, 12.5) down to (10, 17.5) and up to (19, 7); it is stroked
                // and never closed.
                moveOp.moveTo(5.0f * scale, 12.5f * scale);
                moveOp.lineTo(10.0f * scale, 17.5f * scale);
                moveOp.lineTo(19.0f * scale, 7.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);
                break;
            }
            case 19: {
                // Vertical stroke from y 4 to 15.5, a chevron whose vertex at (12, 16) sits just
                // below that stroke's end, and a base line at y 20.
                IconMath.line(drawScope, this.color, roundCap, scale, 12.0f, 4.0f, 12.0f, 15.5f);
                MoveOp moveOp = PathFactory.create();
                moveOp.moveTo(7.0f * scale, 11.0f * scale);
                moveOp.lineTo(12.0f * scale, 16.0f * scale);
                moveOp.lineTo(17.0f * scale, 11.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);
                IconMath.line(drawScope, this.color, roundCap, scale, 5.0f, 20.0f, 19.0f, 20.0f);
                break;
            }
            case 20: {
                // The arc's bounding box runs from (4, 4.5) to (20, 20.5); starting at 180 degrees
                // and sweeping 180 draws its upper half. It uses its own 1.9-unit stroke instead
                // of sizePx.
                long tl = IconMath.offset(scale, 4.0f, 4.5f);
                DrawingScope.drawArc(
                    drawScope,
                    this.color,
                    180.0f,
                    180.0f,
                    false,
                    tl,
                    packFloats(16.0f * scale, 16.0f * scale),
                    new StrokeStyle(1.9f * scale, 0.0f, 1, 0, 26),
                    0x340
                );
                // Two rounded rects, each 4.6 by 7.5, at x 3.2 and 16.2 under the arc's ends; the
                // right one ends at 20.8, mirroring the left one's 3.2 across x = 12.
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    IconMath.offset(scale, 3.2f, 12.5f),
                    packFloats(4.6f * scale, 7.5f * scale),
                    packFloats(2.0f * scale, 2.0f * scale),
                    null,
                    0xf0
                );
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    IconMath.offset(scale, 16.2f, 12.5f),
                    packFloats(4.6f * scale, 7.5f * scale),
                    packFloats(2.0f * scale, 2.0f * scale),
                    null,
                    0xf0
                );
                break;
            }
            case 21: {
                // Ring of radius 9 at the centre with its own 1.6-unit stroke rather than sizePx.
                DrawingScope.drawCircle(
                    drawScope,
                    this.color,
                    9.0f * scale,
                    IconMath.offset(scale, 12.0f, 12.0f),
                    new StrokeStyle(1.6f * scale, 0.0f, 0, 0, 30),
                    104
                );
                MoveOp moveOp = PathFactory.create();
                // Filled quadrilateral that is point-symmetric about (12, 12): (15.8, 8.2) mirrors
                // (8.2, 15.8) and (13.2, 13.2) mirrors (10.8, 10.8).
                moveOp.moveTo(15.8f * scale, 8.2f * scale);
                moveOp.lineTo(13.2f * scale, 13.2f * scale);
                moveOp.lineTo(8.2f * scale, 15.8f * scale);
                moveOp.lineTo(10.8f * scale, 10.8f * scale);
                moveOp.close();
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                break;
            }
            case 22: {
                float tl = 4.2f;
                long centerPos = IconMath.offset(scale, tl, 4.5f);
                // Three bars, each 3.4 wide and 14.5 tall from y 4.5 to 19, at x 4.2, 9.5 and
                // 14.8, above a base stroke at y 20.5.
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    centerPos,
                    packFloats(3.4f * scale, 14.5f * scale),
                    packFloats(1.0f * scale, 1.0f * scale),
                    null,
                    0xf0
                );
                long centerPos1 = IconMath.offset(scale, 9.5f, 4.5f);
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    centerPos1,
                    packFloats(3.4f * scale, 14.5f * scale),
                    packFloats(1.0f * scale, 1.0f * scale),
                    null,
                    0xf0
                );
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    IconMath.offset(scale, 14.8f, 4.5f),
                    packFloats(3.4f * scale, 14.5f * scale),
                    packFloats(1.0f * scale, 1.0f * scale),
                    null,
                    0xf0
                );
                IconMath.line(drawScope, this.color, roundCap, scale, 3.0f, 20.5f, 21.0f, 20.5f);
                break;
            }
            case 23: {
                // Filled circle of radius 4.5 centred at (12, 8), drawn before the filled path
                // from builder code 1.
                DrawingScope.drawCircle(
                    drawScope,
                    this.color,
                    4.5f * scale,
                    IconMath.offset(scale, 12.0f, 8.0f),
                    null,
                    0x78
                );
                MoveOp moveOp = IconMath.buildPath(new IconShapeBuilder(scale, (byte) 1));
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                break;
            }
            case 24: {
                // Eight rounded teeth rotated around the centre, then the hub and its hole
                for (int i = 0; i < 8; i++) {
                    float angle = i * 45.0f;
                    long pivot = IconMath.offset(scale, 12.0f, 12.0f);
                    DrawingContext dt = drawScope.canvas();
                    // The save and restore are per iteration; without the restores the rotations
                    // would pile up, 45 then 90 on top of it, and so on, and the teeth would be
                    // placed at the wrong angles.
                    long localpop = dt.save();
                    dt.getCanvas().save();
                    try {
                        ((CanvasTransform) dt.transform).rotate(angle, pivot);
                        DrawingScope.drawRoundRect(
                            drawScope,
                            this.color,
                            IconMath.offset(scale, 10.4f, 2.6f),
                            packFloats(3.2f * scale, 4.2f * scale),
                            packFloats(0.8f * scale, 0.8f * scale),
                            null,
                            0xf0
                        );
                    } catch (Throwable e) {
                        // On failure the saved state is restored before rethrowing; on success the
                        // two explicit restores below undo the canvas save and then the context
                        // save.
                        DrawStates.restore(dt, localpop);
                        throw e;
                    }
                    dt.getCanvas().restore();
                    dt.restore(localpop);
                }
                // The hub of radius 6.6 is drawn after the teeth, and the ColorValue.cutout circle
                // of radius 2.6 after the hub, so that circle paints over the hub's middle;
                // swapping these two would hide it.
                DrawingScope.drawCircle(
                    drawScope,
                    this.color,
                    6.6f * scale,
                    IconMath.offset(scale, 12.0f, 12.0f),
                    null,
                    0x78
                );
                DrawingScope.drawCircle(
                    drawScope,
                    ColorValue.cutout,
                    2.6f * scale,
                    IconMath.offset(scale, 12.0f, 12.0f),
                    null,
                    56
                );
                break;
            }
            case 25: {
                // Upward arrow: a shaft from y 14.6 to 3.6 and a chevron whose vertex at (12, 3.4)
                // sits just above it.
                IconMath.line(drawScope, this.color, roundCap, scale, 12.0f, 3.6f, 12.0f, 14.6f);

                MoveOp moveOp = PathFactory.create();
                moveOp.moveTo(8.0f * scale, 7.4f * scale);
                moveOp.lineTo(12.0f * scale, 3.4f * scale);
                moveOp.lineTo(16.0f * scale, 7.4f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                MoveOp moveOp2 = PathFactory.create();
                // Open tray from (8.4, 11) down around to (15.6, 11); the gap between x 8.4 and
                // 15.6 leaves room for the shaft.
                moveOp2.moveTo(8.4f * scale, 11.0f * scale);
                moveOp2.lineTo(5.4f * scale, 11.0f * scale);
                moveOp2.lineTo(5.4f * scale, 20.6f * scale);
                moveOp2.lineTo(18.6f * scale, 20.6f * scale);
                moveOp2.lineTo(18.6f * scale, 11.0f * scale);
                moveOp2.lineTo(15.6f * scale, 11.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp2, this.color, roundCap, 52);
                break;
            }
            case 26: {
                // Stroked rounded frame, 18 by 13 with corner radius 3, at (3, 5.5); the filled
                // triangle inside has vertices (10, 9), (15.4, 12) and (10, 15).
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    IconMath.offset(scale, 3.0f, 5.5f),
                    packFloats(18.0f * scale, 13.0f * scale),
                    packFloats(3.0f * scale, 3.0f * scale),
                    roundCap,
                    224
                );

                MoveOp moveOp = PathFactory.create();
                moveOp.moveTo(10.0f * scale, 9.0f * scale);
                moveOp.lineTo(15.4f * scale, 12.0f * scale);
                moveOp.lineTo(10.0f * scale, 15.0f * scale);
                moveOp.close();
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                break;
            }
            case 27: {
                MoveOp moveOp = PathFactory.create();
                moveOp.moveTo(9.0f * scale, 5.0f * scale);
                moveOp.lineTo(16.0f * scale, 12.0f * scale);
                moveOp.lineTo(9.0f * scale, 19.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);
                break;
            }
            case 28: {
                // Drawn rotated by 45 degrees around the centre
                long pivot = IconMath.offset(scale, 12.0f, 12.0f);
                DrawingContext dt = drawScope.canvas();
                long localpop = dt.save();
                dt.getCanvas().save();
                try {
                    ((CanvasTransform) dt.transform).rotate(45.0f, pivot);
                    // Body 4.8 wide from x 9.6 to 14.4, centred on x 12, from y 2.5 to 16.5; the
                    // triangle below it spans the same width from y 17.5 to its tip at 21.5.
                    DrawingScope.drawRoundRect(
                        drawScope,
                        this.color,
                        IconMath.offset(scale, 9.6f, 2.5f),
                        packFloats(4.8f * scale, 14.0f * scale),
                        packFloats(1.0f * scale, 1.0f * scale),
                        null,
                        0xf0
                    );
                    MoveOp moveOp = PathFactory.create();
                    moveOp.moveTo(9.6f * scale, 17.5f * scale);
                    moveOp.lineTo(14.4f * scale, 17.5f * scale);
                    moveOp.lineTo(12.0f * scale, 21.5f * scale);
                    moveOp.close();
                    DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                } finally {
                    DrawStates.restore(dt, localpop);
                }
                break;
            }
            case 29: {
                // A 16-unit bar at (4, 5) with a narrower 5-unit bar at (9.5, 2.8) centred above
                // it on x 12, then the filled path from builder code 4.
                long centerPos = IconMath.offset(scale, 4.0f, 5.0f);
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    centerPos,
                    packFloats(16.0f * scale, 2.2f * scale),
                    packFloats(1.0f * scale, 1.0f * scale),
                    null,
                    0xf0
                );
                long centerPos2 = IconMath.offset(scale, 9.5f, 2.8f);
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    centerPos2,
                    packFloats(5.0f * scale, 2.6f * scale),
                    packFloats(1.0f * scale, 1.0f * scale),
                    null,
                    0xf0
                );
                MoveOp moveOp = IconMath.buildPath(new IconShapeBuilder(scale, (byte) 4));
                DrawingScope.drawPath(drawScope, moveOp, this.color, null, 60);
                break;
            }
            case 30: {
                // Two arrows side by side: down at x 7.5, with its chevron at the bottom end 19.5,
                // and up at x 16.5, with its chevron at the top end 4.5.
                IconMath.line(drawScope, this.color, roundCap, scale, 7.5f, 4.5f, 7.5f, 19.5f);

                MoveOp moveOp = PathFactory.create();
                moveOp.moveTo(4.5f * scale, 16.5f * scale);
                moveOp.lineTo(7.5f * scale, 19.5f * scale);
                moveOp.lineTo(10.5f * scale, 16.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                IconMath.line(drawScope, this.color, roundCap, scale, 16.5f, 19.5f, 16.5f, 4.5f);

                MoveOp moveOp2 = PathFactory.create();
                moveOp2.moveTo(13.5f * scale, 7.5f * scale);
                moveOp2.lineTo(16.5f * scale, 4.5f * scale);
                moveOp2.lineTo(19.5f * scale, 7.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp2, this.color, roundCap, 52);
                break;
            }
            case 31: {
                // Five vertical strokes symmetric about x 12, with lengths 5, 11, 17, 11 and 5.
                IconMath.line(drawScope, this.color, roundCap, scale, 4.5f, 9.5f, 4.5f, 14.5f);
                IconMath.line(drawScope, this.color, roundCap, scale, 8.5f, 6.5f, 8.5f, 17.5f);
                IconMath.line(drawScope, this.color, roundCap, scale, 12f, 3.5f, 12f, 20.5f);
                IconMath.line(drawScope, this.color, roundCap, scale, 15.5f, 6.5f, 15.5f, 17.5f);
                IconMath.line(drawScope, this.color, roundCap, scale, 19.5f, 9.5f, 19.5f, 14.5f);
                break;
            }
            case 32: {
                // Four outward corner brackets
                MoveOp moveOp = PathFactory.create();
                // Each bracket's corner point lies at the outer grid corner (4.5 or 19.5), with
                // 4.5-unit arms running toward the middle; the next case moves the corners inward.
                moveOp.moveTo(4.5f * scale, 9.0f * scale);
                moveOp.lineTo(4.5f * scale, 4.5f * scale);
                moveOp.lineTo(9.0f * scale, 4.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                MoveOp moveOp2 = PathFactory.create();
                moveOp2.moveTo(15.0f * scale, 4.5f * scale);
                moveOp2.lineTo(19.5f * scale, 4.5f * scale);
                moveOp2.lineTo(19.5f * scale, 9.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp2, this.color, roundCap, 52);

                MoveOp moveOp3 = PathFactory.create();
                moveOp3.moveTo(4.5f * scale, 15.0f * scale);
                moveOp3.lineTo(4.5f * scale, 19.5f * scale);
                moveOp3.lineTo(9.0f * scale, 19.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp3, this.color, roundCap, 52);

                MoveOp moveOp4 = PathFactory.create();
                moveOp4.moveTo(15.0f * scale, 19.5f * scale);
                moveOp4.lineTo(19.5f * scale, 19.5f * scale);
                moveOp4.lineTo(19.5f * scale, 15.0f * scale);
                DrawingScope.drawPath(drawScope, moveOp4, this.color, roundCap, 52);
                break;
            }
            case 33: {
                MoveOp moveOp = PathFactory.create();
                // Each bracket's corner point sits at 8.5 or 15.5, and its arms run out to the 4.5
                // or 19.5 lines.
                moveOp.moveTo(8.5f * scale, 4.5f * scale);
                moveOp.lineTo(8.5f * scale, 8.5f * scale);
                moveOp.lineTo(4.5f * scale, 8.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                MoveOp moveOp2 = PathFactory.create();
                moveOp2.moveTo(15.5f * scale, 4.5f * scale);
                moveOp2.lineTo(15.5f * scale, 8.5f * scale);
                moveOp2.lineTo(19.5f * scale, 8.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp2, this.color, roundCap, 52);

                MoveOp moveOp3 = PathFactory.create();
                moveOp3.moveTo(8.5f * scale, 19.5f * scale);
                moveOp3.lineTo(8.5f * scale, 15.5f * scale);
                moveOp3.lineTo(4.5f * scale, 15.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp3, this.color, roundCap, 52);

                MoveOp moveOp4 = PathFactory.create();
                moveOp4.moveTo(15.5f * scale, 19.5f * scale);
                moveOp4.lineTo(15.5f * scale, 15.5f * scale);
                moveOp4.lineTo(19.5f * scale, 15.5f * scale);
                DrawingScope.drawPath(drawScope, moveOp4, this.color, roundCap, 52);
                break;
            }
            case 34: {
                // Arc box from (7.5, 3.5), 9 wide, so it is centred on x 12 above the body; the
                // next case is identical except that its arc box starts at (5, 2.5), which shifts
                // the arc off-centre to span x 5 to 14.
                long tl = IconMath.offset(scale, 7.5f, 3.5f);
                DrawingScope.drawArc(
                    drawScope,
                    this.color,
                    180.0f,
                    180.0f,
                    false,
                    tl,
                    packFloats(9.0f * scale, 9.0f * scale),
                    roundCap,
                    0x340
                );
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    IconMath.offset(scale, 5.0f, 8.5f),
                    packFloats(14.0f * scale, 12.0f * scale),
                    packFloats(2.5f * scale, 2.5f * scale),
                    null,
                    0xf0
                );
                // The circle and the short line in ColorValue.cutout are drawn after the body so
                // they paint over it; drawing them first would leave them hidden.
                DrawingScope.drawCircle(
                    drawScope,
                    ColorValue.cutout,
                    1.4f * scale,
                    IconMath.offset(scale, 12.0f, 13.5f),
                    null,
                    120
                );
                DrawingScope.drawLine(
                    drawScope,
                    ColorValue.cutout,
                    IconMath.offset(scale, 12.0f, 13.5f),
                    IconMath.offset(scale, 12.0f, 17.0f),
                    1.6f * scale,
                    0x1e0
                );
                break;
            }
            case 35: {
                // Same as the previous case apart from this arc position.
                long tl = IconMath.offset(scale, 5.0f, 2.5f);
                DrawingScope.drawArc(
                    drawScope,
                    this.color,
                    180.0f,
                    180.0f,
                    false,
                    tl,
                    packFloats(9.0f * scale, 9.0f * scale),
                    roundCap,
                    0x340
                );
                DrawingScope.drawRoundRect(
                    drawScope,
                    this.color,
                    IconMath.offset(scale, 5.0f, 8.5f),
                    packFloats(14.0f * scale, 12.0f * scale),
                    packFloats(2.5f * scale, 2.5f * scale),
                    null,
                    0xf0
                );
                DrawingScope.drawCircle(
                    drawScope,
                    ColorValue.cutout,
                    1.4f * scale,
                    IconMath.offset(scale, 12.0f, 13.5f),
                    null,
                    120
                );
                DrawingScope.drawLine(
                    drawScope,
                    ColorValue.cutout,
                    IconMath.offset(scale, 12.0f, 13.5f),
                    IconMath.offset(scale, 12.0f, 17.0f),
                    1.6f * scale,
                    0x1e0
                );
                break;
            }
            case 36: {
                // The shape comes from builder code 0 and is stroked rather than filled.
                MoveOp moveOp = IconMath.buildPath(new IconShapeBuilder(scale, (byte) 0));
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);
                break;
            }
            case 37: {
                MoveOp moveOp = IconMath.buildPath(new IconShapeBuilder(scale, (byte) 3));
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                // Two radii, 4.4 and 8.4, each giving one arc around the same centre.
                Iterator iterator = CollectionUtils.listOf(new Float[]{4.4f, 8.4f}).iterator();
                while (iterator.hasNext()) {
                    float radius = ((Number) iterator.next()).floatValue();
                    // Quarter arc of the given radius
                    long topLeft = IconMath.offset(scale, 3.0f - radius, 19f - radius);
                    DrawingScope.drawArc(
                        drawScope,
                        this.color,
                        -90.0f,
                        90.0f,
                        false,
                        topLeft,
                        packFloats(radius * 2 * scale, radius * 2 * scale),
                        roundCap,
                        0x340
                    );
                }

                // Filled quarter sector at the corner
                long baseDotPos = IconMath.offset(scale, 1.3f, 17.3f);
                DrawingScope.drawArc(drawScope, this.color, -90.0f, 90.0f, true, baseDotPos, packFloats(3.4f * scale, 3.4f * scale), null, 0x3c0);
                break;
            }
            case 38: {
                // The path from builder code 2 is stroked, then a half arc is added below it; the
                // arc's box is 4 by 3.5, so the arc is elliptical rather than circular.
                MoveOp moveOp = IconMath.buildPath(new IconShapeBuilder(scale, (byte) 2));
                DrawingScope.drawPath(drawScope, moveOp, this.color, roundCap, 52);

                DrawingScope.drawArc(
                    drawScope,
                    this.color,
                    0.0f,
                    180.0f,
                    false,
                    IconMath.offset(scale, 10.0f, 16.8f),
                    packFloats(4.0f * scale, 3.5f * scale),
                    roundCap,
                    0x340
                );
                break;
            }
            default: {
                // Reached only by an ordinal with no case above; the error is logged and null is
                // returned instead of UnitValue.INSTANCE, and nothing is drawn.
                ErrorLog.logError();
                return null;
            }
            }
        }
        // Both branches end here after drawing, including the path-data branch.
        return UnitValue.INSTANCE;
    }
}
