package app.core;

/** Argument checks. */
public final class AppUtils4 {
    /** The owner of the layout node a focus group node is attached to (Compose's requireOwner); throws while detached. */
    public static OwnerNode requireOwner(FocusGroupNode node) {
        if (node.layoutNode == null || node.layoutNode.owner == null) {
            throw new IllegalStateException("This node is not attached to an owner");
        }
        return node.layoutNode.owner;
    }

    private AppUtils4() {
    }

    /** The text itself; throws IllegalArgumentException when it is null or empty. */
    public static String requireNonEmpty(String text) {
        return CloseUtil.requireNonEmpty(text);
    }

    /** Throws NullPointerException when the value is null. */
    public static void checkNotNull(Object value) {
        NullChecks.checkNotNull(value);
    }

    public static String checkNotEmpty(String text) {
        return CloseUtil.requireNonEmpty(text);
    }

    /** Closes the resource after a body ended with failure (or normally, when failure is null); a failure
     * in close is added to the body's failure as suppressed instead of replacing it. */
    public static void closeQuietly(java.io.Closeable resource, Throwable failure) {
        if (resource == null) {
            return;
        }
        if (failure == null) {
            try {
                resource.close();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            failure.addSuppressed(closeFailure);
        }
    }

    /** Throws unless called on the application's main thread (the Cast session calls need it). */
    public static void checkOnMainThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    /** The layout node a focus target is attached to; throws when it is not attached. */
    public static ComposeViewNode requireLayoutNode(FocusTarget target) {
        if (target.layoutNode == null) {
            throw new IllegalStateException("Focus target is not attached to a layout node");
        }
        return target.layoutNode;
    }

    /** The coordinator a node of the given kind (4: draw) sits in. */
    public static NodeCoordinator getCoordinatorFor(Object node, int kind) {
        return CloseUtil.getNodeCoordinator((fc4) node);
    }

    /** Takes the last node off stack, or null when there is none. */
    public static ModifierNode peekLastNode(ObjectList stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (ModifierNode) stack.removeAt(stack.size - 1);
    }

    /**
     * UiBlock kind 14's album cards over the phone's songs: the phone library rows (the Songs and Videos
     * tiles and one tile an album, in a row; ComposeHelpers.showLibraryScreen reads the phone's library itself).
     */
    public static void albumCards(java.util.List songs, Object composer, int changed) {
        ComposeHelpers.showLibraryScreen(0, (ComposerImpl) composer);
    }

    /** Box under the name the lyrics page calls. */
    public static void renderTrackRow(Modifier2 modifier, Object contentAlignment, ComposableLambdaImpl content, Composer composer, int changed,
                                      int defaults) {
        CloseUtil.renderTrackRow(modifier, contentAlignment, content, composer, changed, defaults);
    }

    /**
     * The karaoke page (lyrics style 1): its lines in order, the one sung at the clock's time in the primary colour and
     * the others dimmed; a page without lines (an instrumental) shows the description.
     */
    public static void renderKaraokeLyrics(Callback clock, LyricsPage page, Object trackId, boolean playing, String description,
                                           Modifier2 modifier, Composer composer, int changed) {
        java.util.List lines = page.lines;
        if (lines.isEmpty()) {
            Text.render(description, TextStyles.body, modifier, Color2.secondaryText, TextAligns.center, 0, composer, 0, 96);
            return;
        }
        long now = ((Number) clock.invoke()).longValue();
        for (Object item : lines) {
            KaraokeLine line = (KaraokeLine) item;
            boolean sung = now >= line.startMs && now < line.endMs;
            Text.render(line.text, LyricsRenderer.largeWordStyle, modifier, sung ? Color2.primaryText : Color2.tertiaryText, TextAligns.center, 0,
                    composer, 0, 96);
        }
    }
}
