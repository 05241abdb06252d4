package app.core;

import com.google.android.gms.tasks.Task;

// Stand-in for a call's two credentials (an auth token and an app check token) as DelegatingCredentialsChannel asks
// each for its task; a task's result is the headers that credential adds.
public final class CredentialPair {
    public final Source first;
    public final Source second;

    public CredentialPair(Source first, Source second) {
        this.first = first;
        this.second = second;
    }

    public interface Source {
        Task<CallHeaders> requestTask();
    }
}
