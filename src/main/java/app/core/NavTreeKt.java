/*
 * Composes a paged navigation stack. DrawRootMenu lays out one box for each anchor that is
 * visited, current or reachable, and hands each one to DrawItemChildren. DrawItemChildren emits
 * that anchor's back-stack entries in order through DrawItemDetails, plus DrawNodeContent when an
 * entry carries a node. DrawItemDetails provides the entry and its dismiss and leave actions
 * through the three CompositionKeys to content that DrawRowItem, findItemNamed, isItemExpandedNow
 * and rememberListState read. Every composable reads and fills the composer's remembered slots in
 * a fixed sequence, so the order of rememberedValue/updateRememberedValue calls and replace groups
 * must stay the same on every pass. Each composable also stores a restart block that calls it
 * again with its own arguments.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only static members; being abstract, it is not meant to be created directly.
 */
public abstract class NavTreeKt {
    /** Whether something covers the page (ActionLocals.onAction) under the name HomeScreenKt reads it by. */
    public static final CompositionLocalKey ACTION_LOCAL = ActionLocals.onAction;
    /**
     * Carries the BackStackEntry that DrawItemDetails provides to the content beneath it.
     * DrawRowItem, findItemNamed, isItemExpandedNow and rememberListState read it, and each one
     * handles a null result, which means no entry is in scope.
     */
    public static final CompositionKey SlideAnimation$delegate = new CompositionKey(new SwitchSupplier((byte)28), (byte)1);
    /**
     * DrawItemDetails provides this key with the entry's dismiss action, the QuadSwitchLambda
     * built from canDismiss, pager, anchor and item.
     */
    public static final CompositionKey gridSpacing$delegate = new CompositionKey(new SwitchSupplier((byte)29), (byte)1);
    /**
     * DrawItemDetails provides this key with the leave action, a TripleSwitchLambda that wraps the
     * dismiss action together with pager and anchor.
     */
    public static final CompositionKey menuWidth$delegate = new CompositionKey(new SwitchSupplier((byte)22), (byte)1);

    public static final SpringConfig scaleSpring = new SpringConfig(0.28f, 1.0f);
    public static final SpringConfig fadeSpring = new SpringConfig(0.16f, 1.0f);

    public static long frameTime;

