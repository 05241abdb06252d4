package app.core;

import java.util.List;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The overlay bubble's open panel: the recognition page (AppUtils2.RecognitionOverlay) over the bubble
 * service's states. Its actions come as functions; a found song's Play/Radio/Search reaches onResult as a
 * (query, play, radio) triple.
 */
public final class OverlayPanel {
    private OverlayPanel() {
    }

    public static void render(boolean listening, boolean needsMicrophone, boolean showHistory, List history, RecognitionProgress progress,
            SpotifyMarker result, boolean systemSound, boolean needsOverlayPermission, Function0 onClose, Function0 onToggleHistory,
            Function0 onRetry, Function0 onAllowMicrophone, Function0 onUseSystemSound, Function0 onAllowOverlay, Function0 onPinBubble,
            Function0 onClearHistory, Function1 onResult, Composer composer, int changed, int changed1) {
        AppUtils2.RecognitionOverlay(listening, needsMicrophone, showHistory, history, progress, result, systemSound,
                needsOverlayPermission, (NoArgFunction) onClose, (NoArgFunction) onToggleHistory, (NoArgFunction) onRetry, (NoArgFunction) onAllowMicrophone,
                (NoArgFunction) onUseSystemSound, (NoArgFunction) onAllowOverlay, (NoArgFunction) onPinBubble, (NoArgFunction) onClearHistory,
                (query, play, radio) -> onResult.invoke(new Triple(query, play, radio)), (at0) composer, 0, 0);
    }
}
