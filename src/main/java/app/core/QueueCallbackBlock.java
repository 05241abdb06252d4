package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Up next's rows (the lazy list's content): a row per shown entry, keyed by the entry's key. A press plays
 * that entry; "Remove From Queue" hides the row (pending) and removes it from the player's queue; a drag
 * after a long press moves it (QueueHolder), rows a 64 dp apart. The next entry, while it is mixed in, comes first, marked
 * "Mixing In".
 */
public final class QueueCallbackBlock implements Function1<Object, Object> {
    public final List entries;
    public final QueueHolder holder;
    public final boolean nextPending;
    public final PlayerController controller;
    public final HapticFeedbackHelper haptics;
    public final SettableValue pending;

    public QueueCallbackBlock(List entries, QueueHolder holder, boolean nextPending, PlayerController controller, HapticFeedbackHelper haptics,
            SettableValue pending) {
        this.entries = entries;
        this.holder = holder;
        this.nextPending = nextPending;
        this.controller = controller;
        this.haptics = haptics;
        this.pending = pending;
    }

    @Override
    public Object invoke(Object scope) {
        List rows = new java.util.ArrayList();
        for (Object item : holder.items) {
            if (!((List) pending.getValue()).contains(((QueueEntry) item).key)) {
                rows.add(item);
            }
        }
        float rowPx = holder.edgePx * (64.0F / PlayerComponents.queueEdgeSize);
        Function1 keys = index -> ((QueueEntry) rows.get((Integer) index)).key;
        ComposeFunction row = new ComposeFunction() {
            @Override
            public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
                QueueEntry entry = (QueueEntry) rows.get((Integer) index);
                Callback onClick = () -> {
                    controller.runOrQueue(new QueueEdit(QueueEdit.PLAY_AT, entry.index, 0));
                    return UnitValue.INSTANCE;
                };
                Callback onRemove = () -> {
                    haptics.performDefaultHaptic();
                    List hidden = new java.util.ArrayList((List) pending.getValue());
                    hidden.add(entry.key);
                    pending.setValue(hidden);
                    controller.runOrQueue(new QueueEdit(QueueEdit.REMOVE, entry.index, 0));
                    return UnitValue.INSTANCE;
                };
                Callback offset = () -> holder.dragged.getValue() == entry ? holder.dragOffset.getFloatValue() : 0.0F;
                Callback onDragEnd = () -> {
                    holder.endDrag(rowPx);
                    return UnitValue.INSTANCE;
                };
                Function1 onDrag = dy -> {
                    holder.dragBy(entry, ((Number) dy).floatValue());
                    return UnitValue.INSTANCE;
                };
                Callback onDragCancel = () -> {
                    holder.cancelDrag();
                    return UnitValue.INSTANCE;
                };
                PlayerComponents.QueueBar(entry.track, false, false, true, onClick, onRemove, ModifierCompanion.INSTANCE, offset, true,
                        onDragEnd, onDrag, onDragCancel, (Composer) composer, 0, 0);
                return UnitValue.INSTANCE;
            }
        };
        // The next song, while the player mixes it in (nextPending), leads the rows with its "Mixing In" chip.
        QueueEntry mixing = nextPending ? (QueueEntry) ListUtils.getOrNull(1, entries) : null;
        if (mixing != null) {
            kotlin.jvm.functions.Function3 mixingRow = (itemScope, composer, changed) -> {
                Callback none = () -> UnitValue.INSTANCE;
                PlayerComponents.QueueBar(mixing.track, false, true, false, none, none, ModifierCompanion.INSTANCE, () -> 0.0F, false,
                        none, dy -> UnitValue.INSTANCE, none, (Composer) composer, 0, 0);
                return UnitValue.INSTANCE;
            };
            ComponentScope.addChild((ComponentScope) scope, mixing.key, mixingRow, 0);
        }
        ((ComponentScope) scope).addChildInternal(rows.size(), keys, null, new ComposableLambdaImpl(-1102, true, row));
        return UnitValue.INSTANCE;
    }
}
