package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A selectable song row's press (ItemsLambda's last kind): a selected song leaves the selection, any
 * other joins it (the selection is a set of CacheKey3 over track ids).
 */
public final class SelectionHandler implements ClickAction {
    public final boolean isSelected;
    public final Track track;
    public final SettableValue selected;

    public SelectionHandler(boolean isSelected, Track track, SettableValue selected) {
        this.isSelected = isSelected;
        this.track = track;
        this.selected = selected;
    }

    @Override
    public Object invoke() {
        Set next = new LinkedHashSet((Set) selected.getValue());
        CacheKey3 key = new CacheKey3(track.trackId);
        if (isSelected) {
            next.remove(key);
        } else {
            next.add(key);
        }
        selected.setValue(next);
        return kotlin.Unit.INSTANCE;
    }
}
