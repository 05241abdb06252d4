/*
 * Builds progress-bar properties on an ActionSink from a byte total and position. The text, the
 * fraction and the range all come from the same two fields, and the set-progress action wraps a
 * SeekHandler that shares the given ValueHolder.
 */
package app.core;

// Fills in the semantics of a progress bar: a label, a text state, the range and a set-progress action.
public final class DownloadProgress implements ComposeFunction {
    public final long total;
    public final ValueHolder state;
    public final long position;

    public DownloadProgress(long total, long position, ValueHolder state) {
        this.total = total;
        this.position = position;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        ActionSink receiver = (ActionSink) object;
        // Throws NullPointerException at once if the receiver is null.
        receiver.getClass();
        ActionUtils.setLabel(receiver, "Position");
        long total = this.total;
        long position = this.position;
        // A total of 0 or less shows "Not started"; otherwise the formatted position and total go
        // through StringFormat.join.
        ActionUtils.setStateText(receiver, total > 0 ? StringFormat.join(StringFormat.format(position), "", StringFormat.format(total)) : "Not started");
        // Fraction example: position 250 and total 1000 give 0.25; a total of 0 gives 0 and avoids
        // dividing by zero.
        RangeInfo range = new RangeInfo(total > 0 ? ((float) position) / ((float) total) : 0f, new UpperBound(1.0f));
        receiver.set(PropertyKeys.progressRange, range);
        SeekHandler content = new SeekHandler(total, this.state, (byte) 0);
        receiver.set(ActionKeys.setProgress, new LabeledAction(null, content));
        return kotlin.Unit.INSTANCE;
    }
}
