/*
 * Composes the item's two chips and, while a remembered pasting flag is on, a text-input dialog.
 * Both the confirm and cancel actions turn the flag off again, so the dialog is gone on the next
 * recomposition.
 */
package app.core;

import kotlin.Unit;

/**
 * The equaliser list's own-presets item (kind 6): Import EQ File opens the picker (route; its answer is imported,
 * DispatchLambda2 kind 3), Paste EQ Text a dialog whose text the store imports (Downloader.importText); either
 * becomes a saved preset, chosen.
 */
public final class OwnSectionLambda implements ComposeFunction {
    public final RouteSource route;
    public final byte kind;

    public OwnSectionLambda(RouteSource route, byte kind) {
        this.route = route;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composerArg, Object changed) {
        ComposerImpl c = (ComposerImpl) composerArg;
        Downloader store = ((AppContainer) c.consume(AppLocals.localAppContainer)).downloader;
        // The flag lives in the composer's slot at this point. It outlives recompositions; on the
        // first composition the slot reads EMPTY, so a false state is made and stored.
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            c.updateRememberedValue(remembered);
        }
        SettableValue pasting = (SettableValue) remembered;
        Button.Chip("Import EQ File", null, null, null, () -> {
            // The picker is asked for documents of MIME type text/plain.
            route.launch("text/plain");
            return Unit.INSTANCE;
        }, false, true, c, 0, 0);
        Button.Chip("Paste EQ Text", null, null, null, () -> {
            pasting.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, false, true, c, 0, 0);
        // Different replace-group keys for the dialog branch and the empty branch let the composer
        // tell them apart when the flag flips.
        if ((Boolean) pasting.getValue()) {
            c.startReplaceGroup(0x5e91);
            EffectHelper.textInputDialog("Paste EQ text", "", text -> {
                pasting.setValue(Boolean.FALSE);
                store.importText("Pasted EQ", (String) text);
                return Unit.INSTANCE;
            }, () -> {
                pasting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, c, 0);
            c.end(false);
        } else {
            c.startReplaceGroup(0x5e92);
            c.end(false);
        }
        return Unit.INSTANCE;
    }
}
