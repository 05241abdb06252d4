package app.core;

// Stand-in for Compose's Dialog(onDismissRequest, properties, content): the content composed in a dialog node that
// keeps its dismiss action (the runtime shows no window); a back press asks it to be dismissed.
public final class Dialogs {
    private Dialogs() {
    }

    public static void dialog(ActionCallback onDismiss, DialogOptions options, ComposableLambdaImpl content, Object composer,
                              int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(new Modifier2.Layout("dialog", onDismiss));
        // The dialog's window takes the back press first (DialogProperties' dismissOnBackPress): it asks to be dismissed.
        MathUtils.backHandler(true, onDismiss, c, 0, 0);
        content.invoke(c, 0);
        c.end(true);
    }
}
