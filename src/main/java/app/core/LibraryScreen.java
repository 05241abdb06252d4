package app.core;

import app.aethermusic.R;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One composable body with two layouts chosen by variant. Variant 0 draws one tile per history
 * entry. Variant 1 draws the library header column with its mode selector.
 */
public final class LibraryScreen implements Function3 {
    public final byte variant;
    public final Object content;
    public final Object data;
    public final boolean selected;

    /**
     * Variant 1: content holds the click callback and data holds the state whose value is the
     * selected LibraryMode.
     */
    public LibraryScreen(boolean selected, Callback callback, SettableValue data) {
        this.variant = 1;
        this.selected = selected;
        this.content = callback;
        this.data = data;
    }

    /**
     * Variant 0: content holds the history list and data holds the playback mode used for
     * highlighting.
     */
    public LibraryScreen(HistoryList historyList, boolean selected, PlaybackMode playbackMode) {
        this.variant = 0;
        this.content = historyList;
        this.selected = selected;
        this.data = playbackMode;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        NodeFactory factory = ComposeViewNode.nodeFactory;
        EmptyMarker empty = EmptyValues.EMPTY;
        Object data = this.data;
        Object content = this.content;
        boolean selected = this.selected;
        switch (variant) {
            case 0: {
                HistoryList history = (HistoryList) content;
                PlaybackMode mode = (PlaybackMode) data;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int flags = (Integer) changed;
                // dirty is false only when bit 0 is clear and bit 4 is set. For example, flags 16
                // gives 16 & 17 = 16 and is not dirty, while flags 17 gives 17 and is dirty.
                boolean dirty = (flags & 0x11) != 16;
                if (composer.shouldExecute(flags & 1, dirty)) {
                    ListIterator iterator = history.listIterator();
                    while (iterator.hasNext()) {
                        AnimatedState state = (AnimatedState) iterator.next();
                        // The entry's state is passed along with the group key, so each entry's
                        // remembered handlers are tied to that entry rather than to its position.
                        composer.startReplaceableGroup(1155877885, state);
                        Modifier2 clipped = Modifiers.clip(Padding.DEFAULT, CornerShapes.roundedCorners(22.0F));
                        // Remembered handlers are rebuilt only when the state changes.
                        boolean firstChanged = composer.changed(state);
                        Object firstHandler = composer.rememberedValue();
                        if (firstChanged || firstHandler == empty) {
                            firstHandler = new FadeAnimationAction(state, (byte) 0);
                            composer.updateRememberedValue(firstHandler);
                        }
                        Modifier2 handled = LayerHelpers.graphicsLayer(clipped, (Function1) firstHandler);
                        // The second handler gets its own remembered slot and the same rebuild
                        // rule as the first. The two remember steps read slots in turn, so they
                        // must keep this order.
                        boolean secondChanged = composer.changed(state);
                        Object secondHandler = composer.rememberedValue();
                        if (secondChanged || secondHandler == empty) {
                            secondHandler = new FadeAnimationAction(state, (byte) 1);
                            composer.updateRememberedValue(secondHandler);
                        }
                        Modifier2 layered = DeferredFactory.withLayer(handled, (Function1) secondHandler);
                        MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        ComposeSlot localMap = composer.compositionLocalMap();
                        Modifier2 materialized = ComposedModifier.materialize(composer, layered);
                        composer.startReusableNode();
                        // A fresh node is created only while inserting. On later passes the
                        // existing node is reused and only changed properties are pushed below.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // These setters run after the node is opened and before any child content
                        // is emitted. Moving them past drawEffectLayer would apply them to the
                        // wrong node.
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_26, measurePolicy);
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_25, localMap);
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_27, Integer.valueOf(keyHash));
                        SharedHelpers.sendUnit(composer);
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_24, materialized);
                        // Only the last history entry can be highlighted. It also needs the screen
                        // to be selected and a mode other than NoneStyle.NONE.
                        boolean highlighted = selected && state == ArrayUtils.last(history)
                                && !Equality.equalsNullSafe(mode, NoneStyle.NONE);
                        EffectPainter.drawEffectLayer(state.track.artwork, mode,
                                Modifiers.clip(Padding.DEFAULT, CornerShapes.roundedCorners(22.0F)), 1080,
                                state.derivedState, highlighted, state.track.trackId, null, composer, 3072, 320);
                        composer.endNode(true);
                        composer.endNode(false);
                    }
                    // An empty history emits no tiles but still returns normally.
                    return unit;
                }
                // When shouldExecute declines, the group is skipped as a whole.
                composer.skipToGroupEnd();
                return unit;
            }
            default:
                // The header variant's body moved to LibraryHeader while this file is left out.
                return new LibraryHeader(selected, (Callback) content, (SettableValue) data).invoke(scope, composerArg, changed);
        }
    }
}
