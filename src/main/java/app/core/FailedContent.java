package app.core;

/** ErrorContentLambda under the name SearchScreenContent makes its failed Discover page's item by (kind 6). */
public final class FailedContent extends ErrorContentLambda {
    public FailedContent(MetadataSource state, Callback onRetry, byte kind) {
        super(state, onRetry, kind);
    }
}
