/*
 * Bundles four unrelated callbacks into one single-argument function chosen by kind, with three
 * untyped slots and an int whose meaning depends on the kind. Kind 0 records state reads for a
 * derived value, kind 1 adds a child to a component scope, kind 2 lays out and places one item at
 * a scroll offset, and any other kind places the item once in each of several placement scopes.
 * Each constructor must put its values in the slots its branch casts them from.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements Function1 {
    // Selects which of the bodies in invoke runs
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int offset;

    /**
     * Builds kind 1: the list goes to first, the string to second and the function to third,
     * matching the casts in that branch.
     */
    public MultiActionLambda(int offset, Function1 f, String str, List list) {
        this.offset = offset;
        this.first = list;
        this.second = str;
        this.third = f;
        this.kind = (byte) 1;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.third;
        int i = this.offset;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (kind) {
            case 0:
                LazyState lazyState = (LazyState) obj4;
                FloatHolder2 readScope = (FloatHolder2) obj3;
                ObjectIntMap readSet = (ObjectIntMap) obj2;
                // Reading the derived state held in first from inside its own calculation is
                // reported through Assertions.fail.
                if (obj == lazyState) {
                    Assertions.fail("A derived state calculation cannot read itself");
                    return null;
                }
                if (obj instanceof AbstractMutableState) {
                    // Keeps the smallest depth per state: with readScope.value 5 and offset 2 the
                    // depth is 3, a stored 1 stays 1, and an absent state compares against
                    // Integer.MAX_VALUE, so 3 is stored.
                    int i2 = readScope.value - i;
                    int findIndex = readSet.indexOf(obj);
                    readSet.put(Math.min(i2, findIndex >= 0 ? readSet.values[findIndex] : Integer.MAX_VALUE), obj);
                }
                return unit;
            case 1:
                ComponentScope componentScope = (ComponentScope) obj;
                // offset is scaled by 2000, so offset 3 passes 6000; the same offset, function,
                // string and list go to ChildContent.
                ComponentScope.addChildWithDefaults(componentScope, i * 2000, new ChildLambda((byte) 4), new ComposableLambdaImpl(-1386601179, true, new ChildContent(i, (Function1) obj2, (String) obj3, (List) obj4)), 4);
                return unit;
            case 2:
                ScrollFieldSpec layoutSpec = (ScrollFieldSpec) obj4;
                LayoutDirectional layoutDirectional = (IntrinsicMeasureScope) obj3;
                PlacementScope placementScope = (PlacementScope) obj2;
                Placeable resolvedPosition = (Placeable) obj;
                int i3 = layoutSpec.index;
                ScrollerPosition pagerState = layoutSpec.pagerState;
                AlignmentSpec alignmentSpec = layoutSpec.alignment;
                PageLayout page2 = (PageLayout) layoutSpec.pageProvider.invoke();
                // A null page from the provider passes null instead of its paint; the
                // right-to-left flag comes from the scope's layout direction.
                Point2 layoutPage = PageLayoutKt.layoutPage(resolvedPosition, i3, alignmentSpec, page2 != null ? page2.paint : null, layoutDirectional.getLayoutDirection() == DrawState.Rtl, placementScope.width);
                pagerState.placeItem(Orientation.Horizontal, layoutPage, i, placementScope.width);
                // The scroll offset is negated and rounded, so 12.6 becomes -13.
                Placeable.placeMirrored(resolvedPosition, placementScope, Math.round(-pagerState.getScrollOffset()), 0);
                return unit;
            default:
                PlacementScope[] scopes = (PlacementScope[]) obj4;
                Layout2 vsync = (Layout2) obj3;
                int[] framePerWidget = (int[]) obj2;
                Placeable resolvedPosition2 = (Placeable) obj;
                int length = scopes.length;
                int i4 = 0;
                // i4 advances with i5, so framePerWidget needs at least one entry per scope;
                // measureNow runs before the scope's height is read for alignment.
                for (int i5 = 0; i5 < length; i5++) {
                    PlacementScope placementScope2 = scopes[i5];
                    placementScope2.measureNow();
                    Placeable.placeWithOffset(resolvedPosition2, placementScope2, framePerWidget[i4], Alignments.align(vsync.alignment, placementScope2.height, i));
                    i4++;
                }
                return unit;
        }
    }

    public MultiActionLambda(byte b, int i, Object obj, Object obj2, Object obj3) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.offset = i;
    }

    /**
     * Kind 3 has no case of its own and runs the default branch; the offsets array goes to third.
     */
    public MultiActionLambda(PlacementScope[] placementScopeArr, Layout2 vsync, int i, int[] iArr) {
        this.kind = (byte) 3;
        this.first = placementScopeArr;
        this.second = vsync;
        this.offset = i;
        this.third = iArr;
    }
}
