/*
 * Shows a platform Magnifier for a modifier node and keeps it in step with a source position and a
 * derived size. onAttach starts read observation, opens a capacity-0 event channel and launches a
 * coroutine, and each draw offers a signal on that channel. updateMagnifier computes the center,
 * creates the magnifier on demand through recreateMagnifier and shows it, or dismisses it when
 * either position is unspecified. After each create or update, notifyCenterChanged reports the
 * magnifier size in dp to onCenterChanged. onDetach dismisses and clears the magnifier, so the
 * next update builds a fresh one.
 */
package app.core;

import android.view.View;
import android.widget.Magnifier;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Node that shows a platform magnifier for its content.
 */
public final class MagnifierOverlayNode extends ModifierNode implements DrawingNode, ObserverNode, SemanticsModifierNode, PositionAwareNode {
    public final ParcelableState contentState;
    public Channel eventChannel;
    public DelayMarker lastSourcePosition;
    public float cornerRadius;
    public long magnifierSize;
    public View view;
    public float zoom;
    public Function1 sourceCenter;

    /**
     * Each optional setting starts unset: zoom, corner radius and elevation are NaN, and the size
     * and center use the unspecified packed value. The default magnifier and clipping start
     * enabled.
     */
    public MagnifierOverlayNode(Function1 sourceCenter, Function1 onCenterChanged, MagnifierFactory platformMagnifierFactory) {
        this.sourceCenter = sourceCenter;
        this.onCenterChanged = onCenterChanged;
        zoom = Float.NaN;
        useDefaultMagnifier = true;
        // 0x7FC000007FC00000: a packed pair of NaNs marking an unspecified value
        magnifierSize = 9205357640488583168L;
        cornerRadius = Float.NaN;
        elevation = Float.NaN;
        clippingEnabled = true;
        this.platformMagnifierFactory = platformMagnifierFactory;
        MutationPolicy policy = MutationPolicy.DEFAULT;
        // contentState starts as null and is filled only by setCenterState.
        contentState = new ParcelableState(null, policy);
        currentCenter = 9205357640488583168L;
    }

    @Override
    public final void draw(ForwardingDrawScope forwardingDrawScope) {
        forwardingDrawScope.drawContentNodes();
        Channel channel = this.eventChannel;
        // The channel is null until onAttach runs, so draws before attach send no signal.
        if (channel != null) {
            // offer never suspends. On the capacity-0 channel the signal is delivered only when
            // the coroutine is waiting to receive, and it is dropped otherwise.
            channel.offer(UnitValue.INSTANCE);
        }
    }

    @Override
    public final void onObservedReadsChanged() {
        ObserverNode.observeReads(this, new PlayerOffset(this, (byte) 0));
    }

    @Override
    public final void setCenterState(LayoutTable coordinates) {
        this.contentState.setValue(coordinates);
    }

    @Override
    public final void dispatch(ActionSink sink) {
        sink.set(MagnifierSemantics.KEY, new PlayerOffset(this, (byte) 1));
    }

    @Override
    public final void onAttach() {
        onObservedReadsChanged();
        // Capacity 0 makes this a rendezvous channel, so draw signals are never buffered.
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        CollectionUtils.launch(getCoroutineScope(), null, new SyncSuspendLambda(this, null, (byte) 5), 1);
    }

    @Override
    public final void onDetach() {
        // Dismisses any visible popup, then clears the field so updateMagnifier recreates the
        // magnifier after reattach.
        PlatformMagnifier nativeCanvas = this.magnifier;
        if (nativeCanvas != null) {
            ((Magnifier) nativeCanvas.value).dismiss();
        }
        this.magnifier = null;
    }

