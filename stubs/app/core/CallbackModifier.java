package app.core;

// Stand-in for a Compose pointer-input element around one handler (each gets an id from IdCounter): here
// a blocker that takes the pointer events so nothing under it sees them.
public final class CallbackModifier implements Modifier2 {
    public final ValueAction handler;
    public final int id = IdCounter.counter.incrementAndGet();

    public CallbackModifier(ValueAction handler) {
        this.handler = handler;
    }
}
