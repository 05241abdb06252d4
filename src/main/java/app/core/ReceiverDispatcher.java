/*
 * Adapts several two-argument callbacks into one Function2, picking the behavior by $callbackType
 * and acting on the bound receiver kept by AdaptedFunctionReference. Types 0 and 1 react to focus
 * changes on layout nodes by pinning or releasing a PinHandle. Type 1 also reports focus, bounds
 * and interaction events. Type 2 records whether a serialization element is non-optional yet
 * nullable, and types 3 to 5 forward media items or players to PlaybackService. Any other value
 * combines two ProtoValues. Each case casts the receiver and arguments to its own types, so the
 * type value must match what the caller passes.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import app.aether.player.PlaybackService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReceiverDispatcher extends AdaptedFunctionReference implements Function2 {
    /**
     * Set once in the constructor; it fixes which receiver type and argument types every call to
     * invoke expects.
     */
    public final byte $callbackType;

    public ReceiverDispatcher(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, byte callbackType) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.$callbackType = callbackType;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PinHandle pinHandle;
        switch (this.$callbackType) {
            case 0:
                FocusStatus previousStatus = (FocusStatus) first;
                FocusStatus newStatus = (FocusStatus) second;
                PinOnFocusNode pinNode = (PinOnFocusNode) this.receiver;
                // Work happens only while the node is attached and only when the focused flag
                // actually flips, so a repeated notification with the same focus state leaves the
                // pin alone.
                if (pinNode.attached) {
                    boolean focused = newStatus.isFocused();
                    if (focused != previousStatus.isFocused()) {
                        if (focused) {
                            // The observed block gets the holder and reports its result through
                            // holder.value; a null there means nothing is pinned and the node
                            // keeps no handle.
                            Holder holder = new Holder();
                            AppUtils2.observeSnapshotReads(pinNode, new ArtistSource(holder, pinNode, (byte) 20));
                            PinHandle pinned = (PinHandle) holder.value;
                            if (pinned != null) {
                                pinned.pin();
                                pinHandle = pinned;
                            } else {
                                pinHandle = null;
                            }
                            pinNode.pinHandle = pinHandle;
                        } else {
                            // Losing focus releases the handle taken on gain and clears the field,
                            // so a second loss finds null and releases nothing.
                            PinHandle oldHandle = pinNode.pinHandle;
                            if (oldHandle != null) {
                                oldHandle.release();
                            }
                            pinNode.pinHandle = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                FocusStatus previousStatus2 = (FocusStatus) first;
                FocusStatus newStatus2 = (FocusStatus) second;
                FocusTrackingNode trackingNode = (FocusTrackingNode) this.receiver;
                if (trackingNode.attached) {
                    boolean focused2 = newStatus2.isFocused();
                    if (focused2 != previousStatus2.isFocused()) {
                        // The focus callback runs first with the new flag, before the coroutine
                        // launch, pinning, bounds and interaction events.
                        Function1 onFocusChange = trackingNode.onFocusChange;
                        if (onFocusChange != null) {
                            onFocusChange.invoke(Boolean.valueOf(focused2));
                        }
                        if (focused2) {
                            CollectionUtils.launch(trackingNode.coroutineScope(), null, new SuspendStepLambda(trackingNode, null, (byte) 4), 1);
                            Holder holder2 = new Holder();
                            AppUtils2.observeSnapshotReads(trackingNode, new ArtistSource(holder2, trackingNode, (byte) 22));
                            PinHandle pinned2 = (PinHandle) holder2.value;
                            if (pinned2 != null) {
                                pinned2.pin();
                            } else {
                                pinned2 = null;
                            }
                            trackingNode.pinHandle = pinned2;
                            NodeCoordinator coordinates = trackingNode.layoutCoordinates;
                            // On gain, bounds are reported only when coordinates exist and their
                            // tail node is attached; on loss, notifyFocusedBounds runs
                            // unconditionally.
                            if (coordinates != null && coordinates.getTailNode().attached) {
                                trackingNode.notifyFocusedBounds();
                            }
                        } else {
                            PinHandle oldHandle2 = trackingNode.pinHandle;
                            if (oldHandle2 != null) {
                                oldHandle2.release();
                            }
                            trackingNode.pinHandle = null;
                            trackingNode.notifyFocusedBounds();
                        }
                        LayoutInvalidation.invalidate(trackingNode);
                        PressSource interactionSink = trackingNode.interactionSource;
                        if (interactionSink != null) {
                            FocusedEvent focusEvent = trackingNode.focusEvent;
                            // At most one FocusedEvent stays outstanding: a stale one is closed
                            // with an UnfocusedEvent before the new one is emitted and stored, and
                            // losing focus closes it and clears the field.
                            if (focused2) {
                                if (focusEvent != null) {
                                    trackingNode.emitEvent(interactionSink, new UnfocusedEvent());
                                    trackingNode.focusEvent = null;
                                }
                                FocusedEvent newFocusEvent = new FocusedEvent();
                                trackingNode.emitEvent(interactionSink, newFocusEvent);
                                trackingNode.focusEvent = newFocusEvent;
                            } else if (focusEvent != null) {
                                trackingNode.emitEvent(interactionSink, new UnfocusedEvent());
                                trackingNode.focusEvent = null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Descriptor descriptor = (Descriptor) first;
                int index = ((Number) second).intValue();
                descriptor.getClass();
                boolean unmarkedNull = false;
                // The flag is true only for an element that is not optional but whose descriptor
                // is nullable; any optional element gives false. It is stored on the marker and
                // also returned.
                if (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable()) {
                    unmarkedNull = true;
                }
                AbsentElementMarker marker = (AbsentElementMarker) this.receiver;
                marker.getClass();
                marker.unmarkedNull = unmarkedNull;
                return Boolean.valueOf(unmarkedNull);
            case 3:
                // The second argument is the Continuation of a suspend call, and castSourceOf's
                // result is returned unchanged.
                return ((PlaybackService) this.receiver).castSourceOf((MediaItem) first, (Continuation) second);
            case 4:
                MediaItem mediaItem = (MediaItem) first;
                MediaItem mediaItem2 = (MediaItem) second;
                // Both items are null-checked before PlaybackService sees them; cases 4 and 5
                // return different results, mixable's value versus Unit.
                mediaItem.getClass();
                mediaItem2.getClass();
                return ((PlaybackService) this.receiver).mixable(mediaItem, mediaItem2);
            case 5:
                ExoPlayer paintLayer = (ExoPlayer) first;
                ExoPlayer paintLayer2 = (ExoPlayer) second;
                paintLayer.getClass();
                paintLayer2.getClass();
                ((PlaybackService) this.receiver).adopt(paintLayer, paintLayer2);
                return Unit.INSTANCE;
            default:
                // Every type value above 5 lands here, so a mismatched type makes the ProtoValue
                // casts fail.
                return ValueUtil.combine((ProtoValue) first, (ProtoValue) second);
        }
    }
}
