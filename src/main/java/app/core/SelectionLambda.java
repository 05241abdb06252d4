package app.core;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue sheet's selection bar: kind 6, All or Clear, selects every song of the list, or clears the selection when
 * all are selected; kind 7, Close, clears the selection and ends selection mode.
 */
public final class SelectionLambda implements ClickAction {
    public final SelectionSet selectedIds;
    public final List trackList;
    public final ParcelableState selectionMode;
    public final byte kind;

    public SelectionLambda(SelectionSet selectedIds, List trackList, byte kind) {
        this.selectedIds = selectedIds;
        this.trackList = trackList;
        this.selectionMode = null;
        this.kind = kind;
    }

    public SelectionLambda(SelectionSet selectedIds, ParcelableState selectionMode, byte kind) {
        this.selectedIds = selectedIds;
        this.trackList = null;
        this.selectionMode = selectionMode;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 6) {
            if (this.selectedIds.size() == this.trackList.size()) {
                this.selectedIds.clear();
            } else {
                List<String> ids = new ArrayList<>();
                for (Object track : this.trackList) {
                    ids.add(((Track) track).trackId);
                }
                this.selectedIds.setAll(ids);
            }
        } else {
            this.selectedIds.clear();
            this.selectionMode.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
