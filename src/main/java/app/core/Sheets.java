package app.core;

/**
 * The main screen's bottom sheets, opened from the header buttons. Each shows its title (the Listen
 * Together one also the track it is for) and closes through onDismiss.
 */
public final class Sheets {
    private Sheets() {
    }

    /**
     * The Listen Together card (ListenTogetherContent's kind 1) for track: create or join controls while no room
     * is on, else the container's room (its state, the code, Copy Code and Leave Room); closes through onDismiss.
     */
    public static void listenTogetherSheet(Track track, ClickAction onDismiss, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        // A bottom sheet takes the back press first: it asks to be dismissed.
        MathUtils.backHandler(true, onDismiss, c, 0, 0);
        AppContainer app = (AppContainer) c.consume(AppLocals.localAppContainer);
        ChartController chart = (ChartController) c.consume(MainScreenKt.defaultShape);
        android.content.Context context = (android.content.Context) c.consume(AndroidLocals.localContext);
        BaseState.Collected room = BaseState.collectAsState((kotlinx.coroutines.flow.StateFlow) app.connections.stateFlow, c);
        Object code = c.rememberedValue();
        if (code == EmptyValues.EMPTY) {
            code = StateFactory.mutableState("");
            c.updateRememberedValue(code);
        }
        HostInfo info = (HostInfo) room.getValue();
        c.startLayoutNode(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
        new ListenTogetherContent(info == null ? null : info.roomCode, app, track, chart, info != null && info.isHost, onDismiss,
                (SettableValue) code, room, new AndroidClipboard(context)).invoke(c, 0);
        c.end(true);
    }

    /** The notices inbox (NoticeContentLambda kind 0): the store's visible notices, dismissed from it. */
    public static void notificationsSheet(ClickAction onDismiss, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        MathUtils.backHandler(true, onDismiss, c, 0, 0);
        android.content.Context context = (android.content.Context) c.consume(AndroidLocals.localContext);
        BaseState.Collected notices = BaseState.collectAsState(NotificationStore.INSTANCE.getAnnouncementsFlowPublic(), c);
        new NoticeContentLambda((byte) 0, changed, onDismiss, notices, context).invoke(c, changed);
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

    /** A sheet with two presses (ComposeLambda kind 8 restarts it): its content, a "Done" button (onDone) and ModalSheet's Close (onDismiss). */
    public static void sheet(ClickAction onDismiss, ClickAction onDone, Modifier2 modifier, ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        ModalSheet(onDismiss, modifier, content, c, changed, 0);
        Button.pillButton("Done", null, null, null, onDone, true, true, c, 0, 0);
    }
}
