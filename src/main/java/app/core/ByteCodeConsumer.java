/*
 * A listener callback whose behaviour is chosen by a byte variant that is fixed when the object is
 * built. invoke casts its argument to PlaybackListener and then branches on that variant. Every
 * branch, the default included, only calls getClass on the listener. So the call's visible effect
 * is a ClassCastException for an argument that is not a listener, and a NullPointerException for a
 * null one. The event-time constructor ignores both of its arguments and always sets the variant
 * to 16.
 */
package app.core;

public final class ByteCodeConsumer implements Callback4 {
    /**
     * Selects the branch taken in invoke; it is set once by either constructor and never changes.
     */
    public final byte variant;

    /**
     * Neither the event time nor the int is stored, so this gives the same object state as
     * ByteCodeConsumer((byte) 16).
     */
    public ByteCodeConsumer(PlaybackEventTime eventTime, int i) {
        this.variant = (byte) 16;
    }

    @Override
    public final void invoke(Object obj) {
        byte b = this.variant;
        // The cast runs before the switch, so a non-listener argument throws ClassCastException
        // whatever the variant.
        PlaybackListener listener = (PlaybackListener) obj;
        // Cases 0 to 28 and the default all do the same thing, so any byte, including a negative
        // one, behaves the same way.
        switch (b) {
            case 0:
                listener.getClass();
                return;
            case 1:
                listener.getClass();
                return;
            case 2:
                listener.getClass();
                return;
            case 3:
                listener.getClass();
                return;
            case 4:
                listener.getClass();
                return;
            case 5:
                listener.getClass();
                return;
            case 6:
                listener.getClass();
                return;
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            case 10:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            case 17:
                listener.getClass();
                return;
            case 18:
                listener.getClass();
                return;
            case 19:
                listener.getClass();
                return;
            case 20:
                listener.getClass();
                return;
            case 21:
                listener.getClass();
                return;
            case 22:
                listener.getClass();
                return;
            case 23:
                listener.getClass();
                return;
            case 24:
                listener.getClass();
                return;
            case 25:
                listener.getClass();
                return;
            case 26:
                listener.getClass();
                return;
            case 27:
                listener.getClass();
                return;
            case 28:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * Any byte is accepted without a check, because the default branch covers values below 0 and
     * above 28.
     */
    public ByteCodeConsumer(byte b) {
        this.variant = b;
    }
}
