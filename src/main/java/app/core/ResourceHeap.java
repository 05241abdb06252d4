/*
 * Two separate uses share these fields. As a min-heap of long keys, keys holds the values by heap
 * position, indices maps each position to a stable handle, links maps each handle back to its
 * position, and unused links entries chain a free list from freeHead; swap keeps the two maps in
 * step. For attribute resolution, keys holds an XmlPullParser instead, and size collects the
 * changing-configuration flags that every resolve call ORs in.
 */
package app.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ResourceHeap {
    public Object links;
    public int freeHead;
    public Object keys;
    public int size;
    public int[] indices;

    // Adds a key to the min-heap and returns its stable handle
    public int insert(long j) {
        // The arrays double when the new count would exceed their length; for example, 4 slots
        // already holding 4 keys grow to 8.
        int i = this.size + 1;
        long[] jArr = (long[]) this.keys;
        int length = jArr.length;
        if (i > length) {
            int i2 = length * 2;
            long[] jArr2 = new long[i2];
            int[] iArr = new int[i2];
            ArraysKt.copyInto(jArr, jArr2, 0, 0, jArr.length);
            ArraysKt.fillInts(0, 0, 14, this.indices, iArr);
            this.keys = jArr2;
            this.indices = iArr;
        }
        int i3 = this.size;
        this.size = i3 + 1;
        int[] iArr2 = (int[]) this.links;
        int length2 = iArr2.length;
        // When the free list runs past the links array, a doubled array is pre-chained so each
        // entry points to the next index, and then the existing entries are copied over it.
        if (this.freeHead >= length2) {
            int i4 = length2 * 2;
            iArr2 = new int[i4];
            for (int i5 = 0; i5 < i4; i5++) {
                iArr2[i5] = i5 + 1;
            }
            ArraysKt.fillInts(0, 0, 14, (int[]) this.links, iArr2);
            this.links = iArr2;
        }
        // The handle is taken from the head of the free list, and links at that handle is then
        // overwritten with the key's position.
        int i6 = this.freeHead;
        this.freeHead = iArr2[i6];
        long[] jArr3 = (long[]) this.keys;
        jArr3[i3] = j;
        this.indices[i3] = i6;
        iArr2[i6] = i3;
        int i7 = i3;
        // Sift up
        while (i7 > 0) {
            // The parent of position i is (i + 1) / 2 - 1, so positions 5 and 6 both have parent
            // 2; the loop stops at a parent no greater than the key, so equal keys are not
            // swapped.
            int i8 = ((i7 + 1) >> 1) - 1;
            if (Comparisons.compareLongs(jArr3[i8], j) <= 0) {
                break;
            }
            swap(i8, i7);
            i7 = i8;
        }
        // The caller keeps this handle, which stays tied to the key while swaps move it between
        // positions.
        return i6;
    }

    public ComplexColor resolveComplexColor(TypedArray typedArray, Resources.Theme theme, String str, int i) {
        ComplexColor color;
        // Only an attribute present in the parser is read; otherwise, or when inflation fails or
        // yields null, a ComplexColor with value 0 is returned. Every path records the array's
        // changing configurations.
        if (XmlUtils.hasAttribute((XmlPullParser) this.keys, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int type = typedValue.type;
            // Plain color integer values
            if (type >= 28 && type <= 31) {
                color = new ComplexColor(null, typedValue.data, (byte) 2);
                addConfigChanges(typedArray.getChangingConfigurations());
                return color;
            }
            // A value that is not a color is treated as a resource reference; inflation errors are
            // logged and fall back to the default.
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            try {
                color = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                color = null;
            }
            if (color != null) {
                addConfigChanges(typedArray.getChangingConfigurations());
                return color;
            }
        }
        color = new ComplexColor(null, 0, (byte) 2);
        addConfigChanges(typedArray.getChangingConfigurations());
        return color;
    }

    public float resolveFloat(TypedArray typedArray, String str, int i, float f) {
        float f2 = f;
        // The default f is returned when the attribute is absent from the parser.
        if (XmlUtils.hasAttribute((XmlPullParser) this.keys, str)) {
            f2 = typedArray.getFloat(i, f);
        }
        addConfigChanges(typedArray.getChangingConfigurations());
        return f2;
    }

    public void swap(int i, int i2) {
        long[] jArr = (long[]) this.keys;
        int[] iArr = this.indices;
        int[] iArr2 = (int[]) this.links;
        long j = jArr[i];
        jArr[i] = jArr[i2];
        jArr[i2] = j;
        int i3 = iArr[i];
        iArr[i] = iArr[i2];
        iArr[i2] = i3;
        // After the swap, each moved handle's links entry is pointed at its new position, so
        // lookups by handle stay correct.
        iArr2[iArr[i]] = i;
        iArr2[i3] = i2;
    }

    public void addConfigChanges(int i) {
        // Flags accumulate with OR and are never cleared here.
        this.size = i | this.size;
    }
}