    /**
     * Draws a node as a full-size, top-start box that wraps one 300-wide row built from node.row.
     * The row gets three node-bound pieces: a click supplier, a secondary callback and an input
     * handler built from node, siblings, context and theme. The caller's flags carry three 3-bit
     * slots: bits 1-3 for node, 4-6 for context and 7-9 for siblings. A slot the caller leaves at
     * zero is filled here by asking the composer.
     */
    public static final void DrawNodeContent(DrawNode node, DrawContext context, List siblings, Composer composer, int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Opens a restart group. Both the run path and the skip path reach endRestartGroup below,
        // which keeps the group balanced.
        impl.startRestartGroup(337613170);
        // each argument owns a group of bits that records whether it changed
        int dirty;
        // An empty node slot is filled with 4 when the node changed or 2 when it did not. For
        // example, an unchanged node with flags 0 gives dirty = 2.
        if ((flags & 6) == 0) {
            dirty = (impl.changed(node) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // The context slot takes 32 when context changed and 16 when it did not. A nonzero slot
        // from the caller is kept as is.
        if ((flags & 0x30) == 0) {
            dirty |= impl.changed(context) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            // Caller bit 0x200 switches the siblings check from changed to changedInstance. The
            // slot takes 256 when siblings changed and 128 when they did not.
            dirty |= ((flags & 0x200) == 0 ? impl.changed(siblings) : impl.changedInstance(siblings)) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each slot (2, 16, 128), and 146 is 2+16+128. So the
        // second argument is false only when all three slots report their unchanged code and bit 0
        // is clear. A changed node (4) leaves bit 1 clear, gives a value other than 146, and the
        // body must run.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            DrawRow row = node.row;
            ThemeValues theme = ThemeLookup.current(impl);
            FillModifier fill = Padding.FILL_SIZE;
            // nodeBits of 4 means the node was reported changed on this pass. Each node-bound
            // callback below is rebuilt only in that case or when its slot is still empty.
            int nodeBits = dirty & 0xe;
            int nodeChanged = nodeBits == 4 ? 1 : 0;
            // Reads the next remembered slot. The empty marker means this position has never been
            // filled, so a fresh callback is stored. Otherwise the stored callback is reused, so
            // the modifier keeps receiving the same instance.
            Object callback = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (nodeChanged != 0 || callback == empty) {
                callback = new NodeSwitchLambda(node, (byte) 29);
                impl.updateRememberedValue(callback);
            }
            // Attaches the node callback to the full-size fill before the wrap-content step, so
            // that callback sees the fill modifier first in the chain.
            Modifier2 tracked = ModifierSupport.attachCallback(fill, (ValueAction) callback);
            BoxAlignment alignment = Alignments.topStart;
            BoxAlignment wrapAlignment = Alignments.topStart;
            wrapAlignment.equals(Alignments.secondary);
            wrapAlignment.equals(wrapAlignment);
            AlignmentFunction alignFunction = new AlignmentFunction(wrapAlignment, (byte) 7);
            WrapDirection direction = WrapDirection.Both;
            // Adds wrap-content in both directions, aligned top-start, after the tracked fill.
            Modifier2 wrapped = tracked.then(new WrapContentModifier(direction, true, alignFunction, wrapAlignment));
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(alignment, false);
            // The key hash, the current locals and the materialized modifier are gathered before
            // startNode because they are pushed into the node right after it opens.
            int hash = Long.hashCode(impl.compoundKeyHash);
            ComposeSlot locals = impl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(impl, wrapped);
            // While inserting, a new layout node is created from ComposeViewNode.CONSTRUCTOR.
            // Otherwise the node already at this position is reused. It stays open until end(true)
            // below, so the row drawn inside becomes its child.
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            // The same five setters run in this order (policy, locals, hash, unit, modifier) in
            // every node block in this file, always between opening the node and emitting its
            // children.
            SharedHelpers.sendIfChanged(impl, NodeKeys.setMeasurePolicy, policy);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setLocalMap, locals);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setKeyHash, hash);
            SharedHelpers.sendUnit(impl);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setModifier, materialized);
            String title = row.title;
            int noChange = 0;
            String subtitle = row.subtitle;
            ArtworkSource artwork = row.artwork;
            List extras = row.extras;
            TextStyle3 style = RowTexts.style;
            RowState rowState = node.rowState;
            float offset = node.offset;
            boolean nodeDirty = nodeBits == 4;
            // The input handler depends on node, siblings, context and theme, so any of them
            // invalidates it. Context counts as changed when its slot is 32. Siblings count when
            // their slot is 256, or when bit 0x200 is set and the instance differs. Theme is
            // checked here by instance. For example, dirty with context 32 alone is enough to
            // rebuild.
            boolean invalid = (dirty & 0x70) == 32 | (((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && impl.changedInstance(siblings)) | nodeDirty) | impl.changedInstance(theme);
            Object siblingCallback = impl.rememberedValue();
            if (invalid || siblingCallback == empty) {
                siblingCallback = new NodeSiblingLambda(node, siblings, context, theme, (byte) 16);
                impl.updateRememberedValue(siblingCallback);
            }
            ValueAction siblingAction = (ValueAction) siblingCallback;
            Modifier2 rowModifier = InputModifiers.withHandler(ModifierCompanion.INSTANCE, siblingAction);
            Object clickValue = impl.rememberedValue();
            // This slot has no keys, so it is filled once and the same click supplier is reused
            // for as long as the slot exists.
            if (clickValue == empty) {
                clickValue = new SwitchSupplier((byte) 26);
                impl.updateRememberedValue(clickValue);
            }
            ClickAction clickAction = (ClickAction) clickValue;
            // Repeats the node-changed test for the secondary callback, which is bound to the node
            // alone.
            int nodeChangedAgain = nodeBits == 4 ? 1 : noChange;
            Object secondaryValue = impl.rememberedValue();
            if (nodeChangedAgain != 0 || secondaryValue == empty) {
                secondaryValue = new SwitchCallback(node, (byte) 19);
                impl.updateRememberedValue(secondaryValue);
            }
            // Draws the row 300 wide with the node's rowState and offset, the shared click
            // supplier and the node-bound secondary callback. The three trailing integers are
            // fixed constants and do not come from this call's dirty bits.
            RowViews.drawRow(title, subtitle, artwork, extras, clickAction, rowModifier, 300.0F, true, rowState, (ClickAction) secondaryValue, offset, false, impl, 12607488, 0, 2048);
            // Closes the box node opened above. The row emitted inside it stays its child.
            impl.end(true);
        } else {
            // The inputs were reported unchanged, so the composer keeps the previous output of
            // this group.
            impl.skipToGroupEnd();
        }
        // When a restart scope comes back, its block is set to call this method again with the
        // same three arguments and the original flags rather than dirty.
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TripleArgRestart((byte) 11, flags, node, context, siblings);
        }
    }

    /**
     * Draws a 168-wide row for a DrawRow. Clicking it runs a RowClickHandler built from the shared
     * scope, the row, the destination, a remembered RowState and a shared-bounds key. Bit 4 of
     * defaults marks the modifier as omitted and bit 0x20 marks enabled as omitted. The width
     * argument is not used to size the row.
     */
    public static final void DrawRowItem(DrawRow row, Route destination, Modifier2 modifier, float width, boolean enabled, Composer composer, int flags, int defaults) {
        String key = row.key;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(474151856);
        // The row slot has no caller override. It is always decided by instance, giving 4 for a
        // new instance and 2 otherwise.
        int dirty = (impl.changedInstance(row) ? 4 : 2) | flags;
        if ((flags & 0x30) == 0) {
            dirty |= impl.changed(destination) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier2 currentModifier;
        // Defaults bit 4 means the modifier was not passed. Its slot is forced to 0x180 so it
        // never counts as changed, and the body substitutes ModifierCompanion.INSTANCE.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((flags & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= impl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 0x6c00 puts 0xc00 in the width slot and 0x6000 in the next slot. Both values set the bit
        // the skip mask expects (bits 10 and 13), so width never makes the body run.
        int fullDirty = dirty | 0x6c00;
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            // When enabled is omitted, 0x30000 sets bit 16 like the unchanged code 65536 does, so
            // a defaulted enabled never forces a run.
            fullDirty = 0x36c00 | dirty;
        } else if ((0x30000 & flags) == 0) {
            fullDirty |= impl.changedBoolean(enabled) ? 131072 : 65536;
        }
        // The mask 0x12493 keeps bit 0 and the low bit of six slots, and 74898 is 0x12492. For
        // example, row 2, destination 16, modifier 128 or default 0x180, width 0x6c00 and enabled
        // 65536 together give 0x12492, so the body may be skipped.
        if (impl.shouldExecute(fullDirty & 1, (0x12493 & fullDirty) != 74898)) {
            Modifier2 none = ModifierCompanion.INSTANCE;
            // Omitted arguments take their defaults only inside the run. A skipped pass keeps the
            // caller's modifier for the restart block.
            if (modifierDefault != 0) {
                currentModifier = none;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            SharedScope shared = (SharedScope) impl.consume(SharedScopes.current);
            DrawContext drawContext = shared.drawContext;
            // This is the entry provided through SlideAnimation$delegate. Outside any
            // DrawItemDetails it is null, and then no shared-bounds key is made.
            BackStackEntry item = (BackStackEntry) impl.consume(NavTreeKt.SlideAnimation$delegate);
            boolean inspecting = (Boolean) impl.consume(ModeLocals.inspecting);
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            // The RowState is created once for this slot and passed to both drawRow and the click
            // handler, so both work on the same object.
            if (remembered == empty) {
                remembered = new RowState();
                impl.updateRememberedValue(remembered);
            }
            RowState rowState = (RowState) remembered;
            Object[] inputs = new Object[0];
            Object idFactory = impl.rememberedValue();
            if (idFactory == empty) {
                idFactory = new SwitchSupplier((byte) 27);
                impl.updateRememberedValue(idFactory);
            }
            // The instance id comes from rememberSaveable with an empty input array and a fixed
            // factory, so its only key is its position.
            long instanceId = ((Number) Equality.rememberSaveable(inputs, (ClickAction) idFactory, impl)).longValue();
            // The key is rebuilt when the entry, the row key or the instance id changes. For
            // example, row key "song" with id 7 and an entry present gives the name "song#7"
            // paired with item.id.
            boolean keyChanged = impl.changed(item) | impl.changed(key) | impl.changedLong(instanceId);
            Object sharedKey = impl.rememberedValue();
            if (keyChanged || sharedKey == empty) {
                if (item != null) {
                    sharedKey = new SharedKey(item.id, new StringBuilder(key).append("#").append(instanceId).toString());
                } else {
                    sharedKey = null;
                }
                impl.updateRememberedValue(sharedKey);
            }
            SharedKey elementKey = (SharedKey) sharedKey;
            String title = row.title;
            String subtitle = row.subtitle;
            ArtworkSource artwork = row.artwork;
            List extras = row.extras;
            // Shared bounds are added after the caller's modifier only when a key exists.
            // Otherwise ModifierCompanion.INSTANCE is appended, which leaves the chain as it was.
            Modifier2 sharedModifier = currentModifier.then(elementKey != null ? SharedModifiers.sharedBounds(none, drawContext.scope, elementKey) : none);
            boolean layerChanged = impl.changed(elementKey) | impl.changed(drawContext);
            Object layerValue = impl.rememberedValue();
            if (layerChanged || layerValue == empty) {
                layerValue = new PairSwitchLambda(elementKey, drawContext, (byte) 20);
                impl.updateRememberedValue(layerValue);
            }
            Modifier2 layered = ThresholdFactory.withLayer(sharedModifier, (ValueAction) layerValue);
            // The click handler captures shared, row, destination, elementKey and inspecting, so a
            // change in any of them replaces it. Destination counts as changed when its slot is
            // 32.
            boolean clickChanged = impl.changed(shared) | impl.changedInstance(row) | (fullDirty & 0x70) == 32 | impl.changed(elementKey) | impl.changedBoolean(inspecting);
            Object clickValue = impl.rememberedValue();
            if (clickChanged || clickValue == empty) {
                RowClickHandler handler = new RowClickHandler(shared, row, destination, rowState, elementKey, 168.0F, inspecting);
                impl.updateRememberedValue(handler);
                clickValue = handler;
            }
            // Draws the row 168 wide with the remembered RowState and no secondary callback.
            // fullDirty >> 12 & 0x70 moves the enabled slot (0x70000) down to 0x70 of drawRow's
            // flags. For example, a changed enabled of 0x20000 becomes 0x20.
            RowViews.drawRow(title, subtitle, artwork, extras, (ClickAction) clickValue, layered, 168.0F, false, rowState, null, 0.0F, enabled, impl, 114819072, fullDirty >> 12 & 0x70, 1536);
            // After a run, the restart block receives 168 as the width. After a skip, it receives
            // the caller's width.
            width = 168.0F;
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            // Passes the original flags and defaults. After a run with an omitted modifier,
            // currentModifier already holds ModifierCompanion.INSTANCE.
            restartScope.block = new RowItemRestart(row, destination, currentModifier, width, enabled, flags, defaults, (byte) 1);
        }
    }

    /**
     * Wraps one back-stack entry. It starts effects that watch the entry's state and visibility.
     * It runs an auto-scroll when the entry is the topmost non-root open entry of the current
     * anchor. It builds dismiss and leave actions and a derived state over item, following, pager
     * and anchor. It emits a full-size box whose modifiers handle clicks, layers, focus, leaving
     * gestures and input blocking, and it provides the entry and actions to the renderer's
     * content. When entries are stacked above it and inspection is off, it also adds a dim
     * overlay.
     */
    public static final void DrawItemDetails(BackStackEntry item, List following, AnchorEnum anchor, PagerState pager, ReelItemRenderer renderer, DrawContext context, ClickAction canDismiss, CoroutineScope scope, ScrollLink scrollLink, Composer composer, int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-115778130);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (impl.changed(item) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? impl.changed(following) : impl.changedInstance(following)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            // The anchor is compared by ordinal through changedInt, not by equality of the enum
            // object.
            dirty |= impl.changedInt(anchor.ordinal()) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= impl.changed(pager) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= ((flags & 0x8000) == 0 ? impl.changed(renderer) : impl.changedInstance(renderer)) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= impl.changed(context) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= impl.changedInstance(canDismiss) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= ((flags & 0x1000000) == 0 ? impl.changed(scope) : impl.changedInstance(scope)) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            dirty |= impl.changed(scrollLink) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 and the low bit of all nine slots, and 38347922 is 0x2492492. Only
        // when every argument reports its unchanged code (2, 16, 128 and so on) and bit 0 is clear
        // is the second argument false.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            boolean inspecting = (Boolean) impl.consume(ModeLocals.inspecting);
            // An entry counts as root when its route equals the anchor's route. The comparison is
            // null-safe, so two null routes also count as root.
            boolean isRoot = LayoutHelper.equalsNullSafe(item.route, anchor.route);
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (remembered == empty) {
                // This scope has no keys, so it is created once for this position and used below
                // by the auto-scroll.
                remembered = MathUtils.rememberScope(impl);
                impl.updateRememberedValue(remembered);
            }
            CoroutineScope localScope = (CoroutineScope) remembered;
            StackItemState state = item.state();
            int itemBits = dirty & 0xe;
            boolean stateKeysChanged = itemBits == 4 | impl.changedBoolean(inspecting);
            int contextBits = dirty & 0x70000;
            int pagerBits = dirty & 0x1c00;
            // The state watcher depends on item, inspecting, context and pager. The bit tests 4,
            // 131072 and 2048 are the changed codes of the item, context and pager slots.
            boolean watcherChanged = stateKeysChanged | contextBits == 131072 | pagerBits == 2048;
            Object watcher = impl.rememberedValue();
            if (watcherChanged || watcher == empty) {
                watcher = new ItemStateWatcher(item, inspecting, context, pager, null, (byte) 1);
                impl.updateRememberedValue(watcher);
            }
            // Passes the entry and its current state together with the watcher, so a new state
            // value reaches the effect along with the entry.
            ComposeUtils.launchKeyedEffect(item, state, (BiAction) watcher, impl);
            // The visibility watcher captures isRoot, renderer, item and context. The renderer
            // counts as changed by its slot (16384) or, when bit 0x8000 is set, by instance.
            boolean visibilityChanged = impl.changedBoolean(isRoot) | ((dirty & 0xe000) == 16384 || (dirty & 0x8000) != 0 && impl.changedInstance(renderer)) | itemBits == 4 | contextBits == 131072;
            Object visibility = impl.rememberedValue();
            if (visibilityChanged || visibility == empty) {
                visibility = new ItemVisibilityWatcher(isRoot, renderer, item, context);
                impl.updateRememberedValue(visibility);
            }
            ComposeUtils.disposableEffect(item, (ValueAction) visibility, impl);
            // Auto-scroll applies only when all of these hold: the entry is not root, nothing is
            // stacked above it, it is Open, the pager's current anchor is this one, and inspection
            // is off.
            int autoScroll = !isRoot && following.isEmpty() && item.state() == StackItemState.Open && pager.current() == anchor && !inspecting ? 1 : 0;
            // The host View's width in pixels. Android reports 0 before the view has been laid
            // out.
            float viewWidth = ((View) impl.consume(AndroidLocals.view)).getWidth();
            // canDismiss is called on every pass, and the scroll stays inactive while it returns
            // true.
            boolean scrollActive = autoScroll != 0 && !(Boolean) canDismiss.invoke();
            boolean itemDirty = itemBits == 4;
            boolean widthChanged = impl.changedFloat(viewWidth) | itemDirty | pagerBits == 2048;
            int anchorBits = dirty & 0x380;
            // The scroller is rebuilt when the view width, item, pager, anchor or the remembered
            // scope changes. It captures the width measured on this pass.
            boolean scrollChanged = widthChanged | anchorBits == 256 | impl.changedInstance(localScope);
            Object scroller = impl.rememberedValue();
            if (scrollChanged || scroller == empty) {
                ItemAutoScroll autoScrollEffect = new ItemAutoScroll(pager, anchor, item, localScope, viewWidth, null);
                impl.updateRememberedValue(autoScrollEffect);
                scroller = autoScrollEffect;
            }
            // Passes scrollActive as the condition for running the scroller effect on this pass.
            ConditionalEffects.launchIf(scrollActive, (BiAction) scroller, impl, 0);
            // The dismiss action captures canDismiss, pager, anchor and item, and is keyed on item
            // and anchor.
            int dismissChanged = (anchorBits == 256 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
            Object dismissValue = impl.rememberedValue();
            if (dismissChanged != 0 || dismissValue == empty) {
                QuadSwitchLambda dismissLambda = new QuadSwitchLambda(canDismiss, pager, anchor, item, (byte) 7);
                impl.updateRememberedValue(dismissLambda);
                dismissValue = dismissLambda;
            }
            ClickAction dismissAction = (ClickAction) dismissValue;
            // The leave action wraps dismissAction under the same keys, so both are rebuilt on the
            // same passes.
            int leaveChanged = (itemBits == 4 ? 1 : 0) | (anchorBits == 256 ? 1 : 0);
            Object leaveValue = impl.rememberedValue();
            if (leaveChanged != 0 || leaveValue == empty) {
                leaveValue = new TripleSwitchLambda(dismissAction, pager, anchor, (byte) 24);
                impl.updateRememberedValue(leaveValue);
            }
            ClickAction leaveAction = (ClickAction) leaveValue;
            int followingBits = dirty & 0x70;
            int derivedChanged = (itemBits == 4 ? 1 : 0) | (followingBits != 32 && ((dirty & 0x40) == 0 || !impl.changed(following)) ? 0 : 1) | (anchorBits == 256 ? 1 : 0);
            Object derivedValue = impl.rememberedValue();
            if (derivedChanged != 0 || derivedValue == empty) {
                // Holds a derived state over item, following, pager and anchor. Its state object
                // is passed to the click, layer and overlay lambdas below, and they read it from
                // there.
                derivedValue = DerivedStateFactory.derivedStateOf(new QuadSwitchLambda(item, following, pager, anchor, (byte) 8));
                impl.updateRememberedValue(derivedValue);
            }
            ObservedState coveredState = (ObservedState) derivedValue;
            // flagAction depends only on the entry and inspecting, and the focus, key and layer
            // lambdas below all wrap it.
            boolean flagChanged = itemBits == 4 | impl.changedBoolean(inspecting);
            Object flagValue = impl.rememberedValue();
            if (flagChanged || flagValue == empty) {
                flagValue = new ItemFlagLambda(item, inspecting, (byte) 3);
                impl.updateRememberedValue(flagValue);
            }
            ClickAction flagAction = (ClickAction) flagValue;
            // Entries other than root get an extra full-size box before their content box, with
            // its own click, gesture layer and focus handler.
            if (!isRoot) {
                // Both branches open a replace group with its own key, even an empty one. This way
                // the remembered slots that follow line up the same way whichever branch runs.
                impl.startReplaceGroup(406493857);
                FillModifier fill = Padding.FILL_SIZE;
                boolean stateChanged = impl.changed(coveredState);
                Object clickValue = impl.rememberedValue();
                if (stateChanged || clickValue == empty) {
                    clickValue = new StateSwitchLambda(coveredState, (byte) 10);
                    impl.updateRememberedValue(clickValue);
                }
                // The click lambda here is kind 10, while the content box below uses kind 11 and
                // the overlay uses kind 9, each over the same coveredState.
                Modifier2 clickable = withOnClick(fill, (ClickAction) clickValue);
                boolean gestureChanged = itemBits == 4 | impl.changed(flagAction) | (followingBits == 32 || (dirty & 0x40) != 0 && impl.changedInstance(following)) | impl.changedBoolean(inspecting)
                        | impl.changed(coveredState);
                Object gestureValue = impl.rememberedValue();
                if (gestureChanged || gestureValue == empty) {
                    ItemGestureLambda gesture = new ItemGestureLambda(item, flagAction, following, inspecting, coveredState);
                    impl.updateRememberedValue(gesture);
                    gestureValue = gesture;
                }
                Modifier2 layered = ThresholdFactory.withLayer(clickable, (ValueAction) gestureValue);
                boolean actionChanged = impl.changed(flagAction);
                Object focusValue = impl.rememberedValue();
                if (actionChanged || focusValue == empty) {
                    focusValue = new ActionSwitchLambda(flagAction, (byte) 12);
                    impl.updateRememberedValue(focusValue);
                }
                ComposeUtils.box(impl, InputModifiers.withFocusHandler(layered, (ValueAction) focusValue));
                impl.end(false);
            } else {
                impl.startReplaceGroup(-282251724);
                impl.end(false);
            }
            FillModifier fill = Padding.FILL_SIZE;
            boolean contentStateChanged = impl.changed(coveredState);
            Object contentClick = impl.rememberedValue();
            if (contentStateChanged || contentClick == empty) {
                contentClick = new StateSwitchLambda(coveredState, (byte) 11);
                impl.updateRememberedValue(contentClick);
            }
            Modifier2 contentClickable = withOnClick(fill, (ClickAction) contentClick);
            // The content layer captures flagAction, item, following, context, inspecting and
            // coveredState, so a change in any of them rebuilds it.
            boolean layerChanged = impl.changed(coveredState) | impl.changed(flagAction) | itemBits == 4 | (followingBits == 32 || (dirty & 0x40) != 0 && impl.changedInstance(following)) | contextBits == 131072
                    | impl.changedBoolean(inspecting);
            Object layerValue = impl.rememberedValue();
            if (layerChanged || layerValue == empty) {
                layerValue = new ItemLayerLambda(flagAction, item, following, context, inspecting, coveredState);
                impl.updateRememberedValue(layerValue);
            }
            Modifier2 contentLayered = ThresholdFactory.withLayer(contentClickable, (ValueAction) layerValue);
            int itemChangedFlag = itemBits == 4 ? 1 : 0;
            Object itemCallback = impl.rememberedValue();
            if (itemChangedFlag != 0 || itemCallback == empty) {
                itemCallback = new ItemSwitchLambda(item, (byte) 0);
                impl.updateRememberedValue(itemCallback);
            }
            Modifier2 tracked = ModifierSupport.attachCallback(contentLayered, (ValueAction) itemCallback);
            Modifier2 none = ModifierCompanion.INSTANCE;
            Modifier2 leaving = none;
            Modifier2 hidden;
            // A Leaving entry gets a pointer input keyed by the entry. Its handler is given a
            // remove action over pager and item, the scope passed in by the caller, and the scroll
            // link.
            if (item.state() == StackItemState.Leaving) {
                impl.startReplaceGroup(406589543);
                int removeChanged = (pagerBits == 2048 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                Object removeValue = impl.rememberedValue();
                if (removeChanged != 0 || removeValue == empty) {
                    removeValue = new PairArgLambda(pager, item, (byte) 16);
                    impl.updateRememberedValue(removeValue);
                }
                ClickAction removeAction = (ClickAction) removeValue;
                // hidden starts as no modifier on both paths and is replaced only by the blocking
                // branch below.
                hidden = none;
                leaving = PointerModifiers.pointerInput(none, item, new LeavingItemHandler(item, removeAction, scope, scrollLink, (byte) 3));
            } else {
                hidden = none;
                impl.startReplaceGroup(406591510);
            }
            // Closes whichever of the two replace groups the branch above opened.
            impl.end(false);
            Modifier2 withLeaving = tracked.then(leaving);
            // No blocker is added when nothing is stacked above the entry and it is not Kept. An
            // entry with followers, or one in the Kept state, gets the CallbackModifier built from
            // the kind-19 lambda, which is remembered once.
            if (following.isEmpty() && item.state() != StackItemState.Kept) {
                impl.startReplaceGroup(406594070);
                impl.end(false);
            } else {
                impl.startReplaceGroup(406594822);
                Object blockerValue = impl.rememberedValue();
                if (blockerValue == empty) {
                    blockerValue = new ByteSwitchLambda((byte) 19);
                    impl.updateRememberedValue(blockerValue);
                }
                ValueAction blocker = (ValueAction) blockerValue;
                AtomicInteger counter = IdCounter.counter;
                CallbackModifier blocking = new CallbackModifier(blocker);
                impl.end(false);
                hidden = blocking;
            }
            Modifier2 withHidden = withLeaving.then(hidden);
            boolean keyActionChanged = impl.changed(flagAction);
            Object keyValue = impl.rememberedValue();
            if (keyActionChanged || keyValue == empty) {
                keyValue = new ActionSwitchLambda(flagAction, (byte) 11);
                impl.updateRememberedValue(keyValue);
            }
            // The focus handler from ActionSwitchLambda kind 11 goes last in the chain, after
            // leaving and hidden.
            Modifier2 content = InputModifiers.withFocusHandler(withHidden, (ValueAction) keyValue);
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
            int hash = Long.hashCode(impl.compoundKeyHash);
            ComposeSlot locals = impl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(impl, content);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            SharedHelpers.sendIfChanged(impl, NodeKeys.setMeasurePolicy, policy);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setLocalMap, locals);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setKeyHash, hash);
            SharedHelpers.sendUnit(impl);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setModifier, materialized);
            // Provides the entry, the dismiss action and the leave action through the three keys.
            // The renderer's content is a composable lambda bound to renderer and item, and it is
            // composed inside this box node.
            ViewHelpers.provide(new ProvidedEntry[]{SlideAnimation$delegate.provides(item), gridSpacing$delegate.provides(dismissAction), menuWidth$delegate.provides(leaveAction)},
                    MathUtils.composableLambda(261111464, new ContentSwitchLambda(renderer, item, (byte) 24), impl), impl, 48);
            // Closes the content box. The overlay below is emitted after it, as its sibling.
            impl.end(true);
            // The overlay appears only when entries are stacked above this one and inspection is
            // off. It is a full-size box with the overlay color on a rectangle, whose layer lambda
            // captures following and item.
            if (!following.isEmpty() && !inspecting) {
                impl.startReplaceGroup(406612112);
                boolean overlayStateChanged = impl.changed(coveredState);
                Object overlayClick = impl.rememberedValue();
                if (overlayStateChanged || overlayClick == empty) {
                    overlayClick = new StateSwitchLambda(coveredState, (byte) 9);
                    impl.updateRememberedValue(overlayClick);
                }
                Modifier2 overlayClickable = withOnClick(fill, (ClickAction) overlayClick);
                int overlayChanged = (itemBits != 4 ? 0 : 1) | (followingBits != 32 && ((dirty & 0x40) == 0 || !impl.changedInstance(following)) ? 0 : 1);
                Object overlayLayer = impl.rememberedValue();
                if (overlayChanged != 0 || overlayLayer == empty) {
                    overlayLayer = new PairSwitchLambda(following, item, (byte) 19);
                    impl.updateRememberedValue(overlayLayer);
                }
                ComposeUtils.box(impl, InputModifiers.withBackground(ThresholdFactory.withLayer(overlayClickable, (ValueAction) overlayLayer), ColorValues.overlay, RectShape.INSTANCE));
                impl.end(false);
            } else {
                impl.startReplaceGroup(-279524716);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            // Stores a block that calls this method again with all nine arguments and the original
            // flags.
            restartScope.block = new DrawItemDetailsRestart(item, following, anchor, pager, renderer, context, canDismiss, scope, scrollLink, flags);
        }
    }

    /**
     * Unboxes the state's value. A null value throws NullPointerException and a non-Boolean value
     * throws ClassCastException.
     */
    public static final boolean stateValue(ObservedState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Draws the root as a clipped full-size box that takes drags on the pager. Inside, it emits
     * one DrawItemChildren per anchor that is visited, current or reachable. Four remembered
     * values are shared with its effects: a visited-anchor set state, a pending flag, a
     * one-element timestamp array and a first-run flag. When every anchor is in the visited set
     * and pending is false, it also draws a placeholder row and launches FlagResetEffect.
     */
    public static final void DrawRootMenu(PagerState pager, DrawContext context, ServiceHub hub, ClickAction onDismiss, Modifier2 modifier, Composer composer, int flags) {
        NodeSetter modifierSetter = NodeKeys.setModifier;
        NodeSetter hashSetter = NodeKeys.setKeyHash;
        NodeSetter localsSetter = NodeKeys.setLocalMap;
        NodeSetter policySetter = NodeKeys.setMeasurePolicy;
        BoxAlignment alignment = Alignments.topStart;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-15772812);
        // Only hub (256 or 128) and onDismiss (2048 or 1024) are checked here, and 0x6000 fixes
        // the modifier slot. The pager and context slots come only from the caller's flags.
        int dirty = flags | (impl.changed(hub) ? 256 : 128) | (impl.changedInstance(onDismiss) ? 2048 : 1024) | 0x6000;
        Modifier2 currentModifier;
        // 0x2493 keeps bit 0 and bits 1, 4, 7, 10 and 13, and 9362 is 0x2492. With flags 0, the
        // pager slot is 0, bit 1 is clear and the body always runs. Only a caller that marks pager
        // and context as unchanged can let it skip.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ReelRendererState rendererState = ModifierSupport.rememberRenderer(impl);
            ViewController controller = (ViewController) impl.consume(ControllerLocals.current);
            boolean inspecting = (Boolean) impl.consume(ModeLocals.inspecting);
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (remembered == empty) {
                // On the first pass, visited holds only the anchor that is current at that moment.
                remembered = StateFactory.mutableStateOf(ViewHelpers.setOf(pager.current()));
                impl.updateRememberedValue(remembered);
            }
            SettableValue visited = (SettableValue) remembered;
            Object pendingValue = impl.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(pendingValue);
            }
            SettableValue pending = (SettableValue) pendingValue;
            Object timeValue = impl.rememberedValue();
            if (timeValue == empty) {
                // A one-element array gives RootMenuEffect and each anchor's reset callback one
                // shared long. Writes to it are plain array stores, not state writes.
                timeValue = new long[]{0L};
                impl.updateRememberedValue(timeValue);
            }
            long[] lastTime = (long[]) timeValue;
            Object firstRunValue = impl.rememberedValue();
            if (firstRunValue == empty) {
                firstRunValue = StateFactory.mutableStateOf(Boolean.TRUE);
                impl.updateRememberedValue(firstRunValue);
            }
            SettableValue firstRun = (SettableValue) firstRunValue;
            Object visitValue = impl.rememberedValue();
            if (visitValue == empty) {
                // DispatchThunk is built once from pager and visited and handed to sideEffect on
                // every pass.
                visitValue = new DispatchThunk(pager, visited, (byte) 14);
                impl.updateRememberedValue(visitValue);
            }
            MathUtils.sideEffect((ClickAction) visitValue, impl);
            AnchorEnum current = pager.current();
            boolean inspectChanged = impl.changedBoolean(inspecting);
            Object anchorEffect = impl.rememberedValue();
            if (inspectChanged || anchorEffect == empty) {
                // The anchor effect captures pager, inspecting and firstRun, and is rebuilt when
                // inspecting changes. The launch below is keyed on the current anchor.
                anchorEffect = new AnchorChangeEffect(pager, inspecting, firstRun, null);
                impl.updateRememberedValue(anchorEffect);
            }
            MathUtils.launchedEffect(impl, (BiAction) anchorEffect, current);
            // The menu effect captures onDismiss, lastTime, pager, context, controller, visited
            // and pending. It is rebuilt on a change to controller, onDismiss (slot 2048) or the
            // lastTime array instance, and it is launched with the constant UnitValue key.
            boolean menuChanged = impl.changed(controller) | (dirty & 0x1c00) == 2048 | impl.changedInstance(lastTime);
            Object menuEffectValue = impl.rememberedValue();
            if (menuChanged || menuEffectValue == empty) {
                RootMenuEffect menuEffect = new RootMenuEffect(onDismiss, lastTime, pager, context, controller, visited, pending, null);
                impl.updateRememberedValue(menuEffect);
                menuEffectValue = menuEffect;
            }
            BiAction menuAction = (BiAction) menuEffectValue;
            UnitValue unit = UnitValue.instance;
            MathUtils.launchedEffect(impl, menuAction, unit);
            PixelConverter density = (PixelConverter) impl.consume(DensityLocals.localDensity);
            WeakHashMap insetsCache = InsetsHolder.viewMap;
            float topInset = InsetsHolder.current(impl).bars.paddingValues().top;
            TextStyle3 style = RowTexts.style;
            // Converts 300 dp for the menu width and 74 dp plus the top bar inset for its offset.
            // At a density of 2.0, this gives 600 px and 148 px plus the inset.
            float menuWidth = density.dpToPx(300.0F);
            float menuOffset = density.dpToPx(74.0F) + topInset;
            boolean sizeChanged = impl.changedFloat(menuWidth) | impl.changedFloat(menuOffset);
            Object sizeEffect = impl.rememberedValue();
            if (sizeChanged || sizeEffect == empty) {
                sizeEffect = new MenuSizeEffect(context, menuWidth, menuOffset);
                impl.updateRememberedValue(sizeEffect);
            }
            MathUtils.sideEffect((ClickAction) sizeEffect, impl);
            // The drag handler receives 56 dp converted to pixels as its threshold, along with the
            // pager and the remembered menu scope.
            float dragThreshold = density.dpToPx(56.0F);
            Object scopeValue = impl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = MathUtils.rememberScope(impl);
                impl.updateRememberedValue(scopeValue);
            }
            CoroutineScope menuScope = (CoroutineScope) scopeValue;
            Modifier2 clipped = SharedModifiers.clip(Padding.FILL_SIZE);
            boolean dragChanged = impl.changedInstance(menuScope) | impl.changedFloat(dragThreshold);
            Object dragValue = impl.rememberedValue();
            if (dragChanged || dragValue == empty) {
                dragValue = new RootMenuDragHandler(pager, menuScope, dragThreshold);
                impl.updateRememberedValue(dragValue);
            }
            // The pointer input is keyed by the pager, so a new pager gives a new input block.
            Modifier2 draggable = PointerModifiers.pointerInput(clipped, pager, (PointerInputEventHandler) dragValue);
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(alignment, false);
            int hash = Long.hashCode(impl.compoundKeyHash);
            ComposeSlot locals = impl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(impl, draggable);
            impl.startNode();
            boolean inserting = impl.inserting;
            ClickAction layoutNode = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                impl.createNode(layoutNode);
            } else {
                impl.useNode();
            }
            SharedHelpers.sendIfChanged(impl, policySetter, policy);
            SharedHelpers.sendIfChanged(impl, localsSetter, locals);
            SharedHelpers.sendIfChanged(impl, hashSetter, hash);
            SharedHelpers.sendUnit(impl);
            SharedHelpers.sendIfChanged(impl, modifierSetter, materialized);
            // This group wraps the whole per-anchor loop, so the number of anchors shown can
            // change without moving the slots that come after it.
            impl.startReplaceGroup(1067554084);
            EnumEntries entries = AnchorEnum.ENTRIES;
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                AnchorEnum entry = (AnchorEnum) iterator.next();
                // An anchor is left out only when it is not visited, not current and not reachable
                // by the drag state. Each outcome uses its own replace group key.
                if (!((Set) visited.getValue()).contains(entry) && entry != pager.current() && !pager.anchoredState.isAnchorReachable(entry)) {
                    impl.startReplaceGroup(-42416182);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-55553238);
                    // The movable group is keyed by the anchor, so an anchor's slots follow it
                    // when earlier anchors appear or drop out.
                    impl.startMovableGroup(-1372449, entry);
                    boolean timeChanged = impl.changedInstance(lastTime);
                    Object resetValue = impl.rememberedValue();
                    if (timeChanged || resetValue == empty) {
                        resetValue = new SwitchCallback(lastTime, (byte) 18);
                        impl.updateRememberedValue(resetValue);
                    }
                    ClickAction resetAction = (ClickAction) resetValue;
                    // dirty << 6 moves hub's slot (0x380) to 0xe000 and onDismiss's slot (0x1c00)
                    // to 0x70000, which are the child's slots for them. For example, a changed hub
                    // of 256 becomes 16384. 0xc30 fills the child's pager and context slots with
                    // fixed codes.
                    int shifted = dirty << 6;
                    DrawItemChildren(entry, pager, rendererState, context, hub, onDismiss, resetAction, impl, 0xc30 | shifted & 0xe000 | shifted & 0x70000);
                    impl.end(false);
                    impl.end(false);
                }
            }
            impl.end(false);
            // Reads pending here, after the loop, so the placeholder check below uses its current
            // value.
            boolean pendingShown = (Boolean) pending.getValue();
            currentModifier = ModifierCompanion.INSTANCE;
            // all anchors were visited: show a placeholder row until the pending flag is set
            if (!pendingShown && ((Set) visited.getValue()).size() == AnchorEnum.ENTRIES.size()) {
                impl.startReplaceGroup(-1265110650);
                Object placeholderValue = impl.rememberedValue();
                if (placeholderValue == empty) {
                    placeholderValue = new PlaceholderSwitchLambda((byte) 6);
                    impl.updateRememberedValue(placeholderValue);
                }
                Modifier2 placeholderModifier = withOnClick(currentModifier, (ClickAction) placeholderValue);
                LayoutPolicy placeholderPolicy = BoxLayouts.boxMeasurePolicy(alignment, false);
                int placeholderHash = Long.hashCode(impl.compoundKeyHash);
                ComposeSlot placeholderLocals = impl.currentLocals();
                Modifier2 placeholderMaterialized = BitmapDecoder.materialize(impl, placeholderModifier);
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(layoutNode);
                } else {
                    impl.useNode();
                }
                SharedHelpers.sendIfChanged(impl, policySetter, placeholderPolicy);
                SharedHelpers.sendIfChanged(impl, localsSetter, placeholderLocals);
                SharedHelpers.sendIfChanged(impl, hashSetter, placeholderHash);
                SharedHelpers.sendUnit(impl);
                SharedHelpers.sendIfChanged(impl, modifierSetter, placeholderMaterialized);
                ArtworkSource emptyArtwork = ArtworkSource.EMPTY;
                ComposableContent emptyContent = ModifierExtras.emptyContent;
                List noItems = Collections.emptyList();
                // The placeholder uses an empty title, no subtitle, empty artwork, no extras and
                // the empty content.
                RowTexts.drawPlaceholder("", null, emptyArtwork, noItems, emptyContent, impl, 27702);
                Object clickValue = impl.rememberedValue();
                if (clickValue == empty) {
                    clickValue = new SwitchSupplier((byte) 24);
                    impl.updateRememberedValue(clickValue);
                }
                ClickAction clickAction = (ClickAction) clickValue;
                Object secondaryValue = impl.rememberedValue();
                if (secondaryValue == empty) {
                    secondaryValue = new SwitchSupplier((byte) 25);
                    impl.updateRememberedValue(secondaryValue);
                }
                // Draws a 300-wide row with no modifier and no RowState. Its click and secondary
                // suppliers are remembered once without keys.
                RowViews.drawRow("", null, emptyArtwork, noItems, clickAction, null, 300.0F, true, null, (ClickAction) secondaryValue, 0.0F, false, impl, 817916982, 0, 3360);
                impl.end(true);
                Object resetEffect = impl.rememberedValue();
                if (resetEffect == empty) {
                    // FlagResetEffect is given the pending state and launched with the constant
                    // UnitValue key.
                    resetEffect = new FlagResetEffect(pending, null, (byte) 0);
                    impl.updateRememberedValue(resetEffect);
                }
                MathUtils.launchedEffect(impl, (BiAction) resetEffect, unit);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-1264647448);
                impl.end(false);
            }
            // Closes the root box node opened before the anchor loop.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
            // After a skip the restart block passes the caller's modifier. After a run it passes
            // ModifierCompanion.INSTANCE.
            currentModifier = modifier;
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            // Stores a block that calls this method again with pager, context, hub, onDismiss, the
            // chosen modifier and the original flags.
            restartScope.block = new PlaybackLambda(pager, context, hub, onDismiss, currentModifier, flags, (byte) 5);
        }
    }

    /**
     * Draws one anchor as a clipped full-size box with three things attached. Its layer follows a
     * derived offset over the drag state and anchor, it blocks input unless the anchor is current,
     * and it links nested scrolling to a ChildScrollConnection. Inside, each of the anchor's
     * entries is emitted in order through DrawItemDetails, with the entries after it passed as
     * following, and then through DrawNodeContent when the entry has a node.
     */
    public static final void DrawItemChildren(AnchorEnum anchor, PagerState pager, ReelItemRenderer renderer, DrawContext context, ServiceHub hub, ClickAction onDismiss, ClickAction onReset, Composer composer, int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1734708245);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (impl.changedInt(anchor.ordinal()) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= impl.changed(pager) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? impl.changed(renderer) : impl.changedInstance(renderer)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= impl.changed(context) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= ((flags & 0x8000) == 0 ? impl.changed(hub) : impl.changedInstance(hub)) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= impl.changedInstance(onDismiss) ? 131072 : 65536;
        }
        // The onReset slot takes 1048576 when onReset changed and 524288 when it did not, checked
        // by instance.
        int allDirty = (0x180000 & flags) == 0 ? dirty | (impl.changedInstance(onReset) ? 1048576 : 524288) : dirty;
        // 0x92493 keeps bit 0 and the low bit of seven slots, and 599186 is 0x92492, the value
        // when every argument reports unchanged and bit 0 is clear.
        if (impl.shouldExecute(allDirty & 1, (0x92493 & allDirty) != 599186)) {
            AnchoredDragState dragState = pager.anchoredState;
            int isCurrent = pager.current() == anchor ? 1 : 0;
            int anchorBits = allDirty & 0xe;
            int anchorChanged = anchorBits == 4 ? 1 : 0;
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (anchorChanged != 0 || remembered == empty) {
                // The offset is derived from the drag state and this anchor. It is rebuilt only
                // when the anchor changes or the slot is empty.
                remembered = DerivedStateFactory.derivedStateOf(new DispatchThunk(dragState, anchor, (byte) 15));
                impl.updateRememberedValue(remembered);
            }
            ObservedState offsetState = (ObservedState) remembered;
            Object scopeValue = impl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = MathUtils.rememberScope(impl);
                impl.updateRememberedValue(scopeValue);
            }
            CoroutineScope childScope = (CoroutineScope) scopeValue;
            ScrollTarget target = ScrollTargets.remember(impl);
            boolean targetChanged = impl.changed(target);
            Object linkValue = impl.rememberedValue();
            // A new ScrollTarget gives a new DefaultScrollLink. The same link is passed to every
            // DrawItemDetails call below.
            if (targetChanged || linkValue == empty) {
                linkValue = new DefaultScrollLink(target);
                impl.updateRememberedValue(linkValue);
            }
            DefaultScrollLink scrollLink = (DefaultScrollLink) linkValue;
            // The connection captures onReset, pager, anchor and hub, and is rebuilt when anchor
            // or hub changes. Hub counts as changed by its slot (16384) or, with bit 0x8000, by
            // equality.
            int connectionChanged = (anchorBits == 4 ? 1 : 0) | ((allDirty & 0xe000) != 16384 && ((allDirty & 0x8000) == 0 || !impl.changed(hub)) ? 0 : 1);
            Object connectionValue = impl.rememberedValue();
            if (connectionChanged != 0 || connectionValue == empty) {
                connectionValue = new ChildScrollConnection(onReset, pager, anchor, hub);
                impl.updateRememberedValue(connectionValue);
            }
            ChildScrollConnection connection = (ChildScrollConnection) connectionValue;
            Modifier2 clipped = SharedModifiers.clip(Padding.FILL_SIZE);
            boolean offsetChanged = impl.changed(offsetState);
            Object clickValue = impl.rememberedValue();
            if (offsetChanged || clickValue == empty) {
                clickValue = new StateSwitchLambda(offsetState, (byte) 8);
                impl.updateRememberedValue(clickValue);
            }
            Modifier2 clickable = withOnClick(clipped, (ClickAction) clickValue);
            boolean layerChanged = impl.changed(dragState) | anchorBits == 4 | impl.changed(offsetState);
            Object layerValue = impl.rememberedValue();
            if (layerChanged || layerValue == empty) {
                layerValue = new AnchorSwitchLambda(dragState, anchor, offsetState, (byte) 29);
                impl.updateRememberedValue(layerValue);
            }
            Modifier2 layered = ThresholdFactory.withLayer(clickable, (ValueAction) layerValue);
            Modifier2 blocking;
            // The current anchor gets no blocker. Every other anchor gets a CallbackModifier from
            // the kind-18 lambda, which is remembered once.
            if (isCurrent != 0) {
                impl.startReplaceGroup(-607263629);
                impl.end(false);
                blocking = ModifierCompanion.INSTANCE;
            } else {
                impl.startReplaceGroup(-607262877);
                Object blockerValue = impl.rememberedValue();
                if (blockerValue == empty) {
                    blockerValue = new ByteSwitchLambda((byte) 18);
                    impl.updateRememberedValue(blockerValue);
                }
                ValueAction blocker = (ValueAction) blockerValue;
                AtomicInteger counter = IdCounter.counter;
                blocking = new CallbackModifier(blocker);
                impl.end(false);
            }
            // Nested scroll is attached last, after the layer and blocker, using the remembered
            // connection.
            Modifier2 scrolled = ModifierExtras.nestedScroll(layered.then(blocking), connection, null);
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
            int hash = Long.hashCode(impl.compoundKeyHash);
            ComposeSlot locals = impl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(impl, scrolled);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            SharedHelpers.sendIfChanged(impl, NodeKeys.setMeasurePolicy, policy);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setLocalMap, locals);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setKeyHash, hash);
            SharedHelpers.sendUnit(impl);
            SharedHelpers.sendIfChanged(impl, NodeKeys.setModifier, materialized);
            ArrayList items = pager.itemsFor(anchor);
            impl.startReplaceGroup(1737967418);
            int size = items.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object element = items.get(position);
                position++;
                int next = index + 1;
                // index turns negative only after wrapping past Integer.MAX_VALUE. The code then
                // calls indexOverflow and throws.
                if (index < 0) {
                    CollectionUtils.indexOverflow();
                    throw null;
                }
                BackStackEntry item = (BackStackEntry) element;
                // Keying by the entry id lets each entry keep its own slots when entries are added
                // or removed before it.
                impl.startMovableGroup(-513791220, item.id);
                // following is a view of the entries after this one. For example, with three
                // entries, index 0 gets entries 1 and 2, and the last entry gets an empty list.
                List following = items.subList(next, items.size());
                // allDirty << 6 & 0x7ff80 moves the anchor, pager, renderer and context slots into
                // DrawItemDetails's slots (0x380, 0x1c00, 0xe000, 0x70000). allDirty << 3 &
                // 0x380000 moves onDismiss into canDismiss's slot. For example, a changed pager of
                // 32 becomes 2048.
                DrawItemDetails(item, following, anchor, pager, renderer, context, onDismiss, childScope, scrollLink, impl, allDirty << 6 & 0x7ff80 | allDirty << 3 & 0x380000);
                DrawNode node = item.node();
                if (node == null) {
                    impl.startReplaceGroup(1252812782);
                } else {
                    impl.startReplaceGroup(1252812783);
                    impl.startMovableGroup(456819636, node);
                    // allDirty >> 6 & 0x70 moves the context slot (0x1c00) to DrawNodeContent's
                    // 0x70. The node and siblings slots are left at zero, so it checks those
                    // itself.
                    DrawNodeContent(node, context, following, impl, allDirty >> 6 & 0x70);
                    impl.end(false);
                }
                impl.end(false);
                impl.end(false);
                index = next;
            }
            impl.end(false);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            // Stores a block that calls this method again with all seven arguments and the
            // original flags.
            restartScope.block = new DrawItemChildrenRestart(anchor, pager, renderer, context, hub, onDismiss, onReset, flags);
        }
    }

    /**
     * Picks the screen composable for a route. Fixed routes are matched with null-safe equality
     * against their single instances, and routes that carry data are matched by type and pass
     * their id or value along. Each branch has its own replace group key, so a route change
     * discards the previous screen's slots instead of reusing them.
     */
    public static final void DrawIcon(Route destination, Composer composer, int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-310991321);
        int dirty = (impl.changed(destination) ? 4 : 2) | flags;
        // The only argument slot uses mask 3, and 2 is its unchanged code with bit 0 clear.
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (LayoutHelper.equalsNullSafe(destination, HomeDestination.instance)) {
                impl.startReplaceGroup(1785053427);
                HomeScreens.Home(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, SearchDestination.instance)) {
                impl.startReplaceGroup(1785054613);
                SearchScreens.Search(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, HistoryDestination.instance)) {
                impl.startReplaceGroup(1785055894);
                MiscScreens.History(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, QueueDestination.instance)) {
                impl.startReplaceGroup(1785057910);
                QueueScreens.Queue(0, impl);
                impl.end(false);
            } else if (destination instanceof Album) {
                impl.startReplaceGroup(1785059260);
                LibraryScreens.Album(0, impl, ((Album) destination).id);
                impl.end(false);
            } else if (destination instanceof MediaRef) {
                impl.startReplaceGroup(1785060829);
                LibraryScreens.Artist(0, impl, ((MediaRef) destination).id);
                impl.end(false);
            } else if (destination instanceof PlaylistDestination) {
                impl.startReplaceGroup(1785062495);
                LibraryScreens.Playlist(0, impl, ((PlaylistDestination) destination).value);
                impl.end(false);
            } else if (destination instanceof GenreDestination) {
                impl.startReplaceGroup(1785064388);
                MiscScreens.Genre(((GenreDestination) destination).value, impl, 0);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, DownloadsDestination.instance)) {
                impl.startReplaceGroup(1785066068);
                MiscScreens.Downloads(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, FavoritesDestination.instance)) {
                impl.startReplaceGroup(1785067318);
                MiscScreens.Favorites(0, impl);
                impl.end(false);
            } else if (destination instanceof FolderDestination) {
                impl.startReplaceGroup(1785068723);
                FolderDestination folder = (FolderDestination) destination;
                LibraryScreens.Folder(folder.value, folder.extra, impl, 0);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, LibraryDestination.instance)) {
                impl.startReplaceGroup(1785070901);
                LibraryScreens.Library(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, RecentDestination.instance)) {
                impl.startReplaceGroup(1785072116);
                LibraryScreens.Recent(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, SettingsDestination.instance)) {
                impl.startReplaceGroup(1785073399);
                SettingsScreens.Settings(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, AboutDestination.instance)) {
                impl.startReplaceGroup(1785075544);
                AboutScreens.About(0, impl);
                impl.end(false);
            } else if (destination instanceof ChartDestination) {
                impl.startReplaceGroup(1785077860);
                ViewHelpers.Chart(0, impl, ((ChartDestination) destination).value);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, StatsDestination.instance)) {
                impl.startReplaceGroup(1785080244);
                MiscScreens.Stats(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, AccountDestination.instance)) {
                impl.startReplaceGroup(1785082099);
                ViewHelpers.Account(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, EqualiserEffect.INSTANCE)) {
                impl.startReplaceGroup(1785084286);
                MiscScreens.Equalizer(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, ThemeDestination.instance)) {
                impl.startReplaceGroup(1785086517);
                MiscScreens.Theme(0, impl);
                impl.end(false);
            } else if (LayoutHelper.equalsNullSafe(destination, StorageDestination.instance)) {
                impl.startReplaceGroup(1785088469);
                MiscScreens.Storage(0, impl);
                impl.end(false);
            } else if (destination instanceof CategoryDestination) {
                impl.startReplaceGroup(1785090726);
                CategoryScreens.Category(0, impl, ((CategoryDestination) destination).value);
                impl.end(false);
            } else {
                // A route that matches none of the checks and is not a ProfileDestination closes
                // an empty group, reports unexpectedCase and returns.
                if (!(destination instanceof ProfileDestination)) {
                    impl.startReplaceGroup(1785053557);
                    impl.end(false);
                    Logger3.unexpectedCase();
                    return;
                }
                impl.startReplaceGroup(1785093541);
                StateSupport.Profile(0, impl, ((ProfileDestination) destination).value);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SingleArgRestart(destination, flags, (byte) 21);
        }
    }

    /**
     * Returns true at the first entry that is Open and whose expanded state holds true. An empty
     * list gives false.
     */
    public static final boolean hasOpenItem(List items) {
        int size = items.size();
        for (int index = 0; index < size; index++) {
            BackStackEntry item = (BackStackEntry) items.get(index);
            if (item.state() == StackItemState.Open && (Boolean) item.expanded.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Multiplies the clamped progress values together and subtracts the result from 1. For
     * example, progress values 0.5 and 0.4 give 1 - 0.2 = 0.8. An empty list gives 0, and any
     * entry at progress 0 gives 1.
     */
    public static final float computeProgress(List items) {
        int size = items.size();
        float remaining = 1.0F;
        for (int index = 0; index < size; index++) {
            remaining *= MathUtils.clamp(((BackStackEntry) items.get(index)).transition.progress.floatValue(), 0.0F, 1.0F);
        }
        return 1.0F - remaining;
    }

    /** Whether the flag state holds true (DeferredAction kind 2 hides its layer then). */
    public static final boolean isExpanded(FloatState state) {
        // Boolean.TRUE.equals returns false for null or any non-Boolean value, so this never
        // throws on unboxing.
        return Boolean.TRUE.equals(state.getValue());
    }

    /** Whether the stack is at rest for a line drawn over it (DispatchLambda2 kind 16): an item is open and expanded. */
    public static final boolean isSettled(List items) {
        return hasOpenItem(items);
    }

    /** How far the stack's items dim the content behind them (DispatchLambda2 kind 16): their computeProgress. */
    public static final float blurAmount(List items) {
        return computeProgress(items);
    }

    /**
     * Returns the current entry's selected row only when its key equals the given key. It returns
     * null when no entry is in scope, when no row is selected, or when the keys differ.
     */
    public static final DrawRow findItemNamed(String key, Composer composer) {
        CompositionKey local = NavTreeKt.SlideAnimation$delegate;
        BackStackEntry item = (BackStackEntry) ((ComposerImpl) composer).consume(local);
        if (item != null) {
            DrawRow value = (DrawRow) item.selectedRow.getValue();
            if (value != null && value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Uses a replace group inside the caller's group. Both return paths close it before returning.
     */
    public static final boolean isItemExpandedNow(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-2010260587);
        BackStackEntry item = (BackStackEntry) impl.consume(SlideAnimation$delegate);
        // With no entry in scope, the content counts as expanded.
        if (item == null) {
            impl.end(false);
            return true;
        }
        boolean expanded = (Boolean) item.expanded.getValue();
        impl.end(false);
        return expanded;
    }

    /**
     * Appends an ActionModifierLambda of kind 1 that wraps the action to the end of the given
     * chain.
     */
    public static final Modifier2 withOnClick(Modifier2 modifier, ClickAction action) {
        return ModifierChains.append(modifier, new ActionModifierLambda(action, (byte) 1));
    }

    /**
     * Remembers an ItemLimit for the current entry and launches LimitUpdateEffect keyed by that
     * entry. It opens no group of its own, so it takes up two remembered slots of the caller.
     */
    public static final ItemLimit rememberListState(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        BackStackEntry item = (BackStackEntry) impl.consume(SlideAnimation$delegate);
        boolean itemChanged = impl.changed(item);
        Object remembered = impl.rememberedValue();
        EmptyMarker empty = ComposerConstants.empty;
        if (itemChanged || remembered == empty) {
            // The limit is 14 when an entry is Open with progress above 0.1 at the moment the
            // entry changes, and Integer.MAX_VALUE otherwise. For example, progress 0.05 gives no
            // limit. It is not recomputed while the entry stays the same.
            int limit = item != null && item.state() == StackItemState.Open && item.transition.progress.floatValue() > 0.1F ? 14 : Integer.MAX_VALUE;
            remembered = new ItemLimitState(limit);
            impl.updateRememberedValue(remembered);
        }
        ItemLimit itemLimit = (ItemLimit) remembered;
        boolean effectChanged = impl.changed(itemLimit) | impl.changed(item);
        Object effect = impl.rememberedValue();
        if (effectChanged || effect == empty) {
            effect = new LimitUpdateEffect(itemLimit, item, null, (byte) 14);
            impl.updateRememberedValue(effect);
        }
        // The effect captures the limit and the entry, and is launched with the entry as its key.
        MathUtils.launchedEffect(impl, (BiAction) effect, item);
        return itemLimit;
    }
}
