/*
 * Function object with two behaviours, chosen by which constructor built it. Kind 0 forwards the
 * offset, the items and the list argument to AmbiguousColumnResolver.a. Kind 1 turns an index into
 * a label made from the offset, the index and the title of the first Link in that entry of items.
 */
package app.core;

import androidx.room3.AmbiguousColumnResolver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ColumnResolveFunction implements Function1 {
    public final int offset;
    public final ArrayList items;
    public final byte kind;

    /**
     * Parameter order picks the kind: (items, offset) gives 0, (offset, items) gives 1.
     */
    public ColumnResolveFunction(ArrayList items, int offset) {
        this.items = items;
        this.offset = offset;
        this.kind = 0;
    }

    public ColumnResolveFunction(int offset, ArrayList items) {
        this.kind = 1;
        this.offset = offset;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                return AmbiguousColumnResolver.a(this.offset, this.items, (List) o);
            }
            default: {
                // The argument must be an Integer index into items, whose entries are Lists with a
                // Link as first element.
                int index = (Integer) o;
                String n = ((Link) ListUtils.first((List) this.items.get(index))).title;
                int pos = this.offset;
                // Starts the text with the offset and the index and ':' separators through
                // MessageFormat2.startBuilder, then appends the title.
                StringBuilder builder = MessageFormat2.startBuilder("", pos, ":", index, ":");
                builder.append(n);
                return builder.toString();
            }
        }
    }
}
