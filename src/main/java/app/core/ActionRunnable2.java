/*
 * Wraps a ClickAction with a byte kind so it can be posted as a Runnable, and running it calls the
 * action's invoke exactly once.
 */
package app.core;

public final class ActionRunnable2 implements Runnable {
    public final byte kind;
    public final ClickAction action;

    public ActionRunnable2(ClickAction action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        byte tag = this.kind;
        ClickAction act = this.action;

        // Every listed kind and the default branch make the same invoke call, so any kind value
        // gives the same result, including values outside 0 to 5.
        switch (tag) {
            case 0:
                act.invoke();
                return;
            case 1:
                act.invoke();
                return;
            case 2:
                act.invoke();
                return;
            case 3:
                act.invoke();
                return;
            case 4:
                act.invoke();
                return;
            case 5:
                act.invoke();
                return;
            default:
                act.invoke();
                return;
        }
    }
}
