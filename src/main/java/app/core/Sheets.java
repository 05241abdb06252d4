package app.core;

/**
 * The main screen's bottom sheets, opened from the header buttons. Each shows its title (the Listen
 * Together one also the track it is for) and closes through onDismiss.
 */
public final class Sheets {
    private Sheets() {
    }

    public static void listenTogetherSheet(Track track, ClickAction onDismiss, Object composer, int changed) {
        sheet("Listen Together", track != null ? track.title : null, onDismiss, (ComposerImpl) composer);
    }

    public static void notificationsSheet(ClickAction onDismiss, Object composer, int changed) {
        sheet("Notifications", null, onDismiss, (ComposerImpl) composer);
    }

    private static void sheet(String title, String detail, ClickAction onDismiss, ComposerImpl c) {
        c.startLayoutNode(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
        Text.text(title, TextStyles.TITLE_MEDIUM, null, 0L, null, 0, c, 0, 0);
        if (detail != null) {
            c.startReplaceGroup(1);
            Text.text(detail, TextStyles.BODY_MEDIUM, null, 0L, null, 0, c, 0, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(2);
            c.endGroup(false);
        }
        Button.pillButton("Close", null, null, null, onDismiss, false, true, c, 0, 0);
        c.end(true);
    }
}
