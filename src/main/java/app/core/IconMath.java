package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's icon composable and the geometry IconPainter draws its icons with: grid points times a scale,
 * stroked lines and arrowheads, built paths, and stored SVG path data.
 */
public final class IconMath {
    /** The stroke width (dp) icons are drawn with, whatever their size. */
    public static final float STROKE_DP = 1.8F;
    private static final Pattern TOKEN = Pattern.compile("[MmLlHhVvCcQqZz]|-?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

    private IconMath() {
    }

    /**
     * Icon(icon, modifier, size, color, rotation): a size-dp square that IconPainter draws icon into in color.
     * The node keeps what it shows (the text runner reads it); bit 1 of defaults leaves modifier empty.
     */
    public static void icon(IconType icon, Modifier2 modifier, float size, long color, float rotation, Object composer, int changed,
            int defaults) {
        Modifier2 node = Modifier2.orEmpty(modifier).then(new Modifier2.Layout("icon", icon, size, color, rotation));
        DrawModifiers.canvas(node, new IconPainter(icon, STROKE_DP, color), composer, 0);
    }

    /** The grid point (x, y) times scale, packed as an offset. */
    public static long offset(float scale, float x, float y) {
        return EffectHelper.pack(x * scale, y * scale);
    }

    /** A stroked line between two grid points, with style's width and caps. */
    public static void line(DrawingScope scope, long color, StrokeStyle style, float scale, float x1, float y1, float x2, float y2) {
        MoveOp path = PathFactory.create();
        path.moveTo(x1 * scale, y1 * scale);
        path.lineTo(x2 * scale, y2 * scale);
        DrawingScope.drawPath(scope, path, color, style, 52);
    }

    /** A round-capped arrowhead (two 2.5-unit arms) whose tip is at tip, pointing right, or left when reversed. */
    public static void arrowHead(DrawingScope scope, long color, long tip, float strokePx, float scale, boolean reversed) {
        float x = DrawingScope.x(tip);
        float y = DrawingScope.y(tip);
        float arm = (reversed ? -2.5F : 2.5F) * scale;
        MoveOp path = PathFactory.create();
        path.moveTo(x - arm, y - Math.abs(arm));
        path.lineTo(x, y);
        path.lineTo(x - arm, y + Math.abs(arm));
        DrawingScope.drawPath(scope, path, color, new StrokeStyle(strokePx, 0.0F, 1, 1, 18), 52);
    }

    /** A new path built by builder. */
    public static MoveOp buildPath(IconShapeBuilder builder) {
        MoveOp path = PathFactory.create();
        builder.invoke(path);
        return path;
    }

    /** The path of SVG path data (M, L, H, V, C, Q and Z, absolute or relative) stored for icon. */
    public static MoveOp parsePath(IconType icon, String data) {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(data);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        MoveOp path = PathFactory.create();
        float x = 0.0F;
        float y = 0.0F;
        float startX = 0.0F;
        float startY = 0.0F;
        char command = 'M';
        int i = 0;
        while (i < tokens.size()) {
            String token = tokens.get(i);
            if (Character.isLetter(token.charAt(0))) {
                command = token.charAt(0);
                i++;
                if (command == 'Z' || command == 'z') {
                    path.close();
                    x = startX;
                    y = startY;
                }
                continue;
            }
            boolean relative = Character.isLowerCase(command);
            float dx = relative ? x : 0.0F;
            float dy = relative ? y : 0.0F;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = dx + Float.parseFloat(tokens.get(i));
                    y = dy + Float.parseFloat(tokens.get(i + 1));
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Pairs after a move are lines.
                    command = relative ? 'l' : 'L';
                    i += 2;
                    break;
                case 'L':
                    x = dx + Float.parseFloat(tokens.get(i));
                    y = dy + Float.parseFloat(tokens.get(i + 1));
                    path.lineTo(x, y);
                    i += 2;
                    break;
                case 'H':
                    x = dx + Float.parseFloat(tokens.get(i));
                    path.lineTo(x, y);
                    i += 1;
                    break;
                case 'V':
                    y = dy + Float.parseFloat(tokens.get(i));
                    path.lineTo(x, y);
                    i += 1;
                    break;
                case 'C':
                    path.cubicTo(dx + Float.parseFloat(tokens.get(i)), dy + Float.parseFloat(tokens.get(i + 1)),
                            dx + Float.parseFloat(tokens.get(i + 2)), dy + Float.parseFloat(tokens.get(i + 3)),
                            dx + Float.parseFloat(tokens.get(i + 4)), dy + Float.parseFloat(tokens.get(i + 5)));
                    x = dx + Float.parseFloat(tokens.get(i + 4));
                    y = dy + Float.parseFloat(tokens.get(i + 5));
                    i += 6;
                    break;
                case 'Q':
                    path.quadraticTo(dx + Float.parseFloat(tokens.get(i)), dy + Float.parseFloat(tokens.get(i + 1)),
                            dx + Float.parseFloat(tokens.get(i + 2)), dy + Float.parseFloat(tokens.get(i + 3)));
                    x = dx + Float.parseFloat(tokens.get(i + 2));
                    y = dy + Float.parseFloat(tokens.get(i + 3));
                    i += 4;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported path command " + command + " in the path of " + icon);
            }
        }
        return path;
    }
}
