package app.core;

/**
 * One word of a section title with its first letter upper-cased, so a title split at spaces and joined again
 * reads in title case like the app's own headings ("Top picks" shows as "Top Picks"); was ProcessorFunction kind 24.
 */
public final class TitleCaseWord implements ComposeFunction<Object, Object> {
    @Override
    public Object invoke(Object word) {
        String text = (String) word;
        if (text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + text.substring(1);
    }
}
