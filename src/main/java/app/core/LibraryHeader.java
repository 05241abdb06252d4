package app.core;

import app.aethermusic.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The library's header column (LibraryScreen's variant 1, moved here while LibraryScreen waits for its tile
 * variant's AnimatedState): the emblem, the "Library" title and the mode selector over LibraryMode's labels, whose
 * choice goes to the state that holds the selected LibraryMode.
 */
public final class LibraryHeader implements Function3 {
    public final boolean selected;
    public final Callback callback;
    public final SettableValue modeState;

    public LibraryHeader(boolean selected, Callback callback, SettableValue modeState) {
        this.selected = selected;
        this.callback = callback;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        NodeFactory factory = ComposeViewNode.nodeFactory;
        EmptyMarker empty = EmptyValues.EMPTY;
        boolean selected = this.selected;
        Callback callback = this.callback;
        SettableValue modeState = this.modeState;
        ComposerImpl composer = (ComposerImpl) composerArg;
        int flags = (Integer) changed;
        boolean dirty = (flags & 0x11) != 16;
        if (composer.shouldExecute(flags & 1, dirty)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 filled = Padding.all(modifier, 1.0F);
            WeakHashMap registry = InsetsHolder.viewMap;
            // The column is padded by the insets of the observed view.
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
            // The non-short-circuit | makes both changed checks run on every pass, even
            // when the first already reports a change.
            boolean clickChanged = composer.changedBool(selected) | composer.changedRef(callback);
            Object clickHandler = composer.rememberedValue();
            if (clickChanged || clickHandler == empty) {
                // The handler captures both selected and callback, so it has to be rebuilt
                // when either one changes.
                clickHandler = new ClickHandler(selected, callback, (byte) 0);
                composer.updateRememberedValue(clickHandler);
            }
            Text.text("Library", titleStyle, LayerHelpers.graphicsLayer(monument, (Function1) clickHandler), 0L, null, 0,
                    composer, 6, 120);
            EffectRunner.spacer(composer, Padding.spacer(modifier, 16.0F));
            Iterable modes = LibraryMode.entries;
            // Labels follow the order of LibraryMode.entries. That makes a label's index
            // equal to the ordinal passed to options.
            ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(modes, 10));
            for (LibraryMode libraryMode : (Iterable<LibraryMode>) modes) {
                labels.add(libraryMode.label);
            }
            // The state must hold a LibraryMode. Any other value fails this cast.
            int ordinal = ((LibraryMode) modeState.getValue()).ordinal();
            boolean stateChanged = composer.changedRef(modeState);
            Object selectHandler = composer.rememberedValue();
            // The selection handler is bound to the state object itself, so it is rebuilt
            // only when a different state is passed in.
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
