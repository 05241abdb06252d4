/*
 * Turns a compact path string into flattened point lists. The input is split on '|'; each trimmed
 * piece, marked closed by a leading '*', is tokenized into the commands L, Q and C and signed
 * decimal numbers. The first two numbers give the start point. L appends a point, C is subdivided
 * by flattenCubic into end points, and Q is first rewritten as a cubic. Each piece yields a
 * FloatParams holding its points, the closed flag and the last control point, and one bad token
 * rejects the whole input.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SvgPathParser {

    /**
     * Matches one command letter or a number with an optional minus and fraction. Commas, spaces
     * and any other characters between matches are skipped, and exponents or a leading '+' are not
     * matched.
     */
    public static final CompiledPattern TOKEN_PATTERN = new CompiledPattern("[LQC]|-?\\d+(?:\\.\\d+)?");

    public static ArrayList parsePath(String path){

        Iterable<String> paths = StringSearch.split(path, new char[]{'|'});

        ArrayList<FloatParams> parsedPaths = new ArrayList<>(CollectionUtils.sizeOrDefault(paths, 10));

        // A path that starts with an asterisk (e.g "*0,0 C12,-18 36,18 48,0") is a closed shape
        for(String pathDef : paths){
            String pathDefTrimmed = StringSearch.trim(pathDef).toString();
            // The '*' is checked after trimming, so spaces before it are allowed.
            boolean isClosed = StringSearch.startsWith(pathDefTrimmed, '*');

            String pathWithClosed = StringSearch.removePrefix(pathDefTrimmed, "*");



            TokenSequence tokenSequence = CompiledPattern.findAll(TOKEN_PATTERN, pathWithClosed);


            List<String> tokens = Sequences.toList(new TokenSequence(tokenSequence, (s)-> s.value));


            // Holds the shared read position in tokens; nextFloat advances it, so each command
            // consumes its numbers in order.
            FloatHolder2 cursor = new FloatHolder2();

            var stroke = new JsonBuffer(64, (byte) 7);
            // A piece must start with two numbers. A command letter here makes Float.parseFloat
            // throw NumberFormatException, and an empty piece fails in List.get.
            float x0 = nextFloat(tokens, cursor);
            float y0 = nextFloat(tokens, cursor);

            stroke.addPoint(x0, y0);


            float x = x0;
            float y = y0;

            // the control point leading into the end of the path
            float controlX = x0;
            float controlY = y0;

            boolean brokebad = false;
            label65:

            while(cursor.value < tokens.size() && !brokebad) {

                String token = tokens.get(cursor.value++);
                // The hash codes of "C", "L" and "Q" are their character codes 67, 76 and 81; the
                // equals checks reject any other string that shares one of those hashes.
                switch (token.hashCode()) {
                    case 67:
                        if (!token.equals("C")) {
                            brokebad = true;
                            break label65;
                        }


                        float x1 = nextFloat(tokens, cursor);
                        float y1 = nextFloat(tokens, cursor);
                        float x2 = nextFloat(tokens, cursor);
                        float y2 = nextFloat(tokens, cursor);

                        //end coordinates
                        float x3 = nextFloat(tokens, cursor);
                        float y3 = nextFloat(tokens, cursor);

                        // For C, the second control point is the one leading into the end point.
                        controlX = x2;
                        controlY = y2;
                        // Only the end points of the flattened pieces are appended, since the
                        // current point is already in stroke.
                        flattenCubic(stroke, x, y, x1, y1, x2, y2, x3, y3, 0.3F, 0);



                        x = x3;
                        y = y3;

                        continue;

                    case 76:

                        if (!token.equals("L")) {
                            brokebad = true;
                            break label65;
                        }

                        // For L, the stored control point is the line's own start, so the
                        // direction into the end follows the segment.
                        controlX = x;
                        controlY = y;

                        //line command
                        x = nextFloat(tokens, cursor);
                        y = nextFloat(tokens,cursor);
                        stroke.addPoint(x,y);
                        continue;

                    case 81:

                        if (!token.equals("Q")) {
                            brokebad = true;
                            break label65;
                        }


                        //quadratic control point
                        x2 = nextFloat(tokens, cursor);
                        y2 = nextFloat(tokens, cursor);

                        //end coordinates
                        x3 = nextFloat(tokens, cursor);
                        y3 = nextFloat(tokens, cursor);

                        // Builds the two cubic control points from the quadratic control point and
                        // each end point, using a factor of 2/3.
                        float cubicX1 = Floats.interpolate(x2, x, 0.6666667F, x);
                        float cubicY1 = Floats.interpolate(y2, y, 0.6666667F, y);
                        float cubicX2 = Floats.interpolate(x2, x3, 0.6666667F, x3);
                        float cubicY2 = Floats.interpolate(y2, y3, 0.6666667F, y3);

                        controlX = cubicX2;
                        controlY = cubicY2;

                        flattenCubic(stroke, x, y, cubicX1, cubicY1, cubicX2, cubicY2, x3, y3, 0.3F, 0);


                        x = x3;
                        y = y3;

                        continue;

                }

                // Reached when a token matches none of the three commands, such as a number where
                // a command was expected.
                brokebad = true;
            }

            if (brokebad) {
                // The message carries the whole input, not just the piece that failed.
                throw new IllegalStateException("bad path: ".concat(path).toString());
            }


            // Copies only the first stroke.size floats, dropping unused capacity.
            parsedPaths.add(new FloatParams(Arrays.copyOf((float[]) stroke.data, stroke.size), isClosed, controlX, controlY));





        }
        return parsedPaths;
    }

    /**
     * Parses the token at cursor and advances it; a token that is not a number throws
     * NumberFormatException.
     */
    public static final float nextFloat(List tokens, FloatHolder2 cursor) {

        return Float.parseFloat((String)tokens.get(cursor.value++));
    }

    /**
     * Recursively halves the cubic at its midpoint (de Casteljau) until a flatness measure is
     * within 16 * epsilon², then appends that piece's end point. With epsilon 0.3 the bound is
     * 1.44, and the depth limit of 10 caps one curve at 1024 points.
     */
    public static final void flattenCubic(JsonBuffer stroke, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float epsilon, int depth) {
        float dLeftX = x1 * 3.0F - 2.0F * x0 - x3;
        float dLeftY = y1 * 3.0F - 2.0F * y0 - y3;
        float dRightX = x2 * 3.0F - 2.0F * x3 - x0;
        float dRightY = 3.0F * y2 - 2.0F * y3 - y0;
        // e measures how far the control points stray from an even straight run. For x values 0,
        // 1, 2, 3: dLeftX = 3 - 0 - 3 = 0 and dRightX = 6 - 6 - 0 = 0, so e is 0 and only the end
        // point is added.
        float e = Math.max(dLeftX * dLeftX, dRightX * dRightX) + Math.max(dLeftY * dLeftY, dRightY * dRightY);
        // subdivide until the curve is flat enough or the depth limit is reached
        if (!(e <= 16.0F * epsilon * epsilon) && depth < 10) {
            float m01x = (x0 + x1) / 2.0F;
            float m01y = (y0 + y1) / 2.0F;
            float m12x = (x1 + x2) / 2.0F;
            float m12y = (y1 + y2) / 2.0F;
            float m23x = (x2 + x3) / 2.0F;
            float m23y = (y2 + y3) / 2.0F;
            float m012x = (m01x + m12x) / 2.0F;
            float m012y = (m01y + m12y) / 2.0F;
            float m123x = (m12x + m23x) / 2.0F;
            float m123y = (m12y + m23y) / 2.0F;
            float mx = (m012x + m123x) / 2.0F;
            float my = (m012y + m123y) / 2.0F;
            int nextDepth = depth + 1;
            flattenCubic(stroke, x0, y0, m01x, m01y, m012x, m012y, mx, my, epsilon, nextDepth);
            flattenCubic(stroke, mx, my, m123x, m123y, m23x, m23y, x3, y3, epsilon, nextDepth);
        } else {


            stroke.addPoint(x3, y3);
        }
    }





}
