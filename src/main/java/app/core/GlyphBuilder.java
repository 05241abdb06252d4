/*
 * Builds stroke outlines for characters from base-letter and accent path tables. getGlyph caches
 * per code point around createGlyph, which uses a direct entry or splits the character by NFD into
 * a base and accents; assemble parses the paths, stacks accents over the base, picks the last
 * segment with enabled false, derives entry and exit directions, and maps all points into slanted
 * unit coordinates.
 */
package app.core;

import app.core.ez2;
import app.core.ez4;
import app.core.fb8;
import app.core.mz8;
import app.core.or1;
import app.core.qm6;
import app.core.wn0;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class GlyphBuilder {
    public static final Lazy charLookup = new Lazy(new FixedValues((byte) 20));
    public static final Lazy diacriticLookup = new Lazy(new FixedValues((byte) 21));
    /**
     * Results of createGlyph keyed by boxed code point, null results included; getGlyph guards it
     * by synchronizing on the map itself.
     */
    public static final HashMap glyphCache = new HashMap();

    /**
     * Returns null when the character has no direct entry and NFD does not give a known base
     * followed only by known accents. Example: if é has no direct entry, NFD gives e then U+0301,
     * so the e stroke is assembled with the accent stored for U+0301.
     */
    public static GlyphOutline createGlyph(int codePoint) {
        // Code points beyond the BMP cannot be a char key, so they go straight to decomposition.
        if (Character.isBmpCodePoint(codePoint)) {
            StrokeGlyph stroke = (StrokeGlyph) ((Map) charLookup.getValue()).get((char) codePoint);
            if (stroke != null) {
                return assemble(stroke, or1.a_3);
            }
        }
        char[] chars = Character.toChars(codePoint);
        String normalized = Normalizer.normalize(new String(chars), Normalizer.Form.NFD);
        if (normalized.length() < 2) return null;
        StrokeGlyph stroke4 = (StrokeGlyph) ((Map) charLookup.getValue()).get(normalized.charAt(0));
        if (stroke4 == null) return null;
        String substring = qm6.Q0(1, normalized);
        ArrayList arrayList = new ArrayList(substring.length());
        int i4 = 0;
        while (i4 < substring.length()) {
            char ch = substring.charAt(i4);
            AccentGlyph accent = (AccentGlyph) ((Map) diacriticLookup.getValue()).get(ch);
            if (accent == null) return null;
            arrayList.add(accent);
            i4++;
        }
        return assemble(stroke4, arrayList);
    }

    public static GlyphOutline assemble(StrokeGlyph stroke, List<AccentGlyph> accents) {
        List parsePath = SvgPathParser.parsePath(stroke.path);
        char c = stroke.letter;

        boolean hasHiddenDot = false;
        if (!accents.isEmpty()) {
            Iterator<AccentGlyph> it = accents.iterator();
            while (it.hasNext()) {
                if (it.next().raised) {
                    hasHiddenDot = true;
                    break;
                }
            }
            // When any accent is raised on i or j, every base segment whose enabled flag is true
            // is dropped and only the others remain.
            if (hasHiddenDot && (c == 'i' || c == 'j')) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : parsePath) {
                    if (!((FloatParams) obj).enabled) {
                        arrayList.add(obj);
                    }
                }
                parsePath = arrayList;
            }
        }

        List result = new ArrayList(parsePath);

        if (!accents.isEmpty()) {
            ArrayList endpoints = new ArrayList();
            for (Object obj : parsePath) {
                if (!((FloatParams) obj).enabled) {
                    endpoints.add(obj);
                }
            }

            // Lowercase letters always anchor accents from 50; any other character starts at 90 if
            // uppercase or 50 otherwise, and any y above that raises the line.
            float yMax = Character.isUpperCase(c) ? 90.0f : 50.0f;
            float xMin = Float.MAX_VALUE;
            float xMax = -3.4028235E38f;

            Iterator iterEndpoints = endpoints.iterator();
            while (iterEndpoints.hasNext()) {
                float[] pts = ((FloatParams) iterEndpoints.next()).values;
                // Reads each even index as x and the following odd index as y; shouldStep skips
                // the loop when the range is empty for its step sign.
                ez2 range = mz8.t0(mz8.v0(0, pts.length), 2);
                int first = range.a_3;
                int last = range.b;
                int step = range.c;
                boolean shouldStep = step > 0 && first <= last || step < 0 && last <= first;
                if (shouldStep) {
                    int i3 = first;
                    while (true) {
                        xMin = Math.min(xMin, pts[i3]);
                        xMax = Math.max(xMax, pts[i3]);
                        float y = pts[i3 + 1];
                        if (y > yMax && !Character.isLowerCase(c)) yMax = y;
                        if (i3 == last) break;
                        i3 += step;
                    }
                }
            }

            // Example: a lowercase base with x from 10 to 50 gives anchor (30, 54); a raised
            // accent moves by that, a non-raised one only by x = 30.
            float anchorX = (xMin + xMax) / 2.0f;
            float anchorY = yMax + 4.0f;

            for (AccentGlyph accent : accents) {
                float dx = anchorX;
                float dy = accent.raised ? anchorY : 0.0f;

                List accentParts = SvgPathParser.parsePath(accent.path);
                for (FloatParams seg : (Iterable<FloatParams>) accentParts) {
                    float[] pts = seg.values;
                    int last = fb8.y(0, pts.length - 1, 2);
                    if (last >= 0) {
                        int i3 = 0;
                        while (true) {
                            pts[i3] = pts[i3] + dx;
                            pts[i3 + 1] = pts[i3 + 1] + dy;
                            if (i3 == last) break;
                            i3 += 2;
                        }
                    }
                    result.add(new FloatParams(pts, true, seg.scale + dx, seg.offset + dy));
                }
                // Each raised accent lifts the next by 12, so a second raised accent in the
                // example above sits at 66.
                if (accent.raised) anchorY += 12.0f;
            }
        }

        // Index of the last segment with enabled false; the base path must hold one, since get(-1)
        // would throw otherwise.
        int penDownIndex = -1;
        ListIterator backwards = result.listIterator(result.size());
        while (true) {
            if (!backwards.hasPrevious()) break;
            if (!((FloatParams) backwards.previous()).enabled) {
                penDownIndex = backwards.nextIndex();
                break;
            }
        }

        FloatParams lastSeg = (FloatParams) result.get(penDownIndex);
        float[] lastPts = lastSeg.values;
        // End point of that segment relative to its scale and offset fields gives the exit
        // direction; a zero vector falls back to (1, 0).
        float lx = lastPts[lastPts.length - 2] - lastSeg.scale;
        float ly = lastPts[lastPts.length - 1] - lastSeg.offset;

        double fontAngleRad = Math.toRadians(stroke.angle);
        float angleX = (float) Math.cos(fontAngleRad);
        float angleY = (float) Math.sin(fontAngleRad);
        ez4 inDirection = normalizeDirection(angleX, angleY);
        float inDirX = ((Number) inDirection.a_3).floatValue();
        float inDirY = ((Number) inDirection.b).floatValue();

        ez4 outInExitDirection;
        if (lx == 0.0f && ly == 0.0f) {
            outInExitDirection = new ez4(1.0f, 0.0f);
        } else {
            outInExitDirection = normalizeDirection(lx, ly);
        }
        float exitAngleX = ((Number) outInExitDirection.a_3).floatValue();
        float exitAngleY = ((Number) outInExitDirection.b).floatValue();

        // Example: size 100 gives 1.08, matching the 1.08 horizontal stretch applied below.
        float scale = stroke.size * 1.08f / 100.0f;

        ArrayList normalized = new ArrayList(wn0.u(result, 10));
        for (Object obj : result) {
            FloatParams seg = (FloatParams) obj;
            float[] src = seg.values;
            float[] dst = new float[src.length];
            int last = fb8.y(0, src.length - 1, 2);
            if (last >= 0) {
                int i3 = 0;
                while (true) {
                    // Slants and stretches x, flips y, and scales both to unit size.
                    dst[i3] = (0.16f * src[i3 + 1] + src[i3] * 1.08f) / 100.0f;
                    // Example: point (50, 100) becomes (0.70, -1.0).
                    dst[i3 + 1] = (-src[i3 + 1]) / 100.0f;
                    if (i3 == last) break;
                    i3 += 2;
                }
            }
            normalized.add(new GlyphContour(dst));
        }

        return new GlyphOutline(scale, normalized, penDownIndex, inDirX, inDirY, exitAngleX, exitAngleY, Character.isLetter(c));
    }

    /**
     * Applies the same slant and stretch as the point mapping to a direction, then scales it to
     * unit length. Example: (0, 1) becomes (0.16, -1), length about 1.013, so about (0.158,
     * -0.987). A zero or NaN length returns (1, 0).
     */
    public static ez4 normalizeDirection(float rx, float ry) {
        float dx = (rx * 1.08f) + (ry * 0.16f);
        float dy = -ry;
        Float norm = (float) Math.hypot(dx, dy);
        if (!(norm > 0.0f)) {
            norm = null;
        }
        if (norm != null) {
            float n = norm;
            return new ez4(dx / n, dy / n);
        }
        return new ez4(1.0f, 0.0f);
    }

    /**
     * Creation runs inside the lock, so callers for different characters wait on each other; a
     * cached null answers later calls without retrying.
     */
    public static GlyphOutline getGlyph(int charCode) {
        HashMap cache = glyphCache;
        synchronized (cache) {
            if (cache.containsKey(charCode)) {
                return (GlyphOutline) cache.get(charCode);
            }

            GlyphOutline createGlyph = createGlyph(charCode);
            cache.put(charCode, createGlyph);

            return createGlyph;
        }
    }
}
