package app.core;

/** Settings read from system properties. */
public final class FeedActions {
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
}
