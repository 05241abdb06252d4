package app.core;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/** The queue sheet's Keep (kind 7): the selected songs start keeping on this phone, and selection mode ends. */
public final class KeepSelectedAction implements ClickAction {
    public final List trackList;
    public final AppContainer appContainer;
    public final ChartController actions;
    public final SelectionSet selectedIds;
    public final ParcelableState selectionMode;
    public final byte kind;

    public KeepSelectedAction(List trackList, AppContainer appContainer, ChartController actions, SelectionSet selectedIds,
            ParcelableState selectionMode, byte kind) {
        this.trackList = trackList;
        this.appContainer = appContainer;
        this.actions = actions;
        this.selectedIds = selectedIds;
        this.selectionMode = selectionMode;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.appContainer.downloadManager.add(QueueSelectedAction.selected(this.trackList, this.selectedIds));
        this.selectedIds.clear();
        this.selectionMode.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
