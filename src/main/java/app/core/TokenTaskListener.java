/*
 * Turns token callbacks into completion of a TaskCompletionSource. A failure completes the task
 * with the exception. A result with status 4 that the checker does not find stale completes it
 * with a TokenInfo built from the entry's times and token. Any other result returns false and
 * leaves the task open.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskListener implements TokenStateListener {
    public final TokenChecker filter;
    public final TaskCompletionSource taskSource;

    @Override // app.core.TokenStateListener
    public final boolean onFailure(Exception failure) {
        this.taskSource.trySetException(failure);
        return true;
    }

    public TokenTaskListener(TokenChecker filter, TaskCompletionSource taskSource) {
        this.filter = filter;
        this.taskSource = taskSource;
    }

    @Override // app.core.TokenStateListener
    public final boolean onResult(TokenEntry result) {
        // A qualifying result with a null token goes to throwNullPointer instead of completing the
        // task.
        if (result.status == 4 && !this.filter.isStale(result)) {
            String token = result.token;
            if (token != null) {
                long issuedAt = result.createdAtSeconds;
                long expiresAt = result.lifetimeSeconds;
                TokenInfo info = new TokenInfo(issuedAt, expiresAt, token);
                this.taskSource.setResult(info);
                return true;
            }
            ByteOperation.throwNullPointer("Null token");
        }
        return false;
    }
}
