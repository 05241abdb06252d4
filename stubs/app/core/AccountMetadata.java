package app.core;

// Stand-in for the account metadata Firebase Auth's user carries and a sign-in result's additional info keeps;
// nothing reads a member of it.
public final class AccountMetadata {
}
