package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

// Stand-in for Firebase Installations (not served here): one installation id made on this device; with no Firebase backend there is no auth token, so getToken fails.
public final class InstallationsClient implements InstallationsApi {
    public final String id = UUID.randomUUID().toString();

    public Task<String> getId() {
        return Tasks.forResult(id);
    }

    public Task<AuthTokenResult> getToken() {
        return Tasks.forException(new IllegalStateException("No Firebase Installations backend"));
    }
}
