package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.QueueBar: composes it again with the same arguments. */
public final class QueueBarScope implements EffectFunction {
    public final Track track;
    public final boolean current;
    public final boolean mixing;
    public final boolean draggable;
    public final Callback onClick;
    public final Callback onRemove;
    public final Modifier2 modifier;
    public final Callback onDragStart;
    public final boolean interactive;
    public final Callback onDragEnd;
    public final Function1 onDrag;
    public final Callback onDragCancel;
    public final int changed;
    public final int defaults;

    public QueueBarScope(Track track, boolean current, boolean mixing, boolean draggable, Callback onClick, Callback onRemove, Modifier2 modifier, Callback onDragStart, boolean interactive, Callback onDragEnd, Function1 onDrag, Callback onDragCancel, int changed, int defaults) {
        this.track = track;
        this.current = current;
        this.mixing = mixing;
        this.draggable = draggable;
        this.onClick = onClick;
        this.onRemove = onRemove;
        this.modifier = modifier;
        this.onDragStart = onDragStart;
        this.interactive = interactive;
        this.onDragEnd = onDragEnd;
        this.onDrag = onDrag;
        this.onDragCancel = onDragCancel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        PlayerComponents.QueueBar(track, current, mixing, draggable, onClick, onRemove, modifier, onDragStart, interactive, onDragEnd, onDrag, onDragCancel, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
