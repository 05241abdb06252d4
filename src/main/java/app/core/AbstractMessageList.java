/*
 * Base for message lists that report a serialized size, plus a static helper that appends one list
 * to another while rejecting null elements. The helper first grows the target's storage for the
 * incoming count. It then appends in source order, and on the first null it removes its own
 * additions before failing, so the target ends as it started.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class AbstractMessageList {
    protected int memoizedSize;

    /**
     * Capacity is grown ahead of time only for ArrayList and ObjectArrayList targets; any other
     * ProtoList is appended to as it is.
     */
    public static void addAllNonNull(ArrayList source, ProtoList target) {
        Charset charset = TextCharsets.UTF_8;
        int addedCount = source.size();
        if (target instanceof ArrayList) {
            ((ArrayList) target).ensureCapacity(addedCount + target.size());
        } else if (target instanceof ObjectArrayList) {
            ObjectArrayList objectArrayList = (ObjectArrayList) target;
            // The needed slot count is verticalMargin plus the number of incoming elements.
            int required = objectArrayList.verticalMargin + addedCount;
            int length = objectArrayList.value.length;
            if (required > length) {
                if (length != 0) {
                    while (length < required) {
                        length = CapacityCalculator.newCapacity(length, 3, 2, 1, 10);
                    }
                    objectArrayList.value = Arrays.copyOf(objectArrayList.value, length);
                } else {
                    // An empty backing array goes straight to at least 10 slots, so needing 4
                    // still gives 10.
                    objectArrayList.value = new Object[Math.max(required, 10)];
                }
            }
        }
        int startSize = target.size();
        int sourceSize = source.size();
        for (int index = 0; index < sourceSize; index++) {
            Object element = source.get(index);
            if (element == null) {
                // Every earlier element was added, so the count added so far equals the null's
                // source index; for [a, b, null] it is 2, giving "Element at index 2 is null."
                int nullIndex = target.size() - startSize;
                // The 26 extra characters of capacity match the fixed text around the index: 17
                // before it and 9 after it.
                String message = new StringBuilder(String.valueOf(nullIndex).length() + 26).append("Element at index ").append(nullIndex).append(" is null.").toString();
                // Roll back everything added so far before reporting the null element.
                for (int position = target.size() - 1; position >= startSize; position--) {
                    target.remove(position);
                }
                ByteOperation.throwNullPointer(message);
                return;
            }
            target.add(element);
        }
    }

    public abstract int computeSize(Schema schema);

    public abstract int getSerializedSize();
}
