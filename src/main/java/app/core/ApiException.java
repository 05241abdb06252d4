/*
 * Unchecked exception carrying an ApiError, with the error's description as message and its cause
 * as cause.
 */
package app.core;

public final class ApiException extends RuntimeException {
    public ApiException(ApiError error) {
        super(ApiError.describe(error), error.cause);
        this.error = error;
    }

    public final ApiError error;
}
