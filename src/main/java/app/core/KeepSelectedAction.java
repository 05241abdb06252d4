package app.core;

import java.util.List;

/**
 * The queue sheet's Keep (kind 7) under the name SongListComposables makes it by: the first commit's LambdaAction
 * kind 7, which it hands on to (the selected songs start keeping on this phone, "Keeping N tracks offline"; the
 * selection empties and selection mode ends).
 */
public final class KeepSelectedAction implements ClickAction {
    public final LambdaAction action;

    public KeepSelectedAction(List trackList, AppContainer appContainer, ChartController actions, SelectionSet selectedIds,
            ParcelableState selectionMode, byte kind) {
        this.action = new LambdaAction(trackList, appContainer, actions, selectedIds, selectionMode, kind);
    }

    @Override
    public Object invoke() {
        return this.action.invoke();
    }
}
