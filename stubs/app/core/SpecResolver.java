package app.core;

// Stand-in for Compose's resolveDefaults(TextStyle, LayoutDirection): the measuring stand-ins (ParagraphIntrinsics)
// apply the defaults of an unspecified size or line height themselves, so the style passes through unchanged.
public final class SpecResolver {
    private SpecResolver() {
    }

    public static TextStyle3 resolve(TextStyle3 style, DrawState layoutDirection) {
        return style;
    }
}
