/*
 * Draws a failed page's item: a message, an optional detail line, and a clickable Retry label only
 * when the retry callback is of a known type.
 */
package app.core;

/**
 * A failed page's list item (DispatchLambda kind 15's FailedState, SectionRenderer kind 1's UserMessage): what went
 * wrong, and "Retry", which runs the page's retry callback.
 */
public class ErrorContentLambda implements ComposableFunction3 {
    public final byte kind;
    public final MetadataSource state;
    public final Object onRetry;

    public ErrorContentLambda(MetadataSource state, Object onRetry, byte kind) {
        this.kind = kind;
        this.state = state;
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // FailedState supplies its message and UserMessage its title; any other state gives null,
        // which, like an empty string, shows the fallback text.
        String message = state instanceof FailedState ? ((FailedState) state).message
                : state instanceof UserMessage ? ((UserMessage) state).title : null;
        Text.text(message == null || message.isEmpty() ? "Couldn't load this page" : message, TextStyles.BODY_MEDIUM, null, 0L, null, 0, c, 0, 0);
        // Only a UserMessage has a detail; a missing or empty subtitle draws no second line.
        String detail = state instanceof UserMessage ? ((UserMessage) state).subtitle : null;
        if (detail != null && !detail.isEmpty()) {
            Text.text(detail, TextStyles.BODY_MEDIUM, null, 0L, null, 0, c, 0, 0);
        }
        // Retry appears only for a Function0 or Callback; any other onRetry, including null,
        // leaves the item without it.
        if (onRetry instanceof kotlin.jvm.functions.Function0 || onRetry instanceof Callback) {
            // Callback is tested first, so an object that is both is run as a Callback.
            ClickAction retry = () -> onRetry instanceof Callback ? ((Callback) onRetry).invoke() : ((kotlin.jvm.functions.Function0) onRetry).invoke();
            Text.text("Retry", TextStyles.LABEL_LARGE, ClickModifiers.combinedClickable(ModifierCompanion.INSTANCE, null, null, retry), 0L, null, 0, c, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
