/*
 * Renders one row of a draggable queue list at a given index and wires the row to the shared drag
 * state, the player controller and a haptic callback. Per-row actions are cached in composer slots
 * and rebuilt only when the inputs they capture change. They are then handed to
 * PlayerComponents.QueueBar together with position flags and a placement modifier. When the
 * composer reports that nothing changed, the whole row is skipped.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class ItemListContent implements ComposeFunction {
    public final List items;
    public final SearchViewModel dragState;
    public final boolean isEnabled;
    public final PlayerController scope;
    public final HapticFeedbackHelper callback;

    public ItemListContent(List items, SearchViewModel dragState, boolean isEnabled, PlayerController scope, HapticFeedbackHelper callback) {
        this.items = items;
        this.dragState = dragState;
        this.isEnabled = isEnabled;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object renderItem(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        ItemScope itemScope = (ItemScope) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = ((Number) flagsArg).intValue();

        // When neither bit of mask 6 is set, the caller did not say whether the scope changed, so
        // the composer is asked: 4 means changed and 2 means unchanged. Bits 48 are filled the
        // same way for the index, with 32 or 16.
        int dirty = changedFlags;
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (((UiComposerImpl) composer).changed(itemScope) ? 4 : 2);
        }
        if ((dirty & 48) == 0) {
            dirty |= ((UiComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // The row may be skipped only when the masked bits equal 146: scope unchanged (2), index
        // unchanged (16), bit 128 set and force bit 1 clear. Any other combination re-renders the
        // row.
        boolean hasChanges = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        UiComposerImpl comp = (UiComposerImpl) composer;
        UnitValue unit = UnitValue.INSTANCE;
        if (comp.shouldExecute(forceFlag, hasChanges)) {
            QueueEntry layoutSpec = (QueueEntry) this.items.get(intValue);
            comp.startReplaceableGroup(746946111);
            SearchViewModel dragState = this.dragState;
            QueueEntry layoutSpec2 = (QueueEntry) dragState.draggingItem.getValue();
            // A row counts as selected when the item being dragged has the same key as this row;
            // when nothing is being dragged, the dragged key is compared as null.
            boolean isSelected = Equality.equalsNullSafe((layoutSpec2 != null ? layoutSpec2.key : null), layoutSpec.key);

            // The two branches open groups with different keys, so the slot for the remembered
            // SelectionEffect exists only while this row is the one being dragged.
            if (isSelected) {
                comp.startReplaceableGroup(301194475);
                boolean finalSelected = comp.changed(dragState) | comp.changedInstance(layoutSpec);
                // rememberedValue takes no key, so each read pairs with the slot at the same
                // position in the sequence; adding, removing or reordering remember calls shifts
                // every later slot.
                Object cached = comp.rememberedValue();
                if (finalSelected || cached == ComposerConstants.EMPTY) {
                    cached = new SelectionEffect(dragState, layoutSpec, (byte) 18);
                    comp.updateRememberedValue(cached);
                }
                UnaryAction scroller = (UnaryAction) cached;
                SideEffect.launch(unit, scroller, comp);
            } else {
                comp.startReplaceableGroup(747163327);
            }

            comp.endReplaceableGroup(false);
            // Position flags, for example: index 0 gives isFirst; index 1 with isEnabled gives
            // secondWithFlag and not afterFirst; index 1 without isEnabled, or any index above 1,
            // gives afterFirst.
            boolean secondWithFlag = intValue == 1 && this.isEnabled;

            Track shape = layoutSpec.track;
            boolean isFirst = (intValue == 0) ? true : false;
            boolean afterFirst = (intValue > 0 && !secondWithFlag) ? true : false;

            // The drag reference depends only on dragState, so it survives a change of the row
            // entry.
            boolean finalSelected2 = comp.changed(dragState);
            Object cached2 = comp.rememberedValue();
            if (finalSelected2 || cached2 == ComposerConstants.EMPTY) {
                ReferenceAdapter referenceAdapter = new ReferenceAdapter(1, dragState, SearchViewModel.class, "drag", "drag(F)V", 0, (byte) 13);
                comp.updateRememberedValue(referenceAdapter);
                cached2 = referenceAdapter;
            }
            ReferenceTarget drag = (ReferenceTarget) cached2;
            Modifier2 modifier;
            // A dragged row fills the width and gets no item placement animation; every other row
            // animates placement with a cubic-Bezier easing.
            if (isSelected) {
                modifier = AssertUtils.fillWidth(ModifierCompanion.INSTANCE, 0f);
            } else {
                CoroutineContextHolder defaultSpec = Easings.DEFAULT;
                Map thresholds = ThresholdTable.VALUES;
                modifier = itemScope.animateItem(null, Easings.cubicBezier(0.35f, 0.9f, new CubicParams(4294967297L)), null);
            }

            PlayerController coroutine = this.scope;

            // The click and long-click actions differ only by variant code 0 and 1, and both are
            // rebuilt when the controller or the entry changes.
            boolean coroutineChanged = comp.changed(coroutine) | comp.changedInstance(layoutSpec);
            Object coroutineStart = comp.rememberedValue();
            if (coroutineChanged || coroutineStart == ComposerConstants.EMPTY) {
                coroutineStart = new ItemAction(coroutine, layoutSpec, (byte) 0);
                comp.updateRememberedValue(coroutineStart);
            }
            ClickAction click = (ClickAction) coroutineStart;

            boolean coroutineChanged2 = comp.changed(coroutine) | comp.changedInstance(layoutSpec);
            Object coroutineStart2 = comp.rememberedValue();
            if (coroutineChanged2 || coroutineStart2 == ComposerConstants.EMPTY) {
                coroutineStart2 = new ItemAction(coroutine, layoutSpec, (byte) 1);
                comp.updateRememberedValue(coroutineStart2);
            }
            ClickAction long_click = (ClickAction) coroutineStart2;
            boolean finalSelected3 = comp.changed(dragState) | comp.changedInstance(layoutSpec);
            HapticFeedbackHelper callback = this.callback;
            boolean changedValue = comp.changedInstance(callback);
            // The item callback also captures the haptic helper, so a new helper instance forces a
            // rebuild even when the drag state and the entry are unchanged.
            boolean finalSelected4 = finalSelected3 | changedValue;
            Object cached4 = comp.rememberedValue();
            if (finalSelected4 || cached4 == ComposerConstants.EMPTY) {
                cached4 = new ItemCallback(dragState, layoutSpec, callback, (byte) 1);
                comp.updateRememberedValue(cached4);
            }
            ClickAction focusScope = (ClickAction) cached4;
            UnaryAction onDragChange = (UnaryAction) drag;
            boolean finalSelected5 = comp.changed(dragState) | comp.changedInstance(layoutSpec);

            Object prev = comp.rememberedValue();
            if (finalSelected5 || prev == ComposerConstants.EMPTY) {
                prev = new TrackAction(dragState, layoutSpec, (byte) 7);
                comp.updateRememberedValue(prev);
            }
            PlayerComponents.QueueBar(shape, isFirst, secondWithFlag, afterFirst, click, long_click, modifier, null, false, focusScope, onDragChange, (ClickAction) prev, comp, 0, 384);
            // Closes the group opened for the row before the entry was read.
            comp.endReplaceableGroup(false);
            return unit;
        }
        // Skipping jumps past the row's whole group, so its cached slots stay as they were.
        comp.skipToGroupEnd();
        return unit;
    }
}
