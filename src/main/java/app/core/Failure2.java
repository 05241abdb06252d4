package app.core;

/**
 * A music API call that failed; kind tells how.
 */
public final class Failure2 implements ApiResult {
    public final ApiFailureKind kind;

    public Failure2(ApiFailureKind kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Failure(" + kind + ')';
    }
}
