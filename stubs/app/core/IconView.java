package app.core;

// Stand-in for the app's Icon(icon, contentDescription, size, tint) under the name the player files call: a
// leaf node marked with the icon (and its description when it has one); nothing is drawn.
public final class IconView {
    private IconView() {
    }

    public static void icon(Object icon, Object contentDescription, float size, long tint, float rotation, Composer composer,
                            int changed, int defaults) {
        // SectionItems hands a modifier where the others hand the description.
        if (contentDescription instanceof Modifier2) {
            Text.emit((ComposerImpl) composer, ((Modifier2) contentDescription).then(new Modifier2.Layout("icon", icon, size, tint, rotation)));
            return;
        }
        Modifier2 node = new Modifier2.Layout("icon", icon, size, tint, rotation);
        Text.emit((ComposerImpl) composer, contentDescription == null ? node : node.then(new Modifier2.Description((String) contentDescription)));
    }
}