    public PlatformMagnifier magnifier;
    public boolean useDefaultMagnifier;
    public float elevation;
    public boolean clippingEnabled;
    public LazyState sizeHolder;
    public Function1 onCenterChanged;
    public long currentCenter;
    public PixelConverter density;
    public MagnifierFactory platformMagnifierFactory;
    public final long getMagnifierSize() {
        // Creates the derived size state once and caches it in sizeHolder. Later calls only read
        // its current packed value.
        LazyState state = sizeHolder;
        if (state == null) {
            final PlayerOffset magnifierCenter = new PlayerOffset(this, (byte) 2);
            state = DerivedStateFactory.create(magnifierCenter);
            sizeHolder = state;
        }
        return ((PackedOffset) state.getValue()).packed;
    }
    public final void recreateMagnifier() {
        View view;
        PixelConverter density;
        MagnifierFactory platformMagnifierFactoryState;
        boolean useDefaultMagnifier;
        long magnifierSize;
        float cornerRadius;
        float elevation;
        float zoom;
        boolean clippingEnabled;
        Magnifier.Builder builder;
        Magnifier magnifier;
        PlatformMagnifier copy;
        // Dismisses the old magnifier before building a replacement so that only one popup is
        // shown.
        PlatformMagnifier nativeCanvas = this.magnifier;
        if (nativeCanvas != null) {
            ((Magnifier) nativeCanvas.value).dismiss();
        }
        view = this.view;
        // View and density are resolved once and then cached in their fields. Later rebuilds reuse
        // them without asking the node tree again.
        if (view == null) {
            view = AssertUtils.requireView(this);
        }
        this.view = view;
        density = this.density;
        if (density == null) {
            density = CloseUtil.getNodeCoordinator(this).density;
        }
        this.density = density;
        platformMagnifierFactoryState = this.platformMagnifierFactory;
        useDefaultMagnifier = this.useDefaultMagnifier;
        magnifierSize = this.magnifierSize;
        cornerRadius = this.cornerRadius;
        elevation = this.elevation;
        zoom = this.zoom;
        clippingEnabled = this.clippingEnabled;
        // Throws NullPointerException if no factory was supplied.
        platformMagnifierFactoryState.getClass();
        // The default path builds a plain Magnifier and ignores size, corner radius, elevation,
        // zoom and clipping.
        if (useDefaultMagnifier) {
            copy = new PlatformMagnifier(new Magnifier(view));
        } else {
            long sizePx = density.dpPackedToPx(magnifierSize);
            float cornerRadiusPx = density.dpToPx(cornerRadius);
            float elevationPx = density.dpToPx(elevation);
            builder = new Magnifier.Builder(view);
            // The size is applied only when specified. Width comes from the high 32 bits and
            // height from the low 32 bits, so a packed 100f by 48f becomes setSize(100, 48).
            if (sizePx != 9205357640488583168L) {
                float intBitsToFloat = Float.intBitsToFloat((int)(sizePx >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int)(sizePx & 4294967295L));
                builder.setSize(CollectionUtils.roundToInt(intBitsToFloat), CollectionUtils.roundToInt(intBitsToFloat2));
            }
            // A NaN value means unset, so the builder keeps its own default for that property.
            if (!Float.isNaN(cornerRadiusPx)) {
                builder.setCornerRadius(cornerRadiusPx);
            }
            if (!Float.isNaN(elevationPx)) {
                builder.setElevation(elevationPx);
            }
            if (!Float.isNaN(zoom)) {
                builder.setInitialZoom(zoom);
            }
            builder.setClippingEnabled(clippingEnabled);
            magnifier = builder.build();
            copy = new PlatformMagnifier(magnifier);
        }
        this.magnifier = copy;
        // Reports the new magnifier's size right after creation.
        notifyCenterChanged();
    }
    public final void updateMagnifier() {
        PixelConverter density = this.density;
        if (density == null) {
            density = CloseUtil.getNodeCoordinator(this).density;
            this.density = density;
        }
        // The source center is re-evaluated with the current density on every update.
        long sourcePosition = ((PackedOffset) sourceCenter.invoke(density)).packed;
        // Both positions must be specified (no component with the unspecified NaN pattern)
        if ((sourcePosition & 0x7fffffff7fffffffL) != 9205357640488583168L
                && (getMagnifierSize() & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            currentCenter = PackedOffset.of(getMagnifierSize(), sourcePosition);
            // The magnifier is created lazily here, and again after onDetach has cleared it.
            if (magnifier == null) {
                recreateMagnifier();
            }
            PlatformMagnifier nativeCanvas = magnifier;
            if (nativeCanvas != null) {
                // center packs x in the high 32 bits and y in the low 32 bits, which the show
                // calls unpack with Float.intBitsToFloat.
                long center = currentCenter;
                float zoom = this.zoom;
                Magnifier platformMagnifier = (Magnifier) nativeCanvas.value;
                if (!Float.isNaN(zoom)) {
                    platformMagnifier.setZoom(zoom);
                }
                if ((0x7fc000007fc00000L & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    platformMagnifier.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)),
                            Float.intBitsToFloat((int) (9205357640488583168L >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & 0x7fc000007fc00000L)));
                } else {
                    platformMagnifier.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (0xffffffffL & center)));
                }
            }
            notifyCenterChanged();
            return;
        }
        // When either position is unspecified, the center is reset and any visible popup is
        // hidden, but the magnifier object is kept for reuse.
        currentCenter = 9205357640488583168L;
        PlatformMagnifier nativeCanvas = magnifier;
        if (nativeCanvas != null) {
            ((Magnifier) nativeCanvas.value).dismiss();
        }
    }
    public final void notifyCenterChanged() {
        PlatformMagnifier nativeCanvas = this.magnifier;
        if (nativeCanvas != null) {
            PixelConverter density = this.density;
            // Nothing is reported until both a magnifier and a density exist.
            if (density != null) {
                long size = nativeCanvas.getSize();
                DelayMarker last = this.lastSourcePosition;
                // Reports only when the size differs from the last recorded size, and always on
                // the first call when nothing is recorded yet. The size is converted from px to dp
                // before it is passed on.
                if (last == null || size != last.value) {
                    Function1 diff = onCenterChanged;
                    if (diff != null) {
                        long dpSize = density.pxPackedToDp(Flows.toSize(nativeCanvas.getSize()));
                        diff.invoke(new PackedSize(dpSize));
                    }
                    long currentCenter = nativeCanvas.getSize();
                    // lastSourcePosition stores the pixel size that was just reported, which is
                    // the value compared above.
                    lastSourcePosition = new DelayMarker(currentCenter);
                }
            }
        }
    }
}
