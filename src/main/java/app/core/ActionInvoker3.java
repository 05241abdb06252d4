/*
 * Runs one of several small actions chosen by the variant byte fixed at construction, using the
 * receiver held by the AdaptedFunctionReference superclass. Each branch casts that receiver to the
 * type it needs, calls into it, and returns the result, or Unit when there is nothing to return.
 * The branches cover a content-capture session lookup, checks on the current thread, reads from a
 * track source and a playback service, the focus state update, a pill alpha value, and cancelling
 * an import job.
 */
package app.core;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.aether.player.PlaybackService;

import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class ActionInvoker3 extends AdaptedFunctionReference implements Action {
    /**
     * Selects the branch of invoke; any value above 10 runs the default branch, which matches case
     * 10.
     */
    public final byte variant;

    public ActionInvoker3(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.variant) {
            case 0:
                View view = (View) this.receiver;
                // Content capture is switched on through the compat helper only on API 30 and
                // above, but the session is read on every level; a null session makes the action
                // return null instead of a wrapper.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureCompat.enable(view);
                }
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                if (contentCaptureSession == null) {
                    return null;
                }
                return new ContentCaptureSessionWrapper(contentCaptureSession, view, (byte) 7);
            case 1:
                ((ThreadGuard) this.receiver).getClass();
                // Cases 1 and 2 test whether the current thread's name starts with the given
                // prefix, with case counting; the receiver is only null-checked and adds nothing
                // to the answer.
                String name = Thread.currentThread().getName();
                name.getClass();
                return Boolean.valueOf(StringOpsKt.startsWith(name, "Firebase Background Thread #", false));
            case 2:
                ((ThreadGuard) this.receiver).getClass();
                String name2 = Thread.currentThread().getName();
                name2.getClass();
                return Boolean.valueOf(StringOpsKt.startsWith(name2, "Firebase Blocking Thread #", false));
            case 3:
                ((ThreadGuard) this.receiver).getClass();
                // Yields true on any thread other than the main looper's thread.
                return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
            case 4:
                return ((TrackSource) this.receiver).getState();
            case 5:
                FocusUpdateState focusUpdateState = (FocusUpdateState) this.receiver;
                // The focus update hands a state to every event node in eventNodes: nodes on the
                // path from the focused target up to the root get the target's state or
                // ActiveParent, and all others get Inactive; both sets are emptied at the end.
                LongSlots longSlots = focusUpdateState.targets;
                LongSlots longSlots2 = focusUpdateState.eventNodes;
                FocusSearch focusSearch = focusUpdateState.search;
                FocusTarget findFocusTarget = focusSearch.findFocusTarget();
                LoadEvent loadEvent = LoadEvent.Inactive;
                if (findFocusTarget == null) {
                    // Every occupied slot of the set gets the inactive state
                    Object[] objArr = longSlots2.elements;
                    long[] jArr = longSlots2.metadata;
                    // Metadata holds one byte per slot, eight per long, and length is the index of
                    // the last group; a metadata array of three longs gives length 1, so only
                    // groups 0 and 1 are scanned.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j2 = jArr[i];
                            if (((~j2) << 7 & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last one:
                                // with length 2, groups 0 and 1 scan eight slots and group 2 scans
                                // seven, after which the loop stops.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A control byte below 128 marks a live slot, whose element
                                    // sits at group * 8 + position.
                                    if ((255 & j2) < 128) {
                                        ((MeasureCallback) objArr[(i << 3) + i3]).setListener(loadEvent);
                                    }
                                    j2 >>= 8;
                                }
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                } else if (findFocusTarget.isAttached) {
                    // A target that is also in the pending targets set has its focus cleared
                    // before its state is read, so the state handed to the ancestors reflects that
                    // clearing.
                    if (longSlots.contains(findFocusTarget)) {
                        findFocusTarget.clearFocus();
                    }
                    LoadEvent focusState = findFocusTarget.getFocusState();
                    if (!findFocusTarget.node.isAttached) {
                        InvalidStateCheck.fail("visitAncestors called on an unattached node");
                    }
                    NodeLink link = findFocusTarget.node;
                    ComposeViewNode layoutNode = CloseUtil.getNodeCoordinator(findFocusTarget);
                    // Counts links carrying bit 1024 from the target upward; while that count is
                    // at most one, event nodes get the target's own state, and after a second such
                    // link they get ActiveParent.
                    int i4 = 0;
                    while (layoutNode != null) {
                        // Layout nodes whose chain head shows none of the 5120 bits are skipped as
                        // a whole, and the walk moves straight on to the parent.
                        if ((((NodeLink) layoutNode.nodeChain.head).kinds & 5120) != 0) {
                            for (; link != null; link = link.child) {
                                int mask = link.mask;
                                if ((mask & 5120) != 0) {
                                    if ((mask & 1024) != 0) {
                                        i4++;
                                    }
                                    if (link instanceof MeasureCallback && longSlots2.contains(link)) {
                                        if (i4 <= 1) {
                                            ((MeasureCallback) link).setListener(focusState);
                                        } else {
                                            ((MeasureCallback) link).setListener(LoadEvent.ActiveParent);
                                        }
                                        // Removing the node keeps the Inactive sweep below from
                                        // overwriting the state it was just given.
                                        longSlots2.remove(link);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            NodeChain nodeChain = layoutNode.nodeChain;
                            if (nodeChain != null) {
                                // The walk continues in the parent's chain; when there is no
                                // parent or chain, link becomes null and the loop ends.
                                link = (TailNode) nodeChain.next;
                                continue;
                            }
                        }
                        link = null;
                    }
                    // Remaining occupied slots get the inactive state
                    Object[] objArr2 = longSlots2.elements;
                    long[] jArr2 = longSlots2.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i5 = 0;
                        while (true) {
                            long slotGroup = jArr2[i5];
                            if (((~slotGroup) << 7 & slotGroup & -9187201950435737472L) != -9187201950435737472L) {
                                int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                for (int i7 = 0; i7 < i6; i7++) {
                                    if ((255 & slotGroup) < 128) {
                                        ((MeasureCallback) objArr2[(i5 << 3) + i7]).setListener(loadEvent);
                                    }
                                    slotGroup >>= 8;
                                }
                                if (i6 != 8) {
                                    break;
                                }
                            }
                            if (i5 == length2) {
                                break;
                            }
                            i5++;
                        }
                    }
                }
                // The search is reset when no target is found any more, or when the root has ended
                // up Inactive.
                if (focusSearch.findFocusTarget() == null || focusSearch.root.getFocusState() == loadEvent) {
                    focusSearch.reset();
                }
                longSlots.clear();
                longSlots2.clear();
                // Both sets are cleared and the dirty flag dropped only after every state is
                // assigned, so the next run starts from empty sets.
                focusUpdateState.dirty = false;
                return Unit.INSTANCE;
            case 6:
                return FocusTarget.findFocusedChild(((FocusHolder) this.receiver).target);
            case 7:
                ((PlaybackService) this.receiver).onTvAdvanced();
                return Unit.INSTANCE;
            case 8:
                return ((PlaybackService) this.receiver).buildHelper();
            case 9:
                Object obj2 = this.receiver;
                // Example: a start color alpha of 1.5 is returned as is, while 0.8 or a missing
                // pill state both yield 0.0.
                GradientSpec2 computePillState = ((PillLayout) obj2).computePillState();
                if (computePillState != null) {
                    float alpha = computePillState.startColor.alpha;
                    Float valueOf = Float.valueOf(alpha);
                    if (!(valueOf.floatValue() > 1.0f)) {
                        valueOf = null;
                    }
                    if (valueOf != null) {
                        obj = valueOf;
                    } else {
                        obj = Float.valueOf(0.0f);
                    }
                } else {
                    obj = Float.valueOf(0.0f);
                }
                return obj;
            case 10:
                // Cancels the importer's job if one exists; with no job the call does nothing and
                // still returns Unit.
                Job job = ((PlaylistImporter) this.receiver).job;
                if (job != null) {
                    job.cancel(null);
                }
                return Unit.INSTANCE;
            default:
                Job importJob = ((PlaylistImporter) this.receiver).job;
                if (importJob != null) {
                    importJob.cancel(null);
                }
                return Unit.INSTANCE;
        }
    }
}
