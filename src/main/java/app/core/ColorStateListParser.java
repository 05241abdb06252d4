/*
 * Builds a ColorStateList from a color selector XML resource. parse moves the parser to the first
 * start tag and hands off to parseSelector, which walks each item child of the selector. For each
 * item it resolves the color, following a referenced resource back through parse when it is not a
 * plain color. It then scales the alpha, optionally shifts the color to a requested L* tone by
 * searching HCT colors, and records the item's state spec. Colors and state specs are gathered in
 * two parallel arrays that grow together and are trimmed to the item count at the end.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import app.aethermusic.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
    /**
     * Each thread keeps one TypedValue that getValue fills for every referenced color, so no new
     * object is made per item. The first use on a thread creates it.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal<>();

    public static ColorStateList parse(Resources resources, XmlResourceParser xmlResourceParser,
            Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // The attribute set is a view of the same parser, so each later read returns the
        // attributes of whichever tag the parser is on.
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        int next;
        // XmlPullParser event 2 is START_TAG and 1 is END_DOCUMENT, so everything before the first
        // tag is skipped.
        do {
            next = xmlResourceParser.next();
        } while (next != 2 && next != 1);
        // Reaching the end of the document without finding any tag is an error.
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseSelector(resources, xmlResourceParser, asAttributeSet, theme);
    }

    public static ColorStateList parseSelector(Resources resources, XmlPullParser xmlPullParser,
            AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        // The root tag must be selector, or parsing stops with the parser's position in the
        // message.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(
                    xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items must be direct children, one level below the selector.
        int depth = xmlPullParser.getDepth() + 1;
        // Both arrays start with room for 20 items and grow on demand, and i2 counts the items
        // stored so far.
        int[][] iArr = new int[20][];
        int[] iArr2 = new int[20];
        int i2 = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            int depth2 = xmlPullParser.getDepth();
            // Event 3 is END_TAG. An end tag above item depth is the selector closing, which ends
            // the scan.
            if (depth2 < depth && next == 3) {
                break;
            }
            // Only item start tags at child depth are read, and other tags and anything nested
            // deeper are passed over.
            if (next == 2 && depth2 <= depth && xmlPullParser.getName().equals("item")) {
                int[] iArr3 = StyleableAttrs.COLOR_STATE_ATTRS;
                TypedArray obtainAttributes;
                // Without a theme the attributes are read unstyled, so theme references are not
                // resolved.
                if (theme == null) {
                    obtainAttributes = resources.obtainAttributes(attributeSet, iArr3);
                } else {
                    obtainAttributes = theme.obtainStyledAttributes(attributeSet, iArr3, 0, 0);
                }
                int resourceId2 = obtainAttributes.getResourceId(0, -1);
                int color;
                // When attribute 0 names a resource, the resolved value type of that resource
                // decides how the color is obtained.
                if (resourceId2 != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    resources.getValue(resourceId2, typedValue, true);
                    int i3 = typedValue.type;
                    // Types outside 28..31 are read as a nested color state list XML, and its
                    // default color is used. If that parse throws, or the type lies in the range,
                    // the attribute's color is read directly with -65281 as the default.
                    if (i3 < 28 || i3 > 31) {
                        try {
                            color = parse(resources, resources.getXml(resourceId2), theme).getDefaultColor();
                        } catch (Exception unused) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                float f;
                // The alpha multiplier comes from attribute 1, else from attribute 3, else it is
                // 1.0.
                if (obtainAttributes.hasValue(1)) {
                    f = obtainAttributes.getFloat(1, 1.0f);
                } else {
                    f = obtainAttributes.hasValue(3) ? obtainAttributes.getFloat(3, 1.0f) : 1.0f;
                }
                float f2;
                // The L* target comes from attribute 2 on API 31 and later when it is set,
                // otherwise from attribute 4, where the -1 default means no target.
                if (Build.VERSION.SDK_INT < 31 || !obtainAttributes.hasValue(2)) {
                    f2 = obtainAttributes.getFloat(4, -1.0f);
                } else {
                    f2 = obtainAttributes.getFloat(2, -1.0f);
                }
                // The TypedArray is recycled once all values are read and is not touched
                // afterwards.
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] iArr4 = new int[attributeCount];
                int i4 = 0;
                // Each remaining attribute becomes a state entry: its id when the value is true,
                // its negated id when false, which StateSet reads as a state that must be absent.
                // The two listed framework ids and the alpha and lStar attributes are left out of
                // the spec.
                for (int i5 = 0; i5 < attributeCount; i5++) {
                    int attributeNameResource2 = attributeSet.getAttributeNameResource(i5);
                    if (attributeNameResource2 != 16843173 && attributeNameResource2 != 16843551 &&
                            attributeNameResource2 != R.attr.alpha &&
                            attributeNameResource2 != R.attr.lStar) {
                        int attributeNameResource;
                        if (!attributeSet.getAttributeBooleanValue(i5, false)) {
                            attributeNameResource = -attributeNameResource2;
                        } else {
                            attributeNameResource = attributeNameResource2;
                        }
                        iArr4[i4] = attributeNameResource;
                        i4++;
                    }
                }
                // Only the first i4 entries were filled, so the set is cut to that length.
                int[] trimStateSet = StateSet.trimStateSet(iArr4, i4);
                // A target outside 0..100, including the -1 default, means no tone change.
                boolean hasLStar = f2 >= 0.0f && f2 <= 100.0f;
                if (f != 1.0f || hasLStar) {
                    // The existing alpha is scaled and rounded, so alpha 255 with multiplier 0.5
                    // gives 128. The clamp keeps multipliers above 1 or below 0 within 0..255.
                    int alpha = (int) (Color.alpha(color) * f + 0.5f);
                    if (alpha < 0) {
                        alpha = 0;
                    } else if (alpha > 255) {
                        alpha = 255;
                    }
                    search: {
                        if (hasLStar) {
                            HctColor fromInt = HctColor.fromInt(color);
                            float hue = fromInt.hue;
                            float chroma = fromInt.chroma;
                            ColorViewingConditions viewingConditions = ColorViewingConditions.DEFAULT;
                            // Nearly grey colors (chroma below 1) and targets that round to 0 or
                            // 100 skip the search and take their color from solveToInt.
                            if (!(chroma < 1.0) && !(Math.round(f2) <= 0.0) && !(Math.round(f2) >= 100.0)) {
                                float clampedHue;
                                // Hue is clamped to 0..360 before candidates are built from it.
                                if (hue < 0.0f) {
                                    clampedHue = 0.0f;
                                } else {
                                    clampedHue = Math.min(360.0f, hue);
                                }
                                // Bisect chroma, and within each step bisect tone, looking for a color
                                // with the requested L* that stays close to the original hue
                                float lowChroma = 0.0f;
                                float midChroma = chroma;
                                boolean first = true;
                                HctColor best = null;
                                // The outer loop narrows chroma between lowChroma and the current
                                // upper bound until they are within 0.4. Its first pass tries the
                                // full original chroma.
                                while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                    float bestDelta = 1000.0f;
                                    float high = 100.0f;
                                    float low = 0.0f;
                                    float bestDistance = 1000.0f;
                                    HctColor candidate = null;
                                    // The inner loop bisects tone over 0..100 until the range is
                                    // 0.01 wide. It converts each candidate to ARGB to measure the
                                    // L* it actually has.
                                    while (Math.abs(low - high) > 0.01f) {
                                        float tone = (high - low) / 2.0f + low;
                                        int argb = HctColor.create(tone, midChroma, clampedHue)
                                                .toInt(ColorViewingConditions.DEFAULT);
                                        float linearize = ColorMath.linearize(Color.red(argb));
                                        float linearize2 = ColorMath.linearize(Color.green(argb));
                                        float linearize3 = ColorMath.linearize(Color.blue(argb));
                                        // Row 1 of SRGB_TO_XYZ gives luminance Y, which is scaled
                                        // down by 100. CIE L* is then linear below 0.008856452 and
                                        // cube-root based above it, so Y of 1 gives 100 and Y of
                                        // 0.18 gives about 49.5.
                                        float[] fArr = ColorMath.SRGB_TO_XYZ[1];
                                        float partial = linearize * fArr[0];
                                        float partial2 = linearize2 * fArr[1] + partial;
                                        float y = (linearize3 * fArr[2] + partial2) / 100.0f;
                                        float lStar;
                                        if (y <= 0.008856452f) {
                                            lStar = y * 903.2963f;
                                        } else {
                                            lStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        float abs = Math.abs(f2 - lStar);
                                        // A tone within 0.2 of the target is kept only if
                                        // re-creating it at the requested hue lands within a
                                        // distance of 1.0. That distance is built from the J*, a*
                                        // and b* differences and limits hue drift.
                                        if (abs < 0.2f) {
                                            HctColor found = HctColor.fromInt(argb);
                                            HctColor reference = HctColor.create(found.tone, found.chroma,
                                                    clampedHue);
                                            float dj = found.jstar - reference.jstar;
                                            float da = found.astar - reference.astar;
                                            float db = found.bstar - reference.bstar;
                                            float distance = (float) (Math.pow(
                                                    Math.sqrt(db * db + (da * da + dj * dj)), 0.63) * 1.41);
                                            if (distance <= 1.0f) {
                                                bestDistance = distance;
                                                bestDelta = abs;
                                                candidate = found;
                                            }
                                        }
                                        // An exact match on both L* and distance ends the tone
                                        // search early.
                                        if (bestDelta == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        // The bound moves toward the target: a result darker than
                                        // the target raises low, and any other result lowers high.
                                        if (lStar < f2) {
                                            low = tone;
                                        } else {
                                            high = tone;
                                        }
                                    }
                                    // A match at full chroma is used at once. Otherwise chroma
                                    // bisection starts at the midpoint between lowChroma and
                                    // chroma.
                                    if (first) {
                                        if (candidate != null) {
                                            color = candidate.toInt(viewingConditions);
                                            break search;
                                        }
                                        midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                        first = false;
                                    } else {
                                        // A miss lowers the upper chroma bound, and a match
                                        // records the color and raises the lower bound. For
                                        // example, with chroma 40: a miss at 40 tries 20, a match
                                        // at 20 tries 30, and a miss at 30 tries 25, until the gap
                                        // is under 0.4.
                                        if (candidate == null) {
                                            chroma = midChroma;
                                        } else {
                                            best = candidate;
                                            lowChroma = midChroma;
                                        }
                                        midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    }
                                }
                                // If no chroma produced a match, the color comes from solveToInt
                                // for the target.
                                if (best == null) {
                                    color = ColorMath.solveToInt(f2);
                                } else {
                                    color = best.toInt(viewingConditions);
                                }
                            } else {
                                color = ColorMath.solveToInt(f2);
                            }
                        }
                    }
                    // The computed alpha replaces the top byte while the RGB bits are kept. This
                    // also runs when only the alpha multiplier differs from 1.
                    color = (color & 0xffffff) | (alpha << 24);
                }
                int length2 = iArr2.length;
                int i11 = i2 + 1;
                // When full, the color array grows to twice the item count, or to 8 when there are
                // 4 or fewer items. The first growth takes 20 slots to 40.
                if (i11 > length2) {
                    int length;
                    if (i2 > 4) {
                        length = i2 * 2;
                    } else {
                        length = 8;
                    }
                    int[] iArr5 = new int[length];
                    System.arraycopy(iArr2, 0, iArr5, 0, i2);
                    iArr2 = iArr5;
                }
                iArr2[i2] = color;
                // The state array grows by the same rule and is allocated reflectively with the
                // int[] component type, so both arrays keep equal lengths.
                if (i11 > iArr.length) {
                    Object[] objArr = (Object[]) Array.newInstance(
                            iArr.getClass().getComponentType(), i2 > 4 ? i2 * 2 : 8);
                    System.arraycopy(iArr, 0, objArr, 0, i2);
                    iArr = (int[][]) objArr;
                }
                iArr[i2] = trimStateSet;
                i2 = i11;
            }
        }
        // Results are copied into arrays of exactly i2 entries, so a selector with no items gives
        // an empty ColorStateList.
        int[] iArr6 = new int[i2];
        int[][] iArr7 = new int[i2][];
        System.arraycopy(iArr2, 0, iArr6, 0, i2);
        System.arraycopy(iArr, 0, iArr7, 0, i2);
        return new ColorStateList(iArr7, iArr6);
    }
}
