/*
 * A single Function1 that runs one of three deferred actions, chosen by the kind byte that its
 * constructor fixes. Each constructor stores six arguments in the shared untyped fields, and a
 * given slot holds a different type for each kind. invoke casts the slots back, and casts its
 * argument to the type that kind expects: a LayoutTable for kind 0, a ComponentScope for kind 1,
 * or an Animatable3 for kind 2. If the stored values or the argument do not match the kind, the
 * casts fail. Every branch returns Unit.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function1 {
    /**
     * Set to 0, 1 or 2 by the three constructors; any other value would take the default branch.
     */
    public final byte kind;
    public final Object source;
    public final Object target;
    public final Object items;
    public final Object state;
    public final boolean flag;
    public final Object extra;

    /**
     * Kind 2 slots: source is the ClickAction, target the SwipeState, items the list, state the
     * AnchorResolver, extra the FloatState.
     */
    public DeferredAction(ClickAction source, SwipeState target, List items, AnchorResolver state, boolean flag, FloatState extra) {
        this.kind = 2;
        this.source = source;
        this.target = target;
        this.items = items;
        this.state = state;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Kind 1 slots: source holds the list, items the PlayerController, state the haptic helper and
     * extra the suggestions value.
     */
    public DeferredAction(List source, SearchViewModel target, boolean flag, PlayerController items, HapticFeedbackHelper state, SettableValue extra) {
        this.kind = 1;
        this.source = source;
        this.target = target;
        this.flag = flag;
        this.items = items;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Kind 0 slots: source is the SelectionState, target the window marker, items the Tracker,
     * state the TextFieldValue and extra the OffsetMapper.
     */
    public DeferredAction(SelectionState source, boolean flag, OpaqueMarker target, Tracker items, TextFieldValue state, OffsetMapper extra) {
        this.kind = 0;
        this.source = source;
        this.flag = flag;
        this.target = target;
        this.items = items;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object state = this.state;
        Object items = this.items;
        Object target = this.target;
        Object source = this.source;
        // kind 0 updates the selection state after layout, 1 adds the list items, 2 applies the swipe transform
        switch (kind) {
            // This branch serves kind 2, and also any kind value other than 0 or 1.
            default: {
                ClickAction clickAction = (ClickAction)source;
                SwipeState swipeState = (SwipeState)target;
                List list = (List)items;
                AnchorResolver anchorResolver = (AnchorResolver)state;
                FloatState floatState = (FloatState)extra;
                Animatable3 animatable = (Animatable3)argument;
                animatable.getClass();
                // While isExpanded holds for the float state, the element is fully transparent and
                // the rest of the transform is skipped.
                if (NavTreeKt.isExpanded(floatState)) {
                    animatable.setAlpha(0.0f);
                    return unit;
                }
                boolean active = (Boolean)clickAction.invoke();
                AnchorNode anchor = swipeState.currentAnchor();
                SwipeAnimator swipeAnimator = swipeState.swipeAnimator;
                FloatRange floatRange;
                // A target range is resolved only when the action is active, an anchor exists and
                // the list has no open item; otherwise it stays null.
                if (active && anchor != null && !NavTreeKt.hasOpenItem(list)) {
                    floatRange = anchorResolver.resolve(anchor);
                } else {
                    floatRange = null;
                }
                if (!active) {
                    animatable.setAlpha(flag ? 1.0f - swipeAnimator.progress.floatValue() : 1.0f);
                    // Inactive case: with flag set there is no horizontal offset. Otherwise the
                    // offset is (progress minus computeProgress/3) times the float packed in the
                    // upper 32 bits of getSize(); for example, progress 0.5, computeProgress 0.3
                    // and a packed value of 300 give (0.5 - 0.1) * 300 = 120.
                    float f = flag ? 0.0f : (swipeAnimator.progress.floatValue() - NavTreeKt.computeProgress(list) / 3.0f) * Float.intBitsToFloat((int)(animatable.getSize() >> 32));
                    animatable.setTranslationX(f);
                    animatable.setTranslationY(0.0f);
                    animatable.setClip(true);
                    return unit;
                }
                // Active but with no resolved range, the element is hidden with no offset and no
                // clipping.
                if (floatRange == null) {
                    animatable.setAlpha(0.0f);
                    animatable.setTranslationX(0.0f);
                    animatable.setTranslationY(0.0f);
                    animatable.setClip(false);
                    return unit;
                }
                Point2 end = floatRange.end;
                Point2 start = floatRange.start;
                // Remaining progress (1 - progress, clamped to 0..1) is mapped so that the fade
                // runs between 0.14 and 0.82 and is clamped again. The alpha is the smoothstep
                // f*f*(3-2f). For example, progress 0.52 gives remaining 0.48, so f = 0.34/0.68 =
                // 0.5 and alpha 0.5.
                float f = MathUtils.clamp((MathUtils.clamp(1.0f - swipeAnimator.progress.floatValue(), 0.0f, 1.0f) - 0.14f) / 0.68f, 0.0f, 1.0f);
                animatable.setAlpha((3.0f - 2.0f * f) * (f * f));
                float f2 = NavTreeKt.computeProgress(list) / 3.0f;
                // The offset is the gap between the start and end top-left upper floats, minus the
                // element's packed upper size value scaled by computeProgress/3; vertically it is
                // the difference of the bottoms.
                animatable.setTranslationX(Float.intBitsToFloat((int)(start.topLeft() >> 32)) - Float.intBitsToFloat((int)(end.topLeft() >> 32)) - Float.intBitsToFloat((int)(animatable.getSize() >> 32)) * f2);
                animatable.setTranslationY(start.bottom - end.bottom);
                animatable.setClip(false);
                return unit;
            }
            case 1: {
                List list = (List)source;
                SearchViewModel searchViewModel = (SearchViewModel)target;
                PlayerController chartController = (PlayerController)items;
                HapticFeedbackHelper hapticFeedbackHelper = (HapticFeedbackHelper)state;
                SettableValue suggestions = (SettableValue)extra;
                ComponentScope scope = (ComponentScope)argument;
                scope.getClass();
                TaggedFunction keyFunction = new TaggedFunction((byte)23);
                // Registers one child per list entry, with a key function, an item-state entry and
                // the item content, all built over the same list.
                scope.addChildInternal(list.size(), new ListItemFunction(keyFunction, list, (byte)20), new ItemState((byte)18, list, false), new ComposableLambdaImpl(2039820996, true, new ItemListContent(list, searchViewModel, this.flag, chartController, hapticFeedbackHelper)));
                // Suggestions are added only when the list is non-empty: first a header keyed
                // "smart_suggestions_head", then one child per suggestion.
                if (!((List)suggestions.getValue()).isEmpty()) {
                    ComponentScope.addChild(scope, "smart_suggestions_head", new ComposableLambdaImpl(-304296195, true, new UiBlock(chartController, suggestions, (byte)12)), 2);
                    List value = (List)suggestions.getValue();
                    TaggedFunction2 keyFunction2 = new TaggedFunction2((byte)19);
                    scope.addChildInternal(value.size(), new ListItemFunction(keyFunction2, value, (byte)19), new ItemState((byte)17, value, false), new ComposableLambdaImpl(802480018, true, new SuggestionListContent(value, chartController, suggestions)));
                }
                return unit;
            }
            case 0: 
        }
        // Kind 0 arrives here by falling through from case 0 of the switch.
        SelectionState selectionState = (SelectionState)source;
        MutableValue showCursorHandle = selectionState.showCursorHandle;
        OpaqueMarker windowInfo = (OpaqueMarker)target;
        Tracker tracker = (Tracker)items;
        TextFieldValue textFieldValue = (TextFieldValue)state;
        OffsetMapper offsetMapper = (OffsetMapper)extra;
        // The new coordinates are stored on the selection state and, when a layout input exists,
        // as its inner coordinates before the flag check, so they are recorded even when flag is
        // false.
        LayoutTable coordinates = selectionState.layoutCoordinates = (LayoutTable)argument;
        LayoutInput layoutInput = selectionState.getLayoutInput();
        if (layoutInput != null) {
            layoutInput.innerCoordinates = coordinates;
        }
        if (!flag) return unit;
        // In Selection mode the toolbar is shown only if showFloatingToolbar is true and the
        // window is focused. The start and end handles follow the tracker, and the cursor handle
        // appears only when the selection is collapsed. Cursor mode sets just the cursor handle;
        // any other mode leaves the handles untouched.
        if (selectionState.getHandleMode() == HandleMode.Selection) {
            if ((Boolean)selectionState.showFloatingToolbar.getValue() && ((WindowFocusInfo)windowInfo).isWindowFocused()) {
                tracker.showToolbar();
            } else {
                tracker.hideToolbar();
            }
            boolean startVisible = JsonUtils.isHandleVisible(tracker, true);
            selectionState.showStartHandle.setValue(startVisible);
            boolean endVisible = JsonUtils.isHandleVisible(tracker, false);
            selectionState.showEndHandle.setValue(endVisible);
            showCursorHandle.setValue(OffsetUtil.isCollapsed(textFieldValue.selection));
        } else if (selectionState.getHandleMode() == HandleMode.Cursor) {
            showCursorHandle.setValue(JsonUtils.isHandleVisible(tracker, true));
        }
        DrawPath.updateFocusedRect(selectionState, textFieldValue, offsetMapper);
        // Each of the guards that follow returns early and skips the platform update when a piece
        // is missing: a layout input, an input session, focus, attached inner coordinates, or
        // decoration coordinates.
        layoutInput = selectionState.getLayoutInput();
        if (layoutInput == null) return unit;
        InputSession session = selectionState.inputSession;
        if (session == null) return unit;
        if (!selectionState.hasFocus()) return unit;
        LayoutTable start = layoutInput.innerCoordinates;
        if (start == null) return unit;
        if (!start.isAttached()) return unit;
        LayoutTable end = layoutInput.decorationCoordinates;
        if (end == null) return unit;
        LayoutResult selectionPaint = layoutInput.layoutResult;
        CoordinateTransform transform = new CoordinateTransform(start, (byte)12);
        Point2 start2 = Flows.boundsInWindow(start);
        // The inner coordinates are transformed to window bounds, and the decoration coordinates
        // are boxed relative to the inner ones.
        Point2 bounds = start.boundingBoxOf(end, false);
        // The layout is pushed only when this session is still the service's current session, so a
        // replaced session sends nothing.
        if (!LayoutHelper.equalsNullSafe((InputSession)session.service.current.get(), session)) return unit;
        session.platformService.updateTextLayout(textFieldValue, offsetMapper, selectionPaint, transform, start2, bounds);
        return unit;
    }
}
