// Stand-in for Firebase Auth (Firebase is not served here): accounts and the signed-in user are kept in memory for the process, under the default FirebaseApp; nothing reaches a sign-in server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static FirebaseAuth instance;

    /** The e-mail accounts registered in this process, by address. */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    /** The project's reCAPTCHA settings once fetched (raw j; a z10 guards them): no server sends any here, so none. */
    public app.core.z10 j;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // The listener runs at once on the caller's thread, here and on every later change;
        // Firebase Auth delivers these calls on the main thread.
        listener.onAuthStateChanged(this);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    public Task<AuthResult> signInAnonymously() {
        return signedIn(new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 28), null, null));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // A null email or password gives a failed task here; Firebase Auth throws
        // IllegalArgumentException at once for a null or empty one.
        Account account = email == null ? null : accounts.get(email.toLowerCase());
        if (account == null || !account.password.equals(password)) {
            // Each failure here is a plain FirebaseException with a fixed message, not one of
            // Firebase Auth's subclasses such as FirebaseAuthInvalidCredentialsException or
            // FirebaseAuthUserCollisionException.
            return Tasks.forException(new FirebaseException("The email address or password is incorrect."));
        }
        return signedIn(account);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseException("The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        Account account = new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email, password);
        if (accounts.putIfAbsent(email.toLowerCase(), account) != null) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        return signedIn(account);
    }

    private Task<AuthResult> signedIn(Account account) {
        setCurrentUser(account);
        return Tasks.forResult(() -> account);
    }

    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    private static final class Account extends FirebaseUser {
        final String uid;
        final String email;
        final String password;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getEmail() {
            return email;
        }
    }
}
