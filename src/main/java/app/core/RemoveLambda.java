/*
 * Sets the receiver's label to "Reorder " plus the track's title, so a title "Intro" gives
 * "Reorder Intro"; the kind is stored but invoke never reads it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 1: the drag handle's semantics: "Reorder <title>". */
public final class RemoveLambda implements Function1<Object, Object> {
    public final Track track;
    public final byte kind;

    public RemoveLambda(Track track, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionUtils.setLabel((ActionSink) receiver, "Reorder " + track.title);
        return UnitValue.INSTANCE;
    }
}
