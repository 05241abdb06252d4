package app.core;

/**
 * The first commit's one-argument block of several kinds, kind picking the body: 21 is an empty box's placement (it
 * places nothing), 23 gives a card's artist its name for the subtitle, 24 gives one word of a section title with its
 * first letter upper-cased, so a title split at spaces and joined again reads in title case ("Top picks" shows as
 * "Top Picks").
 */
public final class ProcessorFunction implements ComposeFunction<Object, Object> {
    public final byte kind;

    public ProcessorFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.kind) {
            case 21:
                return kotlin.Unit.INSTANCE;
            case 23:
                return ((Artist) argument).name;
            default:
                String text = (String) argument;
                if (text.isEmpty()) {
                    return text;
                }
                return text.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + text.substring(1);
        }
    }
}
