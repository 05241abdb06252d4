package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's OffsetPxNode: the node of Modifier.offset { IntOffset }; offsetProvider gives the packed
// pixel offset (an IntOffsetValue) when placed, and reversed (rtlAware) mirrors x in right-to-left layouts.
public final class PackedOffsetModifier extends ElementNode {
    public Function1 offsetProvider;
    public boolean reversed;
}
