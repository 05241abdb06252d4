package app.core;

/** Settings read from system properties; a text field's input session opened and closed as its focus changes. */
public final class FeedActions {
    /** The handwriting node's touch expansion (10 dp at start and end, 40 at top and bottom), as PaddedLayoutNode reads it. */
    public static final TouchBoundsExpansion touchExpansion = new TouchBoundsExpansion();

    private FeedActions() {
    }

    /**
     * The long value of the named system property, or defaultValue when it is unset; a value that
     * is not a number or lies outside min..max is an error.
     */
    public static long systemProp(long defaultValue, long min, long max, String name) {
        String text = System.getProperty(name);
        if (text == null) {
            return defaultValue;
        }
        long value;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' is not a number: '" + text + "'");
        }
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' must lie in " + min + ".." + max + ", but is " + value);
        }
        return value;
    }

    /** The list as a read-only view (SwitchFactory's provider lists). */
    public static <T> java.util.List<T> freeze(java.util.List<T> list) {
        return java.util.Collections.unmodifiableList(list);
    }

    /**
     * A text field's focus gained (FeedRenderLambda kind 0, Compose's TextFieldDelegate.onFocus): it opens an input
     * session with the input service, which becomes the service's current one.
     */
    public static void start(ViewModel service, SelectionState state, TextFieldValue value, Settings2 imeOptions, OffsetMapper mapping) {
        InputSession session = new InputSession((InputSession.Service) service, null);
        ((InputSession.Service) service).current.set(session);
        state.inputSession = session;
    }

    /** A text field's focus lost (onBlur): its input session ends. */
    public static void stop(SelectionState state) {
        InputSession session = state.inputSession;
        if (session != null) {
            session.service.current.compareAndSet(session, null);
            state.inputSession = null;
        }
    }
}
