package app.core;

import java.util.List;

/**
 * The switch row's trailing content in PlaybackLambda's kind 1: how many songs the choice covers ("12 songs"),
 * shown while the switch is on.
 */
public final class ItemCountContent implements ComposableFunction2<Object, Object, Object> {
    public final List items;
    public final SettableValue selected;

    public ItemCountContent(List items, SettableValue selected) {
        this.items = items;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (Boolean.TRUE.equals(selected.getValue())) {
            Text.text(ComposeHelpers.pluralize(items.size(), "song"), TextStyles.caption, null, 0L, null, 1, (Composer) composer, 0, 0);
        }
        return UnitValue.INSTANCE;
    }
}
