package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A preset row's choice: editing ends and the store chooses the preset; choosing headphones shows a reminder. */
public final class BandSelectLambda implements Function1 {
    public final Downloader store;
    public final ChartController player;
    public final SettableValue editing;
    public final byte kind;

    public BandSelectLambda(Downloader store, ChartController player, SettableValue editing, byte kind) {
        this.store = store;
        this.player = player;
        this.editing = editing;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preset) {
        Event chosen = (Event) preset;
        editing.setValue(Boolean.FALSE);
        store.select(chosen.id);
        if (chosen.type == PlaylistSource.Headphones) {
            player.getLogger().showMessage("Keep your headphones on their default sound");
        }
        return Unit.INSTANCE;
    }
}
