/*
 * Supplies composable content in one of two forms, chosen by which constructor built it. The
 * history form draws every animated history entry as a clipped, layered box with an effect
 * painter, highlighting only the newest entry. The library form lays out a centered column: art, a
 * tappable "Library" title and an option row over the library modes. Both forms skip work when the
 * composer reports nothing changed. They emit nodes with the same start, create-or-reuse and
 * property-update sequence.
 */
package app.core;

import app.aethermusic.R;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LibraryScreen implements Function3 {
    /**
     * Set by the constructor, 0 for the history form and 1 for the library form; invoke casts
     * content and data according to it.
     */
    public final byte variant;
    public final Object content;
    public final Object data;
    public final boolean selected;

    /**
     * content holds the click callback and data holds the settable mode value.
     */
    public LibraryScreen(boolean selected, Callback callback, SettableValue data) {
        this.variant = 1;
        this.selected = selected;
        this.content = callback;
        this.data = data;
    }

    /**
     * content holds the history list and data holds the playback mode.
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
                // Flags 16, meaning bit 4 set and bit 0 clear, make dirty false; any other
                // pattern, for example 17, makes it true.
                boolean dirty = (flags & 0x11) != 16;
                // When this returns false, skipToGroupEnd below reuses what was emitted before
                // instead of redrawing.
                if (composer.shouldExecute(flags & 1, dirty)) {
                    ListIterator iterator = history.listIterator();
                    while (iterator.hasNext()) {
                        AnimatedState state = (AnimatedState) iterator.next();
                        // Each entry gets its own group keyed by its state object, so entries keep
                        // their remembered handlers when the list changes.
                        composer.startReplaceableGroup(1155877885, state);
                        Modifier2 clipped = Modifiers.clip(Padding.DEFAULT, CornerShapes.roundedCorners(22.0F));
                        // Remembered handlers are rebuilt only when the state changes.
                        boolean firstChanged = composer.changed(state);
                        Object firstHandler = composer.rememberedValue();
                        // EMPTY marks a slot that was never filled, so the first composition
                        // always creates the handler.
                        if (firstChanged || firstHandler == empty) {
                            firstHandler = new FadeAnimationAction(state, (byte) 0);
                            composer.updateRememberedValue(firstHandler);
                        }
                        Modifier2 handled = LayerHelpers.graphicsLayer(clipped, (Function1) firstHandler);
                        // The two remembered reads happen in a fixed order per entry, so each
                        // handler keeps landing in the same slot across recompositions.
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
                        // A fresh node is created only while inserting; otherwise the existing
                        // node is reused, and the following updates send only values that changed.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_26, measurePolicy);
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_25, localMap);
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_27, Integer.valueOf(keyHash));
                        SharedHelpers.sendUnit(composer);
                        SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_24, materialized);
                        // Only the last entry in history is highlighted, and only when the screen
                        // is selected and the mode is not NONE.
                        boolean highlighted = selected && state == ArrayUtils.last(history)
                                && !Equality.equalsNullSafe(mode, NoneStyle.NONE);
                        EffectPainter.drawEffectLayer(state.track.artwork, mode,
                                Modifiers.clip(Padding.DEFAULT, CornerShapes.roundedCorners(22.0F)), 1080,
                                state.derivedState, highlighted, state.track.trackId, null, composer, 3072, 320);
                        composer.endNode(true);
                        composer.endNode(false);
                    }
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                Callback callback = (Callback) content;
                SettableValue modeState = (SettableValue) data;
            ComposerImpl composer = (ComposerImpl) composerArg;
            int flags = (Integer) changed;
            boolean dirty = (flags & 0x11) != 16;
            // Same skip rule as the history form: flags of exactly 16 skip and jump to the group
            // end.
            if (composer.shouldExecute(flags & 1, dirty)) {
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                Modifier2 filled = Padding.all(modifier, 1.0F);
                WeakHashMap registry = InsetsHolder.viewMap;
                Modifier2 padded = InsetsPadding.windowInsetsPadding(filled, AppUtils.observeView(composer).insets);
                ColumnMeasurePolicy columnPolicy = ColumnHelper.column(Placeholders.DEFAULT, Alignments.CENTER, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot localMap = composer.compositionLocalMap();
                Modifier2 materialized = ComposedModifier.materialize(composer, padded);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_26, columnPolicy);
                SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_25, localMap);
                SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_27, Integer.valueOf(keyHash));
                SharedHelpers.sendUnit(composer);
                SharedHelpers.sendIfChanged(composer, ImageUtils.TYPE_24, materialized);
                EffectRunner.spacer(composer, Padding.spacer(modifier, 48.0F));
                SqlExecutor.showAlbumArt(Placeholders.painterResource(R.drawable.emblem_keys, composer), null,
                        Padding.spacer(modifier, 46.0F), null, null, 0.0F, null, composer, 440, 120);
                EffectRunner.spacer(composer, Padding.spacer(modifier, 10.0F));
                TextStyle3 titleStyle = AppTheme.titleStyle;
                Modifier2 monument = ResourceImages.loadImage(modifier, "library_monument", 10.0F, 4.5F, 0.0F, composer, 3510, 56);
                // The bitwise | makes both change checks run, so each records its current value
                // even when the first already reports a change.
                boolean clickChanged = composer.changedBool(selected) | composer.changedRef(callback);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == empty) {
                    clickHandler = new ClickHandler(selected, callback, (byte) 0);
                    composer.updateRememberedValue(clickHandler);
                }
                // The click handler is applied through the graphics layer of the title's image
                // modifier.
                Text.text("Library", titleStyle, LayerHelpers.graphicsLayer(monument, (Function1) clickHandler), 0L, null, 0,
                        composer, 6, 120);
                EffectRunner.spacer(composer, Padding.spacer(modifier, 16.0F));
                // Labels follow the declaration order of LibraryMode, so the current value's
                // ordinal is also its index in this list.
                Iterable modes = LibraryMode.entries;
                ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(modes, 10));
                for (LibraryMode libraryMode : (Iterable<LibraryMode>) modes) {
                    labels.add(libraryMode.label);
                }
                int ordinal = ((LibraryMode) modeState.getValue()).ordinal();
                boolean stateChanged = composer.changedRef(modeState);
                Object selectHandler = composer.rememberedValue();
                // The selection handler is rebuilt only when a different settable value is passed
                // in, not when its contained mode changes.
                if (stateChanged || selectHandler == empty) {
                    selectHandler = new FadeController(modeState, (byte) 10);
                    composer.updateRememberedValue(selectHandler);
                }
                Button.options(labels, ordinal, (Function1) selectHandler, BaseState.paddingOf(modifier, 20.0F, 0.0F, 2), null,
                        composer, 0, 16);
                EffectRunner.spacer(composer, Padding.spacer(modifier, 10.0F));
                composer.endNode(true);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
            }
        }
    }
}
