package app.core;

// Stand-in for the lazy list's measure policy under its raw name: what it measures with (the UI runtime stand-in
// measures nothing; the lazy layout composes every item in order).
public final class gc3 {
    public final Object[] inputs;

    public gc3(tc3 state, boolean isVertical, nx4 contentPadding, s53 itemProvider, vm verticalArrangement,
            tm horizontalArrangement, kotlinx.coroutines.CoroutineScope coroutineScope, oj2 graphicsContext,
            ar2 stickyItemsPlacement, Alignment2 horizontalAlignment, o50 verticalAlignment) {
        this.inputs = new Object[] {state, isVertical, contentPadding, itemProvider, verticalArrangement,
                horizontalArrangement, coroutineScope, graphicsContext, stickyItemsPlacement, horizontalAlignment,
                verticalAlignment};
    }
}
