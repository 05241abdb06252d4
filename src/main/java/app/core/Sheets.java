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

    /** The notices inbox (NoticesPanel, the first commit's own): the store's visible notices, dismissed from it. */
    public static void notificationsSheet(ClickAction onDismiss, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        android.content.Context context = (android.content.Context) c.consume(AndroidLocals.localContext);
        BaseState.Collected notices = BaseState.collectAsState(NotificationStore.INSTANCE.getAnnouncementsFlowPublic(), c);
        NoticesPanel.show(onDismiss, notices, context, c, changed);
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

    /** The song rows' look in the player's lists (TrackRow's colours): the theme's own. */
    public static final Object rowDefaults = "rowDefaults";

    /** "1 song" or "N songs". */
    public static String countText(int count) {
        return CanvasState.countLabel(count, count == 1 ? " song" : " songs");
    }

    /** A modal bottom sheet: its content in a node over the screen, and a "Close" button that calls onDismiss. */
    public static void ModalSheet(Callback onDismiss, Modifier2 modifier, ComposableLambdaImpl content, Composer composer, int changed,
            int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Padding.fillMaxWidth(Modifier2.orEmpty(modifier), 1.0F).then(new Modifier2.Layout("modalSheet")));
        content.invoke(c, Integer.valueOf(0));
        Button.pillButton("Close", null, null, null, onDismiss, false, true, c, 0, 0);
        c.end(true);
    }
}
