/*
 * Answers a scroll-capture request. It collects the scrollable nodes under the semantics root and
 * sorts them. It then hands the platform a ScrollCaptureTarget whose handler runs in a coroutine
 * scope made from the given context. isCapturing is observable state that starts false.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureRegistrar {
    public final ParcelableState isCapturing;

    public ScrollCaptureRegistrar() {
        this.isCapturing = StateFactory.mutableStateOf(Boolean.FALSE);
    }

    public final void captureScroll(AndroidViewHolder view, ScrollNodeProvider semantics, PlayerConfig context, Consumer consumer) {
        ScrollNodeList candidates = new ScrollNodeList(new ScrollCandidate[16]);
        CloseUtil.forEachScrollable(semantics.rootNode(), 0,
                new AddReference(1, candidates, ScrollNodeList.class, "add", "add(Ljava/lang/Object;)Z", 8));
        // Sorted by the first selector, with ties broken by the second. The last element after the
        // sort is the one chosen.
        ChainedComparator comparator = ComparatorUtils.compareBy(new CandidateSelector((byte) 2), new CandidateSelector((byte) 3));
        Arrays.sort(candidates.elements, 0, candidates.size, comparator);
        int size = candidates.size;
        // The last candidate after sorting is the one to capture.
        ScrollCandidate candidate = (ScrollCandidate) (size == 0 ? null : candidates.elements[size - 1]);
        // With no scrollable node, the consumer is never called.
        if (candidate == null) {
            return;
        }
        IntBounds bounds = candidate.bounds;
        kotlinx.coroutines.CoroutineScope scope = ScopeFactory.create(context);
        ScrollCaptureHandler handler = new ScrollCaptureHandler(candidate.node, bounds, scope, this, view);
        LayerNode layer = candidate.layer;
        // The target rect is the layer's bounds in root coordinates, rounded outward. The scroll
        // bounds are the candidate's own bounds.
        FloatBounds layerBounds = CoreUtils.rootOf(layer).boundsOf(layer, true);
        int left = bounds.left;
        // Top-left corner packed into one long: x in the high half, y in the low half.
        long position = bounds.top & 0xffffffffL | (long) left << 32;
        Rect rect = RectConversions.toRect(CoreUtils.roundOut(layerBounds));
        Point point = new Point((int) (position >> 32), (int) (position & 0xffffffffL));
        ScrollCaptureTarget target = new ScrollCaptureTarget(view, rect, point, handler);
        target.setScrollBounds(RectConversions.toRect(bounds));
        consumer.accept(target);
    }
}
